package collection;

import java.util.HashMap;

/** The transitions playing on each scene root: an ArrayList of Transition per ViewGroup. */
public class RunningTransitions extends HashMap {
}
