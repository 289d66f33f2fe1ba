package transition;

/** The set TransitionManager plays when it is given no transition; its children are added there. */
public class DefaultTransition extends TransitionSet {
}
