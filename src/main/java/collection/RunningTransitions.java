package collection;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

import transition.Transition;

/** The transitions playing on each scene root. */
public class RunningTransitions extends HashMap<ViewGroup, ArrayList<Transition>> {
}
