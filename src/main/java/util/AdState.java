package util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelmevik.Pressure_Vessel_Thickness_Calculator.DrawerBaseActivity;
import com.pelmevik.Pressure_Vessel_Thickness_Calculator.R;

/**
 * Process-wide ad state, and the helpers the screens use to move between fragments and to look up
 * their views.
 */
public final class AdState {
    public static boolean adsInitialized;
    /**
     * Calculations made so far; every third may show an interstitial.
     */
    public static int actionCount;

    /**
     * Shows the fragment on top of the current one; Back returns to it.
     */
    public static void showFragment(Activity activity, Fragment fragment) {
        ((DrawerBaseActivity) activity).showFragment(fragment, 1);
    }

    /**
     * Puts the fragment in place of the current one, leaving the back stack as it is.
     */
    public static void replaceFragment(Activity activity, Fragment fragment) {
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment).commit();
    }

    /**
     * Finds a view below the root's direct children, or null.
     */
    public static View findChildViewById(View rootView, int id) {
        // A plain View has no children to search, so the result is null.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootGroup = (ViewGroup) rootView;
        // Children are searched in order, and the first match wins.
        for (int i = 0; i < rootGroup.getChildCount(); i++) {
            // findViewById also matches the child itself, so direct children are found too; only
            // the root itself is never matched.
            View view = rootGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
