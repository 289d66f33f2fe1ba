package transition;

import android.graphics.PointF;

/** The way a moving view takes between two points; this one is a straight line. */
public class PathMotion {
    /** The point reached at the fraction of the way, 0 at the start and 1 at the end. */
    public PointF getPoint(float fraction, float startX, float startY, float endX, float endY) {
        // Linear: at fraction 0.5, going from (0,0) to (10,20) gives (5,10). Fractions outside
        // 0..1 extrapolate.
        return new PointF(startX + (endX - startX) * fraction, startY + (endY - startY) * fraction);
    }
}
