package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.google.android.material.navigation.NavigationView;

import java.io.*;
import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.*;

/**
 * The start: runs the manifest's launcher activity under Robolectric, then reads commands from
 * standard input, one a line, and prints the visible texts of the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class Launcher {

    /** The activities not finished; the last one is on screen. */
    final List<ActivityController<?>> activities = new ArrayList<>();

    /** Activities the app started, toasts it showed, and when the latest toast goes. */
    int started, toasts;
    long toastEnd;

    /**
     * Runs the run test through JUnit and exits with 0 only when it passed; each failure's trace
     * goes to standard error.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Launcher.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The first screen is the manifest's launcher activity for this package, and setup takes
        // it through create, start and resume.
        activities.add(build(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        // Its own thread may hand over after a while: up to 10 s.
        for (int i = 0; i < 200 && started == 0; i++) pass(50);
        screen();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Input ends at end of stream or at a line reading exactly "quit".
        for (String line; (line = in.readLine()) != null && !line.equals("quit"); ) {
            // The line is split at most once, so the name keeps its inner spaces: "type Inner
            // diameter 12" gives "type" and "Inner diameter 12".
            String[] words = line.trim().split(" ", 2);
            String name = words.length > 1 ? words[1] : "";
            switch (words[0]) {
                case "tap" -> tap(name);
                case "type" -> type(name);
                case "menu" -> menu(name);
                case "nav" -> nav(name);
                case "back" -> {
                    // A showing dialog takes Back before the activity does.
                    if (dialog() != null) dialog().onBackPressed();
                    else top().onBackPressed();
                }
                // A missing or non-numeric argument waits zero milliseconds.
                case "wait" -> pass(name.matches("\\d+") ? Long.parseLong(name) : 0);
                case "shot" -> shot(name);
                case "", "screen" -> { }
                default -> System.out.println("unknown command " + words[0]);
            }
            // Started and finished activities are settled before the check and the print, so the
            // screen shown is the one now on top.
            follow();
            if (activities.isEmpty()) {
                System.out.println("== the app has finished ==");
                return;
            }
            screen();
        }
    }

    static ActivityController<?> build(Intent intent) throws Exception {
        // The intent must name a component whose class is an Activity; any other class makes
        // asSubclass throw.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    Activity top() {
        return activities.get(activities.size() - 1).get();
    }

    /** Lets ms pass in real time (for the app's threads) and on the main looper, drawing frames. */
    void pass(long ms) throws Exception {
        // Time is cut into steps of at most 50 ms, for example 120 into 50, 50 and 20, so
        // activities started mid-wait are followed soon.
        for (long step; ms > 0; ms -= step) {
            Thread.sleep(step = Math.min(ms, 50));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            follow();
            // After the last activity finishes there is no window to draw, and top() would fail on
            // the empty list.
            if (!activities.isEmpty()) frame();
        }
    }

    /** Builds the activities the app started (the one before stops) and leaves the finished ones. */
    void follow() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // An intent with no component, such as one opening a link, only prints its data and
            // leaves the stack as it is.
            if (intent.getComponent() == null) System.out.println("(opens " + intent.getData() + ")");
            else {
                // The previous activity is paused before the new one is created and stopped after
                // it, the same order Android uses.
                var previous = activities.get(activities.size() - 1).pause();
                activities.add(build(intent));
                previous.stop();
                started++;
            }
        }
        // Walking backwards lets remove(i) run without shifting the entries still to be visited.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).get().isFinishing()) continue;
            var controller = activities.remove(i);
            // A finished current one gives the screen back to the one below.
            if (i == activities.size()) {
                controller.pause().stop();
                if (i > 0) activities.get(i - 1).restart().resume();
            }
            // Finished activities below the top are destroyed without a pause or stop here.
            controller.destroy();
        }
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog counts as none.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The views under view in tree order: the visible ones, or all. */
    static List<View> views(View view, boolean all, List<View> out) {
        // An invisible or gone view hides its whole subtree unless all is set.
        if (all || view.getVisibility() == View.VISIBLE) {
            out.add(view);
            for (int i = 0; view instanceof ViewGroup group && i < group.getChildCount(); i++) views(group.getChildAt(i), all, out);
        }
        return out;
    }

    /** The id's name; only android's and the app's ids have one. */
    static String idName(int id) {
        // The top byte is the resource package: 0x01 for android, 0x7f for the app. View.NO_ID
        // (-1) shifts to 0xff, so it gives "".
        return id >>> 24 == 1 || id >>> 24 == 0x7f ? RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id) : "";
    }

    /** The visible view with that id name, text, hint or description, in a showing dialog else the activity. */
    View find(String name) {
        // The first match in tree order wins, so a label found before the field it names is the
        // one returned.
        for (View view : views((dialog() != null ? dialog().getWindow() : top().getWindow()).getDecorView(), false, new ArrayList<>())) {
            if (name.equals(idName(view.getId())) || name.equals(String.valueOf(view.getContentDescription())) || view instanceof TextView text
                    && (name.equals(text.getText().toString()) || name.equals(String.valueOf(text.getHint())))) return view;
        }
        return null;
    }

    /** Clicks the view, or its nearest clickable parent (a card around a text). */
    void tap(String name) {
        View view = find(name);
        while (view != null && !view.isClickable() && view.getParent() instanceof View parent) view = parent;
        if (view == null) System.out.println("no view " + name);
        else view.performClick();
    }

    /** "NAME TEXT": NAME may have spaces, so each split is tried. */
    void type(String line) {
        // Shorter names are tried first: "Inner diameter 12" tries "Inner", then "Inner diameter".
        // A space at index 0 is never used as a split.
        for (int i = line.indexOf(' '); i > 0; i = line.indexOf(' ', i + 1)) {
            if (find(line.substring(0, i)) instanceof EditText field) {
                // The text is everything after the chosen space, spaces included.
                field.setText(line.substring(i + 1));
                return;
            }
        }
        System.out.println("no field in " + line);
    }

    /** The item with that id name or title, in submenus too. */
    static MenuItem item(Menu menu, String name) {
        for (int i = 0; i < menu.size(); i++) {
            // An item's submenu is searched before the item itself, so a match inside the submenu
            // wins.
            MenuItem item = menu.getItem(i), sub = item.hasSubMenu() ? item(item.getSubMenu(), name) : null;
            if (sub != null) return sub;
            if (name.equals(idName(item.getItemId())) || name.equals(String.valueOf(item.getTitle()))) return item;
        }
        return null;
    }

    /** Builds the options menu as the window does (panel 0) and selects the item. */
    void menu(String name) {
        // A new menu each call, so items added by an earlier call don't carry over.
        Menu menu = new RoboMenu(top());
        // Panel 0 is Window.FEATURE_OPTIONS_PANEL. The menu is prepared with no view, as no panel
        // view exists here.
        top().onCreatePanelMenu(0, menu);
        top().onPreparePanel(0, null, menu);
        MenuItem item = item(menu, name);
        if (item == null) System.out.println("no menu item " + name);
        else top().onMenuItemSelected(0, item);
    }

    /** Selects a drawer item through the NavigationView's menu, which calls its listener. */
    void nav(String name) {
        // All views are searched, not only the visible ones, so a NavigationView inside a closed
        // drawer is reached too.
        for (View view : views(top().getWindow().getDecorView(), true, new ArrayList<>())) {
            Menu menu = view instanceof NavigationView navigation ? navigation.getMenu() : null;
            MenuItem item = menu != null ? item(menu, name) : null;
            if (item != null) {
                menu.performIdentifierAction(item.getItemId(), 0);
                return;
            }
        }
        System.out.println("no drawer item " + name);
    }

    /** Prints the activity's visible texts, then a showing dialog's and toast. */
    void screen() {
        System.out.println("== " + top().getClass().getSimpleName() + " ==");
        texts(top().getWindow().getDecorView());
        if (dialog() != null) {
            System.out.println("-- dialog --");
            texts(dialog().getWindow().getDecorView());
        }
        // Only a toast not yet counted resets the end time. LENGTH_LONG keeps it 3500 ms and the
        // short length 2000 ms, for example shown at 1000 and gone at 3000.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            toastEnd = SystemClock.uptimeMillis() + (ShadowToast.getLatestToast().getDuration() == Toast.LENGTH_LONG ? 3500 : 2000);
        }
        if (SystemClock.uptimeMillis() < toastEnd) System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** One line a text: "{hint} text" for a field, "[text]" for a button, "[x] text" if checked. */
    static void texts(View root) {
        for (View view : views(root, false, new ArrayList<>())) {
            if (!(view instanceof TextView text)) continue;
            String line = text.getText().toString();
            // EditText is tested first and CompoundButton before Button, because each is a
            // subclass of the next type tested.
            if (view instanceof EditText) line = "{" + text.getHint() + "} " + line;
            else if (view instanceof CompoundButton check) line = (check.isChecked() ? "[x] " : "[ ] ") + line;
            else if (view instanceof Button && !line.isEmpty()) line = "[" + line + "]";
            // Empty texts print nothing, but a field always prints, since its hint prefix is never
            // blank.
            if (!line.isBlank()) System.out.println(line);
        }
    }

    /**
     * Draws the activity's window (and a showing dialog, centred over a dim), as a display does each
     * frame: drawing also moves scroll-driven animations on, such as the drawer's.
     */
    Bitmap frame() {
        View decor = top().getWindow().getDecorView();
        // The decor must be laid out first, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog() != null) {
            View window = dialog().getWindow().getDecorView();
            // 0x80 alpha is 128 of 255, about half-transparent black.
            canvas.drawColor(0x80000000);
            // For example, a 1080-wide decor and a 900-wide dialog give a left offset of 90.
            canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        return bitmap;
    }

    /**
     * The file is overwritten. PNG is lossless, so the quality of 100 has no effect.
     */
    void shot(String file) throws Exception {
        try (OutputStream out = new FileOutputStream(file)) {
            frame().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
