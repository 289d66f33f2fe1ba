/*
 * Refreshes text when a font finishes loading, with behaviour chosen by kind. Kind 0 expects a
 * Chip, reapplies its text and requests layout and redraw when a font arrives, and ignores
 * failures. Any other kind expects a TextHelper, marks its width stale and, if its delegate is
 * still available, tells that ChipContentDrawable to recompute text size and redraw. For these
 * kinds, a failed load is handled like a font that arrived late.
 */
package app.chip.ui;

import android.graphics.Typeface;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;
import com.google.android.material.resources.TextAppearanceFontCallback;

import text.TextHelper;
import text.TextHelperDelegate;

/** Refreshes a chip or its text helper when a font is retrieved or fails to load. */
public final class ChipTypefaceCallback extends TextAppearanceFontCallback {
  public final Object target;
  public final int kind;

  public ChipTypefaceCallback(@NonNull Object reference, int kind) {
    this.kind = kind;
    this.target = reference;
  }

  @Override
  public final void onFontRetrieved(@NonNull Typeface typeface, boolean fontResolvedSynchronously) {
    switch (kind) {
      default:
        // A font resolved synchronously skips the refresh; only a later arrival marks the width
        // stale.
        if (!fontResolvedSynchronously) {
          TextHelper font = (TextHelper) target;
          font.widthDirty = true;
          // When delegateRef yields null, only the dirty flag is set.
          TextHelperDelegate reference = (TextHelperDelegate) font.delegateRef.get();
          if (reference != null) {
            // The cast assumes every delegate reached here is a ChipContentDrawable.
            ChipContentDrawable chip = (ChipContentDrawable) reference;
            chip.onTextSizeChanged();
            chip.invalidateSelf();
          } 
        } 
        break;
      case 0:
        Chip chipView = (Chip)target;
        // Uses the drawable's own text when drawText is set, else the view's text, and sets it
        // again so the new typeface takes effect.
        CharSequence text = chipView.drawable.drawText ? chipView.drawable.text : chipView.getText();
        chipView.setText(text);
        chipView.requestLayout();
        chipView.invalidate();
        break;
    } 
  }

  @Override
  public final void onFontRetrievalFailed(int cause) {
    switch (kind) {
      default:
        TextHelper font = (TextHelper) target;
        font.widthDirty = true;
        TextHelperDelegate reference = (TextHelperDelegate) font.delegateRef.get();
        if (reference != null) {
          ChipContentDrawable chip = (ChipContentDrawable) reference;
          chip.onTextSizeChanged();
          chip.invalidateSelf();
        } 
        break;
      case 0:
        break;
    } 
  }
}
