/*
 * Collects a dialog's title, message, cancelability and single positive button in a DialogParams,
 * then turns them into a platform AlertDialog.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;

import appcompat.DialogParams;

/**
 * Builds an alert dialog from the params set on it.
 */
public final class AlertBuilder {
    public final Context context;
    public final DialogParams params = new DialogParams();

    public AlertBuilder(Context context) {
        this.context = context;
    }

    public AlertDialog create() {
        // Each call builds a new dialog, not yet shown, from the params as they stand at that
        // moment.
        return new AlertDialog.Builder(context)
                .setTitle(params.title)
                .setMessage(params.message)
                .setCancelable(params.cancelable)
                .setPositiveButton(params.positiveText, params.positiveListener)
                .create();
    }
}
