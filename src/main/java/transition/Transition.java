package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import values.TransitionValuesMap;

/**
 * Base of all transitions. prepareFor captures the values of the views under a scene root before
 * and after a change, playTransition hands over the matched pairs, createAnimators makes animators
 * of them and start plays them, telling the listeners when the transition starts and ends.
 * Subclasses capture their values in captureValues and make their animator in createAnimator.
 * It listens to its own animators, so the end is dispatched when the last one ends.
 */
public abstract class Transition extends AnimatorListenerAdapter implements Cloneable {
    /**
     * Dispatch iterates over a copy, so a listener can remove itself while it is being told.
     */
    public ArrayList listeners = new ArrayList();
    /** Views this transition is limited to; empty means every view. */
    public ArrayList targets = new ArrayList();
    /** A negative duration leaves the animators' own duration. */
    public long duration = -1;
    /**
     * Applied to every animator, replacing its own delay even when this is 0.
     */
    public long startDelay;
    /** Null leaves the animators' own interpolator. */
    public TimeInterpolator interpolator;
    /**
     * BoundsTransition hands this to its move listener.
     */
    public PathMotion pathMotion = new PathMotion();
    public EpicenterCallback epicenterCallback;
    public Transition parent;
    /**
     * Filled by prepareFor and keyed by View; capturing the same view again replaces its entry.
     */
    public TransitionValuesMap startValues = new TransitionValuesMap();
    public TransitionValuesMap endValues = new TransitionValuesMap();
    /** Start and end values matched by view, as playTransition got them: index i is one view. */
    public ArrayList startList = new ArrayList();
    public ArrayList endList = new ArrayList();
    /** Animators made by createAnimators; each one is dropped when it ends. */
    public ArrayList animators = new ArrayList();

    public void addListener(TransitionListener listener) {
        listeners.add(listener);
    }

    public Transition removeListener(TransitionListener listener) {
        listeners.remove(listener);
        return this;
    }

    public void addTarget(View view) {
        targets.add(view);
    }

    public void removeTarget(View view) {
        targets.remove(view);
    }

    /**
     * Also checked in createAnimators, so a target removed after capture is not animated.
     */
    public boolean isValidTarget(View view) {
        return targets.isEmpty() || targets.contains(view);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setPathMotion(PathMotion pathMotion) {
        this.pathMotion = pathMotion;
    }

    public void setEpicenterCallback(EpicenterCallback epicenterCallback) {
        this.epicenterCallback = epicenterCallback;
    }

    /**
     * Captures the start values (start true) or the end values of every targeted view in the tree
     * under the scene root, the root included.
     */
    public void prepareFor(ViewGroup sceneRoot, boolean start) {
        capture(sceneRoot, start ? startValues : endValues, start);
    }

    private void capture(View view, TransitionValuesMap map, boolean start) {
        // A group that is not targeted is still walked, so its targeted children are captured.
        if (isValidTarget(view)) {
            TransitionValues values = new TransitionValues(view);
            if (start) {
                captureStartValues(values);
            } else {
                captureEndValues(values);
            }
            map.put(view, values);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); ++i) {
                capture(group.getChildAt(i), map, start);
            }
        }
    }

    public void captureStartValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    public void captureEndValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    /** Puts the values this transition animates into transitionValues.values. */
    public abstract void captureValues(TransitionValues transitionValues);

    /**
     * Keeps the matched pairs for createAnimators. A view only present before the change has a
     * null end, one only present after it a null start.
     */
    public void playTransition(ViewGroup sceneRoot, TransitionValuesMap startValues, TransitionValuesMap endValues, ArrayList startList, ArrayList endList) {
        // Kept by reference, not copied. Both lists must have the same length, because
        // createAnimators reads index i from each.
        this.startList = startList;
        this.endList = endList;
    }

    /** Makes an animator for each targeted pair that createAnimator animates. */
    public void createAnimators() {
        for (int i = 0; i < startList.size(); ++i) {
            TransitionValues start = (TransitionValues) startList.get(i);
            TransitionValues end = (TransitionValues) endList.get(i);
            // A pair never has both sides null; the view is taken from whichever side exists.
            if (isValidTarget(start != null ? start.view : end.view)) {
                Animator animator = createAnimator(start, end);
                if (animator != null) {
                    // Added to the animators already held; this method does not clear the list.
                    animators.add(animator);
                }
            }
        }
    }

    /** Returns the animator for one view's pair, or null if it has nothing to animate. */
    public Animator createAnimator(TransitionValues start, TransitionValues end) {
        return null;
    }

    /**
     * Dispatches the start and plays the animators with this transition's settings; the end is
     * dispatched when the last animator ends, or at once if there is none.
     */
    public void start() {
        // The start is dispatched before any animator plays, even when there is none.
        dispatchStart();
        if (animators.isEmpty()) {
            dispatchEnd();
            return;
        }
        // Iterates over a copy, because onAnimationEnd removes from animators.
        ArrayList playing = new ArrayList(animators);
        for (int i = 0; i < playing.size(); ++i) {
            Animator animator = (Animator) playing.get(i);
            // 0 is a valid duration; only a negative value leaves the animator's own.
            if (duration >= 0) {
                animator.setDuration(duration);
            }
            animator.setStartDelay(startDelay);
            if (interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            // Each animator reports its end to this transition; onAnimationEnd counts them down.
            animator.addListener(this);
            animator.start();
        }
    }

    @Override
    public void onAnimationEnd(Animator ended) {
        // Reached through both end() and cancel(). The end is dispatched once, when the last
        // animator is removed.
        animators.remove(ended);
        if (animators.isEmpty()) {
            dispatchEnd();
        }
    }

    /** Pauses the running animators. */
    public void pauseChildren() {
        for (int i = 0; i < animators.size(); ++i) {
            ((Animator) animators.get(i)).pause();
        }
    }

    /** Resumes the animators that pauseChildren paused. */
    public void resume(ViewGroup sceneRoot) {
        for (int i = 0; i < animators.size(); ++i) {
            ((Animator) animators.get(i)).resume();
        }
    }

    /** Hook for the attachment of the scene root to a window; the base has nothing to do. */
    public void onViewAttached(View view) {
    }

    /**
     * Ends the running animators at once, so the transition ends and dispatches its end.
     */
    public void cancel() {
        // Iterates over a copy, because each end() calls onAnimationEnd, which removes from
        // animators.
        ArrayList running = new ArrayList(animators);
        for (int i = 0; i < running.size(); ++i) {
            ((Animator) running.get(i)).end();
        }
    }

    public void dispatchStart() {
        // Iterates over a copy, so a listener can remove itself during dispatch, as
        // TransitionAttachListener does.
        ArrayList copy = new ArrayList(listeners);
        for (int i = 0; i < copy.size(); ++i) {
            ((TransitionListener) copy.get(i)).onTransitionStart(this);
        }
    }

    public void dispatchEnd() {
        // Iterates over a copy, for the same reason as dispatchStart.
        ArrayList copy = new ArrayList(listeners);
        for (int i = 0; i < copy.size(); ++i) {
            ((TransitionListener) copy.get(i)).onTransitionEnd(this);
        }
    }

    /** A copy with its own listener, target, value and animator lists. */
    @Override
    public Transition clone() {
        try {
            Transition copy = (Transition) super.clone();
            // Listeners and targets are copied; startList, endList, pathMotion, interpolator and
            // parent stay shared with the original.
            copy.listeners = new ArrayList(listeners);
            copy.targets = new ArrayList(targets);
            copy.startValues = new TransitionValuesMap();
            copy.endValues = new TransitionValuesMap();
            // A fresh animator list, so starting the copy never plays the original's animators.
            copy.animators = new ArrayList();
            return copy;
        } catch (CloneNotSupportedException e) {
            // Cannot happen, because this class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    /** One line naming the class and its timing settings, led by the given indent. */
    public String describe(String indent) {
        // With the defaults and an empty indent this gives "BoundsTransition: dur(-1) dly(0)".
        return indent + getClass().getSimpleName() + ": dur(" + duration + ") dly(" + startDelay + ")";
    }

    /** Where a transition's motion starts from; the transitions here only store and hand it on. */
    public abstract static class EpicenterCallback {
    }
}
