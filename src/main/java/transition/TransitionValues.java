package transition;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

/** The values captured for one view, keyed by the capturing transition's names. */
public class TransitionValues {
    public final View view;
    /**
     * A raw map; its keys are names such as "bounds" or "visibility", chosen by each transition.
     */
    public final HashMap values = new HashMap();
    /** The children of a set that captured this view. */
    public final ArrayList targetedTransitions = new ArrayList();

    public TransitionValues(View view) {
        this.view = view;
    }
}
