package app.thickness;

import android.content.DialogInterface;

/**
 * Calls finishAffinity on the host's activity, which finishes it along with the activities beneath
 * it in the task.
 */
public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final BackCallback host;

    public ExitDialogListener(BackCallback host) {
        this.host = host;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.host.activity.finishAffinity();
    }
}
