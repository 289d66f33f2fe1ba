package app.chip.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import text.TextHelperDelegate;

/**
 * Draws a chip: a pill-shaped background, its own text when drawText is set, and a cross for the
 * close icon in the square at the end (where Chip.getCloseIconBounds places it) when
 * closeIconVisible is set.
 */
public final class ChipContentDrawable extends Drawable implements TextHelperDelegate {

  public boolean closeIconVisible;
  /** Whether this drawable draws text itself, instead of the chip's TextView. */
  public boolean drawText;
  public CharSequence text = "";
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private int alpha = 255;

  @Override
  public void draw(Canvas canvas) {
    Rect bounds = getBounds();
    // A radius of half the height makes the ends fully round: a height of 32 gives a radius of 16.
    float radius = bounds.height() / 2f;
    paint.setColor(Color.LTGRAY);
    // setColor also sets the alpha, so the drawable's alpha has to be applied after every color
    // change.
    paint.setAlpha(alpha);
    canvas.drawRoundRect(new RectF(bounds), radius, radius, paint);
    paint.setColor(Color.DKGRAY);
    paint.setAlpha(alpha);
    if (drawText) {
      // The text size equals the radius, and the baseline sits radius/3 below the centre: a height
      // of 32 gives size 16 and a baseline 5.3 px below.
      paint.setTextSize(radius);
      canvas.drawText(text, 0, text.length(), bounds.left + radius, bounds.centerY() + radius / 3, paint);
    }
    if (closeIconVisible) {
      // The cross is centred one radius in from the right edge, with each arm reaching half a
      // radius: a height of 32 gives a 16 px cross.
      float half = radius / 2, x = bounds.right - radius, y = bounds.centerY();
      canvas.drawLine(x - half, y - half, x + half, y + half, paint);
      canvas.drawLine(x - half, y + half, x + half, y - half, paint);
    }
  }

  /** The outline is the pill of the background, so the chip's shadow follows it. */
  @Override
  public void getOutline(Outline outline) {
    outline.setRoundRect(getBounds(), getBounds().height() / 2f);
  }

  /** The text's width changed, so the chip showing this drawable is measured again. */
  @Override
  public void onTextSizeChanged() {
    if (getCallback() instanceof View) {
      ((View) getCallback()).requestLayout();
    }
  }

  @Override
  public void setAlpha(int alpha) {
    // The alpha is stored here and applied in draw, because draw resets the paint's color.
    this.alpha = alpha;
    invalidateSelf();
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  @Override
  public int getOpacity() {
    // Translucent because the corners outside the pill are left transparent.
    return PixelFormat.TRANSLUCENT;
  }
}
