package transition;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

/**
 * Moves and resizes views whose bounds in their parent changed; the top-left corner follows the
 * path motion, the size changes evenly.
 */
public class BoundsTransition extends Transition {
    @Override
    public void captureValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        // Layout bounds in the parent; a change made only through translation is not captured.
        transitionValues.values.put("bounds", new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom()));
    }

    @Override
    public Animator createAnimator(TransitionValues start, TransitionValues end) {
        // A view present on only one side is not moved.
        if (start == null || end == null) {
            return null;
        }
        Rect from = (Rect) start.values.get("bounds");
        Rect to = (Rect) end.values.get("bounds");
        // Unchanged bounds produce no animator.
        if (from.equals(to)) {
            return null;
        }
        View view = end.view;
        // The view is put back at its start bounds now, so it is not drawn at its end bounds
        // before its turn.
        view.setLeft(from.left);
        view.setTop(from.top);
        view.setRight(from.right);
        view.setBottom(from.bottom);
        // Animates a plain fraction from 0 to 1. Mode 2 of the listener turns it into bounds along
        // the path motion on each update.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        ViewAnimatorListener listener = new ViewAnimatorListener(view, 2);
        listener.pathMotion = pathMotion;
        listener.from = from;
        listener.to = to;
        animator.addUpdateListener(listener);
        return animator;
    }
}
