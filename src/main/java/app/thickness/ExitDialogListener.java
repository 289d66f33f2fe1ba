package app.thickness;

import android.content.DialogInterface;

import androidx.fragment.app.L_2;

import com.pelmevik.Pressure_Vessel_Thickness_Calculator.DrawerBaseActivity;

/**
 * Casts host.e to DrawerBaseActivity and calls finishAffinity, which finishes it along with the
 * activities beneath it in the task.
 */
public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final L_2 host;

    public ExitDialogListener(L_2 host) {
        this.host = host;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ((DrawerBaseActivity) this.host.e).finishAffinity();
    }
}
