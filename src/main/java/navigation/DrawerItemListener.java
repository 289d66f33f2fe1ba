package navigation;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;
import com.pelmevik.Pressure_Vessel_Thickness_Calculator.DrawerBaseActivity;
import com.pelmevik.Pressure_Vessel_Thickness_Calculator.R;

import app.thickness.MenuFragment;

/**
 * Handles the side menu: Home shows the menu screen, the other item opens the store page of the
 * Ads Free Version. Either choice closes the drawer.
 */
public final class DrawerItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final DrawerBaseActivity activity;

    public DrawerItemListener(DrawerBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.nav_home) {
            activity.showFragment(new MenuFragment(), 1);
        } else if (item.getItemId() == R.id.nav_ads_free) {
            // The store address is built from this app's package name.
            activity.openUrl("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        }
        // The drawer is closed for any item, including an id matched by neither branch.
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        // True marks the item as handled and shows it as selected.
        return true;
    }
}
