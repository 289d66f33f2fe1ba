package transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import collection.RunningTransitions;

/**
 * Registered by TransitionManager.beginDelayedTransition on the scene root: on the next pre-draw,
 * when the change is laid out, it captures the end values and plays the transition. If the root is
 * detached first, nothing is played. It also listens to the transition, to take it off the root's
 * running transitions when it ends.
 */
public class TransitionAttachListener extends TransitionListenerAdapter implements View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener {
    public Transition transition;
    public ViewGroup sceneRoot;
    /**
     * The root's running list. onTransitionEnd removes from it, so onPreDraw must set it before
     * the transition can end.
     */
    public ArrayList running;

    /** Unregisters this listener and frees the root for the next beginDelayedTransition. */
    private void removeListeners() {
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
        TransitionManager.pendingRoots.remove(sceneRoot);
    }

    @Override
    public boolean onPreDraw() {
        // Unregisters first, so this runs on one pre-draw only.
        removeListeners();
        // The transition counts as running on the root until it ends.
        RunningTransitions runningTransitions = TransitionManager.getRunningTransitions();
        running = (ArrayList) runningTransitions.get(sceneRoot);
        if (running == null) {
            running = new ArrayList();
            runningTransitions.put(sceneRoot, running);
        }
        running.add(transition);
        // Added before start(), because a transition without animators dispatches its end inside
        // start().
        transition.addListener(this);
        transition.prepareFor(sceneRoot, false);
        // Views are matched by identity; one present on a single side is paired with null.
        LinkedHashSet views = new LinkedHashSet(transition.startValues.keySet());
        views.addAll(transition.endValues.keySet());
        ArrayList startList = new ArrayList();
        ArrayList endList = new ArrayList();
        Iterator it = views.iterator();
        while (it.hasNext()) {
            Object view = it.next();
            // get returns null for a side that lacks the view.
            startList.add(transition.startValues.get(view));
            endList.add(transition.endValues.get(view));
        }
        transition.playTransition(sceneRoot, transition.startValues, transition.endValues, startList, endList);
        transition.createAnimators();
        transition.start();
        // Returning true lets this frame draw; createAnimator has already put moved views back at
        // their start bounds.
        return true;
    }

    @Override
    public void onTransitionEnd(Transition ended) {
        // running is set in onPreDraw, which also adds this listener, so it is not null here.
        running.remove(ended);
        ended.removeListener(this);
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        transition.onViewAttached(view);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // Detached before the pre-draw: nothing is captured or played.
        removeListeners();
    }
}
