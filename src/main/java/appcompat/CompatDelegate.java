package appcompat;

import android.app.Activity;
import android.view.MenuInflater;

import androidx.appcompat.widget.Toolbar;

import ui.ActionBar;

/**
 * Keeps an activity's action bar: the window decor's, or a toolbar installed in its place.
 */
public final class CompatDelegate {
    public final Object host;
    public ActionBar actionBar;
    /**
     * Cached inflater; cleared when the bar is replaced.
     */
    public MenuInflater menuInflater;
    /**
     * The title used when the host is not an Activity.
     */
    public CharSequence title;
    public final WindowCallback windowCallback;

    public CompatDelegate(Activity activity) {
        this.host = activity;
        this.windowCallback = new WindowCallback(activity);
    }

    /**
     * Makes the window decor's bar the action bar, when the window has one and no bar is set.
     */
    public void ensureDecorBar() {
        Activity activity = windowCallback.activity;
        // A bar already set, such as a toolbar, is never replaced by the window's bar.
        if (actionBar == null && activity.getActionBar() != null) {
            actionBar = new DecorBar(activity.getActionBar());
        }
    }

    /**
     * Rebuilds the options menu: in the toolbar when a toolbar bar takes the menu, else in the
     * window.
     */
    public void invalidateMenu() {
        // The cast holds only while menuCallback is set solely when actionBar is a ToolbarBar.
        if (windowCallback.menuCallback != null) {
            ((ToolbarBar) actionBar).invalidateMenu();
        } else {
            // Without a toolbar bar, the window rebuilds its own menu.
            windowCallback.activity.invalidateOptionsMenu();
        }
    }

    /**
     * Passes the window's menu to the activity; menuCallback is set while a toolbar bar shows it.
     */
    public static final class WindowCallback {
        public final Activity activity;
        public Toolbar.OnMenuItemClickListener menuCallback;

        public WindowCallback(Activity activity) {
            this.activity = activity;
        }
    }
}
