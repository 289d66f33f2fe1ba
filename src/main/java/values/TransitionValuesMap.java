package values;

import java.util.HashMap;

/** The values a transition captured, per view: a TransitionValues per View. */
public class TransitionValuesMap extends HashMap {
}
