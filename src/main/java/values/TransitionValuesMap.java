package values;

import android.view.View;

import java.util.HashMap;

import transition.TransitionValues;

/** The values a transition captured, per view. */
public class TransitionValuesMap extends HashMap<View, TransitionValues> {
}
