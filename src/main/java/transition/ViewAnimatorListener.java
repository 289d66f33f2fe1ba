package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

// Mode 1 listens to a fade: the view is shown while it fades and given back its visibility at the
// end. Mode 2 listens to the updates of a move from the bounds from to the bounds to.
public final class ViewAnimatorListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final View view;
    /**
     * Given back at the end of the animation; the default 0 is View.VISIBLE.
     */
    public int visibility;
    public PathMotion pathMotion;
    public Rect from;
    public Rect to;

    public ViewAnimatorListener(View view, int mode) {
        super();
        this.mode = mode;
        this.view = view;
    }

    /**
     * Only mode 1 is added as an animator listener. Mode 2 receives updates only, so these
     * callbacks never run for a move.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        // A view that goes is shown again while it fades out.
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Alpha is reset to 1 even after a fade-out, so only the restored visibility hides the
        // view.
        view.setAlpha(1f);
        view.setVisibility(visibility);
    }

    /**
     * Mode 2 only; in mode 1, pathMotion, from and to stay null.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (float) animation.getAnimatedValue();
        PointF point = pathMotion.getPoint(fraction, from.left, from.top, to.left, to.top);
        // Position and size are rounded separately. For example, moving from (0,0,10,10) to
        // (5,0,20,10) at 0.5 gives left 3, width 13 and right 16.
        int left = Math.round(point.x);
        int top = Math.round(point.y);
        view.setLeft(left);
        view.setTop(top);
        view.setRight(left + Math.round(from.width() + (to.width() - from.width()) * fraction));
        view.setBottom(top + Math.round(from.height() + (to.height() - from.height()) * fraction));
    }
}
