/*
 * Groups child transitions and plays them either all at once or one after another, passing most
 * settings and lifecycle calls on to each child. start ties the children to the set through
 * ChildTransitionListener so the set reports one start and one end. Settings given to the set are
 * remembered in flags and copied onto children added later. clone copies the children, so the copy
 * owns its own tree.
 */
package transition;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

import values.TransitionValuesMap;

public class TransitionSet extends Transition {
    /**
     * Bit 1 marks an interpolator, 2 paused children, 4 a path motion and 8 an epicenter callback
     * set on the set; addTransition reads these bits.
     */
    public int flags = 0;
    /**
     * True starts every child at once; false starts each child after the previous one ends.
     */
    public boolean playTogether;
    /**
     * The first child start sets this, so the set's own start is dispatched once per run.
     */
    public boolean started;
    public ArrayList transitions;
    /**
     * Children still running in the current start; the set ends when this reaches 0.
     */
    public int pendingCount;

    public TransitionSet() {
        super();
        this.transitions = new ArrayList();
        this.playTogether = true;
        this.started = false;
    }

    @Override  // transition.Transition
    public final void onViewAttached(View view) {
        super.onViewAttached(view);
        int n = this.transitions.size();
        int i = 0;
        while (i < n) {
            ((Transition) this.transitions.get(i)).onViewAttached(view);
            ++i;
        }
    }

    @Override  // transition.Transition
    public final void start() {
        int n2;
        // With no children nothing would ever end, so start and end are dispatched at once to keep
        // listeners paired.
        if (this.transitions.isEmpty()) {
            dispatchStart();
            dispatchEnd();
            return;
        }
        // One shared listener counts the ends of all children.
        ChildTransitionListener child = new ChildTransitionListener();
        child.parentSet = this;
        Iterator it = this.transitions.iterator();
        while (it.hasNext()) {
            ((Transition) it.next()).addListener(child);
        }
        this.pendingCount = this.transitions.size();
        if (!this.playTogether) {
            // Each child starts the next one when it ends.
            for (n2 = 1; n2 < this.transitions.size(); ++n2) {
                ((Transition) this.transitions.get(n2 - 1)).addListener(new ChildTransitionListener((Transition) this.transitions.get(n2)));
            }
            // Only the first child is started here, and the links above start the rest; with
            // children A, B and C, A ending starts B, and B ending starts C.
            Transition transition = (Transition) this.transitions.get(0);
            if (transition != null) {
                transition.start();
            }
            return;
        }
        Iterator it2 = this.transitions.iterator();
        while (it2.hasNext()) {
            ((Transition) it2.next()).start();
        }
    }

    @Override  // transition.Transition
    public final void setDuration(long j) {
        int n;
        this.duration = j;
        // A negative duration counts as unset and is not pushed to children. The null check covers
        // a call made before the list is assigned, since the superclass constructor runs first.
        if (this.duration >= 0 && this.transitions != null) {
            n = 0;
            while (n < this.transitions.size()) {
                ((Transition) this.transitions.get(n)).setDuration(j);
                ++n;
            }
        }
    }

    @Override  // transition.Transition
    public final void setEpicenterCallback(EpicenterCallback epicenterCallback) {
        this.epicenterCallback = epicenterCallback;
        this.flags |= 8;
        int n = this.transitions.size();
        int i = 0;
        while (i < n) {
            ((Transition) this.transitions.get(i)).setEpicenterCallback(epicenterCallback);
            ++i;
        }
    }

    @Override  // transition.Transition
    public final void setInterpolator(TimeInterpolator timeInterpolator) {
        this.flags |= 1;
        if (this.transitions != null) {
            for (int i = 0; i < this.transitions.size(); ++i) {
                ((Transition) this.transitions.get(i)).setInterpolator(timeInterpolator);
            }
        }
        this.interpolator = timeInterpolator;
    }

    @Override  // transition.Transition
    public final void setPathMotion(PathMotion pathMotion) {
        super.setPathMotion(pathMotion);
        this.flags |= 4;
        if (this.transitions != null) {
            for (int i = 0; i < this.transitions.size(); ++i) {
                ((Transition) this.transitions.get(i)).setPathMotion(pathMotion);
            }
        }
    }

    @Override  // transition.Transition
    public final Transition removeListener(TransitionListener listener) {
        // Returns the set so calls can be chained.
        super.removeListener(listener);
        return this;
    }

    @Override  // transition.Transition
    public final void pauseChildren() {
        // The flag makes addTransition pause children added later as well.
        this.flags |= 2;
        int i = 0;
        int n = this.transitions.size();
        while (i < n) {
            ((Transition) this.transitions.get(i)).pauseChildren();
            ++i;
        }
    }

    @Override  // transition.Transition
    public final void cancel() {
        super.cancel();
        // Children end in order, so each one that a sequence starts is ended in turn.
        for (int i = 0; i < this.transitions.size(); ++i) {
            ((Transition) this.transitions.get(i)).cancel();
        }
    }

    @Override  // transition.Transition
    public final void setStartDelay(long j) {
        // The delay stays on the set, and playTransition pushes it into the children.
        this.startDelay = j;
    }

    @Override  // transition.Transition
    public final String describe(String indv) {
        int i;
        // Each nesting level indents its children by two more spaces.
        String string = super.describe(indv);
        for (i = 0; i < this.transitions.size(); ++i) {
            string = string + "\n" + ((Transition) this.transitions.get(i)).describe(indv + "  ");
        }
        return string;
    }

    public final void addTransition(Transition transition) {
        this.transitions.add(transition);
        transition.parent = this;
        long j = this.duration;
        // For example, after setDuration(300) a child added later gets 300, while with a negative
        // duration the child keeps its own.
        if (j >= 0L) {
            transition.setDuration(j);
        }
        if ((this.flags & 1) != 0) {
            transition.setInterpolator(this.interpolator);
        }
        if ((this.flags & 2) != 0) {
            transition.pauseChildren();
        }
        if ((this.flags & 4) != 0) {
            transition.setPathMotion(this.pathMotion);
        }
        if ((this.flags & 8) != 0) {
            transition.setEpicenterCallback(this.epicenterCallback);
        }
    }

    @Override  // transition.Transition
    public final void addTarget(View view) {
        int i;
        for (i = 0; i < this.transitions.size(); ++i) {
            ((Transition) this.transitions.get(i)).addTarget(view);
        }
        // The view goes to every child as well as to the set's own targets.
        this.targets.add(view);
    }

    @Override  // transition.Transition
    public final void createAnimators() {
        super.createAnimators();
        int n = this.transitions.size();
        int i = 0;
        while (i < n) {
            ((Transition) this.transitions.get(i)).createAnimators();
            ++i;
        }
    }

    @Override  // transition.Transition
    public final void captureStartValues(TransitionValues transitionValues) {
        // Only views the set targets are captured, and only by children that target the view; each
        // such child is listed in targetedTransitions.
        if (!this.isValidTarget(transitionValues.view)) {
            return;
        }
        Iterator it = this.transitions.iterator();
        while (it.hasNext()) {
            Transition t = (Transition) it.next();
            if (t.isValidTarget(transitionValues.view)) {
                t.captureStartValues(transitionValues);
                transitionValues.targetedTransitions.add(t);
            }
        }
    }

    @Override  // transition.Transition
    public final void captureValues(TransitionValues transitionValues) {
        // Unlike start and end capture, every child gets these values, with no target check.
        int i = 0;
        int n = this.transitions.size();
        while (i < n) {
            ((Transition) this.transitions.get(i)).captureValues(transitionValues);
            ++i;
        }
    }

    @Override  // transition.Transition
    public final void captureEndValues(TransitionValues transitionValues) {
        if (!this.isValidTarget(transitionValues.view)) {
            return;
        }
        Iterator it = this.transitions.iterator();
        while (it.hasNext()) {
            Transition t = (Transition) it.next();
            if (t.isValidTarget(transitionValues.view)) {
                t.captureEndValues(transitionValues);
                transitionValues.targetedTransitions.add(t);
            }
        }
    }

    @Override  // transition.Transition
    public final Transition clone() {
        int n;
        TransitionSet cloned = (TransitionSet) super.clone();
        // The child list is replaced and filled with clones whose parent is the copy, so the copy
        // shares no child with the original.
        cloned.transitions = new ArrayList();
        int n2 = this.transitions.size();
        for (n = 0; n < n2; ++n) {
            Transition cloned1 = ((Transition) this.transitions.get(n)).clone();
            cloned.transitions.add(cloned1);
            cloned1.parent = cloned;
        }
        return cloned;
    }

    @Override  // transition.Transition
    public final void playTransition(ViewGroup viewGroup, TransitionValuesMap transitionValuesMap, TransitionValuesMap transitionValuesMap2, ArrayList arrayList, ArrayList arrayList2) {
        long startDelay = this.startDelay;
        int n2 = this.transitions.size();
        for (int n = 0; n < n2; ++n) {
            Transition transition = (Transition) this.transitions.get(n);
            // The set's delay is added to every child when playing together, but only to the first
            // child in a sequence, since later children wait for the one before; for example, a
            // set delay of 100 and a child delay of 50 give 150.
            if (startDelay > 0L && (this.playTogether || n == 0)) {
                long delay = transition.startDelay;
                if (delay > 0L) {
                    transition.setStartDelay(delay + startDelay);
                } else {
                    transition.setStartDelay(startDelay);
                }
            }
            transition.playTransition(viewGroup, transitionValuesMap, transitionValuesMap2, arrayList, arrayList2);
        }
    }

    @Override  // transition.Transition
    public final void resume(ViewGroup viewGroup) {
        super.resume(viewGroup);
        int n = this.transitions.size();
        int i = 0;
        while (i < n) {
            ((Transition) this.transitions.get(i)).resume(viewGroup);
            ++i;
        }
    }

    @Override  // transition.Transition
    public final void removeTarget(View view) {
        for (int i = 0; i < this.transitions.size(); ++i) {
            ((Transition) this.transitions.get(i)).removeTarget(view);
        }
        this.targets.remove(view);
    }
}
