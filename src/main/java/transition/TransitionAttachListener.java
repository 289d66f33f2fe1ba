package transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Registered by TransitionManager.beginDelayedTransition on the scene root: on the next pre-draw,
 * when the change is laid out, it captures the end values and plays the transition. If the root is
 * detached first, nothing is played.
 */
public class TransitionAttachListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener {
    public Transition transition;
    public ViewGroup sceneRoot;

    /** Unregisters this listener and frees the root for the next beginDelayedTransition. */
    private void removeListeners() {
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
        TransitionManager.pendingRoots.remove(sceneRoot);
    }

    @Override
    public boolean onPreDraw() {
        removeListeners();
        // The transition counts as running on the root until it ends.
        ArrayList<Transition> running = TransitionManager.getRunningTransitions().computeIfAbsent(sceneRoot, root -> new ArrayList<>());
        running.add(transition);
        transition.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(Transition ended) {
                running.remove(ended);
                ended.removeListener(this);
            }
        });
        transition.prepareFor(sceneRoot, false);
        // Views are matched by identity; one present on a single side is paired with null.
        LinkedHashSet<View> views = new LinkedHashSet<>(transition.startValues.keySet());
        views.addAll(transition.endValues.keySet());
        ArrayList<TransitionValues> startList = new ArrayList<>();
        ArrayList<TransitionValues> endList = new ArrayList<>();
        for (View view : views) {
            startList.add(transition.startValues.get(view));
            endList.add(transition.endValues.get(view));
        }
        transition.playTransition(sceneRoot, transition.startValues, transition.endValues, startList, endList);
        transition.createAnimators();
        transition.start();
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        transition.onViewAttached(view);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        removeListeners();
    }
}
