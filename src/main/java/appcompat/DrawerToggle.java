/*
 * Links a DrawerLayout to a Toolbar: tapping the toolbar's navigation button opens or closes the
 * drawer. Drawer events that reach this listener move a DrawerArrowDrawable's progress and swap
 * the button's content description between the open and close strings.
 */
package appcompat;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pelmevik.Pressure_Vessel_Thickness_Calculator.R;

/**
 * Ties a drawer to the toolbar's navigation icon: a tap opens or closes the start drawer, and the
 * icon follows the drawer from closed (position 0) to open (1).
 */
public final class DrawerToggle implements DrawerLayout.DrawerListener, View.OnClickListener {
    public final DrawerLayout drawerLayout;
    public final ToggleDelegate delegate;
    public final DrawerArrowDrawable indicator;
    /**
     * These are string resource ids, not text; ToggleDelegate hands them to the toolbar as its
     * navigation content description.
     */
    public final int openDescription = R.string.navigation_drawer_open;
    public final int closeDescription = R.string.navigation_drawer_close;
    public boolean warnedMissingIcon;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.drawerLayout = drawerLayout;
        this.delegate = new ToggleDelegate(toolbar);
        this.indicator = new DrawerArrowDrawable(toolbar.getContext());
        // Registering this as the navigation click listener is what sends taps to onClick.
        toolbar.setNavigationOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Because it tests visible rather than open, a drawer caught mid-slide is closed, not
        // opened further.
        if (drawerLayout.isDrawerVisible(8388611)) {
            drawerLayout.closeDrawer(8388611);
        } else {
            drawerLayout.openDrawer(8388611);
        }
    }

    public void setPosition(float position) {
        // The arrow points back while opening and forward while closing.
        if (position == 1.0F) {
            indicator.setVerticalMirror(true);
        } else if (position == 0.0F) {
            indicator.setVerticalMirror(false);
        }
        // Between the ends the mirror stays as the last end set it: a slide from 0 to 0.6 stays
        // unmirrored, and one from 1 back to 0.4 stays mirrored.
        indicator.setProgress(position);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // Clamping keeps progress within 0..1, so an offset of 1.2 becomes 1 and -0.1 becomes 0.
        setPosition(Math.min(1.0F, Math.max(0.0F, slideOffset)));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1.0F);
        delegate.setDescription(closeDescription);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0.0F);
        delegate.setDescription(openDescription);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
