/*
 * Checks launch and navigation of the main activity: the splash hands over and finishes, the menu
 * screen sits under the toolbar, options open the chart and a dialog, drawer items go home or open
 * the store, Back pops screens and then asks before exiting, and the network monitor registers
 * once and reports a loss. Each test starts from cleared static state and a resumed activity, and
 * current idles the main looper before looking up the shown fragment, so it also serves to let
 * posted work finish.
 */
package app.thickness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.pelmevik.Pressure_Vessel_Thickness_Calculator.DrawerBaseActivity;
import com.pelmevik.Pressure_Vessel_Thickness_Calculator.R;
import com.pelmevik.Pressure_Vessel_Thickness_Calculator.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Launch, the main screen, its options menu, side menu and Back. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    ActivityController<DrawerBaseActivity> controller;
    DrawerBaseActivity activity;

    @Before
    public void start() {
        AppTestSupport.reset();
        controller = Robolectric.buildActivity(DrawerBaseActivity.class).setup();
        activity = controller.get();
    }

    Fragment current() {
        // Idling first commits posted fragment transactions and dialog dismissals, which is why
        // some tests call current only to idle.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    void back() {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    boolean choose(int menuItem) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Passes the toolbar menu's item to the activity and returns its handled flag.
        return activity.onOptionsItemSelected(toolbar.getMenu().findItem(menuItem));
    }

    @Test
    public void splashHandsOverToTheMainScreenAndFinishes() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Polls wall-clock time, at most ten seconds, until the splash is finishing; the asserts
        // then check which activity it started.
        for (long end = System.currentTimeMillis() + 10000; !splash.isFinishing() && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DrawerBaseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainScreenShowsTheMenuUnderTheToolbar() {
        assertTrue(current() instanceof MenuFragment);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("PV Thickness Calculator", toolbar.getTitle().toString());
        assertNotNull(toolbar.getNavigationIcon());
        assertNotNull(toolbar.getMenu().findItem(R.id.omen_fd));
    }

    @Test
    public void optionsShowTheChartAndTheWhyAdsDialog() {
        choose(R.id.omen_fd);
        assertTrue(current() instanceof DecimalFactorFragment);
        // The second option returns true and opens a dialog, which its positive button dismisses.
        assertTrue(choose(R.id.cust_adss));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        current();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void drawerItemsShowHomeOrOpenTheStoreAndCloseTheDrawer() {
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        choose(R.id.omen_fd);
        current();
        // The drawer is opened on the chart screen so nav_home has a screen to return from.
        activity.drawerLayout.openDrawer(navigation);
        navigation.getMenu().performIdentifierAction(R.id.nav_home, 0);
        assertTrue(current() instanceof MenuFragment);
        // The store item starts an ACTION_VIEW intent ending with this app's package id; a second
        // of looper time lets the drawer finish closing.
        navigation.getMenu().performIdentifierAction(R.id.nav_ads_free, 0);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=" + activity.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(activity.drawerLayout.isDrawerOpen(navigation));
    }

    @Test
    public void backGoesUpThenAsksToExit() {
        activity.findViewById(R.id.card_cylindrical).performClick();
        assertTrue(current() instanceof InputFragment);
        // The first Back pops the input screen; the second, on the menu, shows an exit dialog
        // instead of finishing.
        back();
        assertTrue(current() instanceof MenuFragment);
        back();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        // Negative keeps the activity; a third Back shows the dialog again, and positive finishes
        // it.
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        current();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        back();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        current();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void networkMonitorSurvivesTheLifecycleAndReportsALoss() {
        // A full pause-to-resume cycle must leave exactly one network callback registered, not one
        // per start.
        controller.pause().stop().restart().start().resume();
        android.net.ConnectivityManager manager = activity.getSystemService(android.net.ConnectivityManager.class);
        assertEquals(1, shadowOf(manager).getNetworkCallbacks().size());
        ((network.ConnectionCallback) activity.networkMonitor.callback).onLost(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().startsWith("No Internet Connection"));
    }
}
