package adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Lists the result lines, one row each.
 */
public final class ResultAdapter extends ArrayAdapter {
    /**
     * Each row gets its line's toString as its text, inside the given layout resource.
     */
    public ResultAdapter(Context context, int resource, List lines) {
        super(context, resource, lines);
    }
}
