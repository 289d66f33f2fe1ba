/*
 * Dialog button listener that cancels the dialog it belongs to.
 */
package app.thickness;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    public final int tag;

    public CancelDialogListener(int i) {
        this.tag = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Every tag, including unknown ones, ends in the same cancel call, so the tag has no
        // effect on behavior.
        switch (this.tag) {
            case 0:
                dialogInterface.cancel();
                return;
            case 1:
                dialogInterface.cancel();
                return;
            case 2:
                dialogInterface.cancel();
                return;
            default:
                dialogInterface.cancel();
                return;
        }
    }
}
