package shape;

import android.graphics.Path;

/** A shaped view's outline as a path. */
public final class PathOutline {

    /**
     * Final, so the same Path object serves for the outline's whole life.
     */
    public final Path path = new Path();
}
