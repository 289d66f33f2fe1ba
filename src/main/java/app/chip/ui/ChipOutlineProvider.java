/*
 * Supplies view outlines for three kinds of target chosen by kind. Kind 0 expects a Chip and
 * copies its drawable's outline, kind 1 expects a RoundRectOutline and sets a rounded rectangle,
 * and any other kind expects a PathOutline and sets its path. The target must match the kind, or
 * the cast throws ClassCastException.
 */
package app.chip.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

import shape.PathOutline;
import shape.RoundRectOutline;

public final class ChipOutlineProvider extends ViewOutlineProvider {

  public final Object target;
  public final int kind;

  public ChipOutlineProvider(Object obj, int m) {
    kind = m;
    target = obj;
  }

  @Override
  public final void getOutline(View view, Outline outline) {
    switch(kind) {
      case 0:
        Chip chipView = (Chip) target;
        ChipContentDrawable drawable = chipView.drawable;
        if (drawable != null) {
          drawable.getOutline(outline);
        } else {
          // With no drawable the outline is made fully transparent instead of being left unset.
          outline.setAlpha(0.0f);
        }
        break;
      case 1:
        RoundRectOutline shape = (RoundRectOutline) target;
        if (shape.shapeModel != null && !shape.bounds.isEmpty()) {
          // Casting truncates each float edge toward zero, so a left edge of 10.7 becomes 10.
          int left = (int) shape.bounds.left;
          int top = (int) shape.bounds.top;
          int right = (int) shape.bounds.right;
          int bottom = (int) shape.bounds.bottom;
          outline.setRoundRect(left, top, right, bottom, shape.cornerRadius);
        } 
        break;
      default:
        PathOutline path = (PathOutline) target;
        // An empty path leaves the outline untouched.
        if (!path.path.isEmpty()) {
          outline.setPath(path.path);
        } 
        break;
    } 
  }
}
