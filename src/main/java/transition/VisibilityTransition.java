package transition;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Fades views whose visibility changed: mode 1 fades in the views that come, mode 2 fades out the
 * views that go (hidden ones; removed views are not faded).
 */
public class VisibilityTransition extends Transition {
    public final int mode;

    public VisibilityTransition(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public void captureValues(TransitionValues transitionValues) {
        // Stored as a boxed Integer; isShown unboxes it.
        transitionValues.values.put("visibility", transitionValues.view.getVisibility());
    }

    private static boolean isShown(TransitionValues transitionValues) {
        // A missing side counts as not shown.
        return transitionValues != null && (int) transitionValues.values.get("visibility") == View.VISIBLE;
    }

    @Override
    public Animator createAnimator(TransitionValues start, TransitionValues end) {
        boolean shown = isShown(end);
        // No animator when the view is absent at the end, when its shown state did not change, or
        // when the change belongs to the other mode: mode 1 only fades in, mode 2 only fades out.
        if (end == null || isShown(start) == shown || shown != (mode == 1)) {
            return null;
        }
        View view = end.view;
        ViewAnimatorListener listener = new ViewAnimatorListener(view, 1);
        // The visibility after the change, given back when the fade ends.
        listener.visibility = view.getVisibility();
        // The start alpha is set now, so a view that comes stays unseen until its fade plays.
        view.setAlpha(shown ? 0f : 1f);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, shown ? 1f : 0f);
        animator.addListener(listener);
        return animator;
    }
}
