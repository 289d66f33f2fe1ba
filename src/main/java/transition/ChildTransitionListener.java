/*
 * Ties the children of a TransitionSet to the set. One shared listener turns the first child start
 * into the set's start and the last child end into the set's end. Per-pair listeners chain a
 * sequence.
 */
package transition;

// Mode 0 starts the next transition of a sequence; mode 1 tracks the children of a whole set.
public final class ChildTransitionListener extends TransitionListenerAdapter {
    public final int mode;
    public Transition parentSet;

    public ChildTransitionListener() {
        super();
        this.mode = 1;
    }

    public ChildTransitionListener(Transition transitionSet) {
        super();
        this.mode = 0;
        // In this mode parentSet holds the next transition to start, not a set.
        this.parentSet = transitionSet;
    }

    @Override  // transition.TransitionListenerAdapter
    public final void onTransitionEnd(Transition transition) {
        switch (this.mode) {
            case 0: {
                this.parentSet.start();
                // Removing itself makes each link fire once per start.
                transition.removeListener(this);
                return;
            }
            default: {
                // TransitionSet.start sets pendingCount to the child count, so with three children
                // the set ends after the third child ends.
                --((TransitionSet) this.parentSet).pendingCount;
                if (((TransitionSet) this.parentSet).pendingCount == 0) {
                    ((TransitionSet) this.parentSet).started = false;
                    ((TransitionSet) this.parentSet).dispatchEnd();
                }
                transition.removeListener(this);
                return;
            }
        }
    }

    @Override  // transition.TransitionListenerAdapter
    public void onTransitionStart(Transition transition) {
        switch (this.mode) {
            case 0: {
                return;
            }
        }
        TransitionSet transitionSet = (TransitionSet) this.parentSet;
        if (transitionSet.started) {
            return;
        }
        transitionSet.dispatchStart();
        transitionSet.started = true;
    }
}
