package shape;

import android.graphics.RectF;

import com.google.android.material.shape.ShapeAppearanceModel;

/** A shaped view's outline as a round rect: its shape, its bounds and one corner radius. */
public final class RoundRectOutline {

    /** While null the view has no shape, and its outline is left untouched. */
    public ShapeAppearanceModel shapeModel;
    /**
     * Final, so its edges are set in place; the outline is built from these float edges.
     */
    public final RectF bounds = new RectF();
    public float cornerRadius;
}
