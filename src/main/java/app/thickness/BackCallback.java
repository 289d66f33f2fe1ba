/*
 * Handles Back for a DrawerBaseActivity: with fragments on the back stack it pops the latest one,
 * and only when the stack is empty does it ask with an alert whether to leave.
 */
package app.thickness;

import android.app.AlertDialog;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import com.pelmevik.Pressure_Vessel_Thickness_Calculator.DrawerBaseActivity;

/**
 * The main activity's Back: it goes back one screen, and on the first screen asks whether to exit.
 */
public final class BackCallback extends OnBackPressedCallback {
    public final DrawerBaseActivity activity;

    public BackCallback(DrawerBaseActivity activity) {
        // Passing true enables the callback at once, so it takes Back as soon as it is registered.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            // Returning here keeps the exit dialog away while any screen is left to go back to.
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Exit")
                .setMessage("Do you want to exit?")
                .setPositiveButton("Yes", new ExitDialogListener(this))
                .setNegativeButton("No", new CancelDialogListener(1))
                .show();
    }
}
