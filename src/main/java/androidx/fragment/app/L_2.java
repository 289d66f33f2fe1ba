package androidx.fragment.app;

import android.app.AlertDialog;

import androidx.activity.OnBackPressedCallback;

import com.pelmevik.Pressure_Vessel_Thickness_Calculator.DrawerBaseActivity;

import app.thickness.CancelDialogListener;
import app.thickness.ExitDialogListener;

/**
 * The main activity's Back: it goes back one screen, and on the first screen asks whether to exit.
 */
public final class L_2 extends OnBackPressedCallback {
    public final Object e;

    public L_2(DrawerBaseActivity activity) {
        super(true);
        this.e = activity;
    }

    @Override
    public void handleOnBackPressed() {
        DrawerBaseActivity activity = (DrawerBaseActivity) e;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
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
