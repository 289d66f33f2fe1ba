/*
 * Holds the views of the output screen, fixed once it is built: the list of result rows, a title
 * and a unit text.
 */
package binding;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The views of the output screen.
 */
public final class OutputBinding {
    public final LinearLayout root;
    public final ListView resultList;
    public final TextView titleText;
    public final TextView unitText;

    public OutputBinding(LinearLayout root, ListView resultList, TextView titleText, TextView unitText) {
        this.root = root;
        this.resultList = resultList;
        this.titleText = titleText;
        this.unitText = unitText;
    }
}
