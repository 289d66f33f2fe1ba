package transition;

/** A listener that ignores both calls, for subclasses that want only one. */
public abstract class TransitionListenerAdapter implements TransitionListener {
    @Override
    public void onTransitionStart(Transition transition) {
    }

    /**
     * Empty, so subclasses that override it need not call super.
     */
    @Override
    public void onTransitionEnd(Transition transition) {
    }
}
