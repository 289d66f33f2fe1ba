package appcompat;

import android.content.DialogInterface;

/**
 * What an alert dialog shows: its texts, its one button and whether it can be cancelled.
 */
public final class DialogParams {
    public CharSequence title;
    public CharSequence message;
    /**
     * False unless set, so a dialog built from these params cannot be cancelled by default.
     */
    public boolean cancelable;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
}
