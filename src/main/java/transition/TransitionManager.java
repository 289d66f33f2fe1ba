/*
 * Starts a delayed transition on a view group: the transition is cloned, transitions already
 * running on that root are resumed, and a listener on the root's attach-state and pre-draw events
 * plays it. Roots are listed in pendingRoots so one root holds only one pending transition.
 * Running transitions live in a per-thread map held through a weak reference.
 */
package transition;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import collection.RunningTransitions;
import com.pelmevik.Pressure_Vessel_Thickness_Calculator.R;

public abstract class TransitionManager {
    public static final DefaultTransition defaultTransition;
    public static final ThreadLocal runningTransitions;
    public static final ArrayList pendingRoots;

    static {
        // The default plays its three children one after another, since playTogether is false.
        DefaultTransition transitionSet = new DefaultTransition();
        transitionSet.playTogether = false;
        transitionSet.addTransition(new VisibilityTransition(2));
        transitionSet.addTransition(new BoundsTransition());
        transitionSet.addTransition(new VisibilityTransition(1));
        defaultTransition = transitionSet;
        runningTransitions = new ThreadLocal();
        pendingRoots = new ArrayList();
    }

    public static void beginDelayedTransition(ViewGroup sceneRoot, Transition transition) {
        ArrayList pendingRoots2 = pendingRoots;
        // A root that is already pending, or not yet laid out, gets no transition, and the call
        // returns silently.
        if (!pendingRoots2.contains(sceneRoot) && sceneRoot.isLaidOut()) {
            pendingRoots2.add(sceneRoot);
            if (transition == null) {
                transition = defaultTransition;
            }
            // Working on a clone leaves both the shared default and the caller's transition
            // unchanged.
            Transition transition2 = transition.clone();
            RunningTransitions runningTransitions2 = getRunningTransitions();
            ArrayList remove = (ArrayList) runningTransitions2.getOrDefault(sceneRoot, null);
            if (remove != null && remove.size() > 0) {
                Iterator it = remove.iterator();
                while (it.hasNext()) {
                    ((Transition) it.next()).resume(sceneRoot);
                }
            }
            transition2.prepareFor(sceneRoot, true);
            // A value already stored under the scene tag cannot be used here.
            if (sceneRoot.getTag(R.id.transition_current_scene) != null) {
                throw new ClassCastException();
            }
            sceneRoot.setTag(R.id.transition_current_scene, null);
            TransitionAttachListener listener2 = new TransitionAttachListener();
            listener2.transition = transition2;
            listener2.sceneRoot = sceneRoot;
            sceneRoot.addOnAttachStateChangeListener(listener2);
            sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener2);
        }
    }

    public static RunningTransitions getRunningTransitions() {
        RunningTransitions determinedValues;
        WeakReference runningTransitionMap = (WeakReference) runningTransitions.get();
        // The map is recreated when the thread has none or when the weak reference has been
        // cleared, so callers always get a map.
        if (runningTransitionMap == null || (determinedValues = (RunningTransitions) runningTransitionMap.get()) == null) {
            RunningTransitions transitions = new RunningTransitions();
            runningTransitions.set(new WeakReference(transitions));
            return transitions;
        }
        return determinedValues;
    }
}
