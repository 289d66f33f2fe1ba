package transition;

/** Told when a transition starts and when it ends. */
public interface TransitionListener {
    void onTransitionStart(Transition transition);

    /**
     * Called once for every start(), including one with no animators.
     */
    void onTransitionEnd(Transition transition);
}
