/*
 * Exposes a chip to accessibility services as up to two virtual views. Id 0 is the chip body, and
 * id 1 is its close icon, listed only when the chip has a close icon, its drawable marks it
 * visible and a click listener is set. When a node is filled, id 1 gets a description, the close
 * icon bounds, a click action and the chip's enabled state. Every other id gets an empty
 * description and empty bounds.
 */
package app.chip.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;
import com.pelmevik.Pressure_Vessel_Thickness_Calculator.R;

import java.util.ArrayList;

import node.NodeAction;
import node.NodeInfo;

import touch.VirtualViewHelper;

public final class ChipAccessibilityHelper extends VirtualViewHelper {

  public final Chip chip;

  /**
   * The first chip is the one queried for icons and text; the second is passed to the superclass
   * as the host view.
   */
  public ChipAccessibilityHelper(Chip chip, Chip view) {
    super(view);
    this.chip = chip;
  }

  @Override
  public final void getVisibleVirtualViewIds(ArrayList virtualViewIds) {
    virtualViewIds.add(0);

    if (this.chip.hasCloseIcon()) {
      ChipContentDrawable drawable = this.chip.drawable;
      // Id 1 needs a visible close icon that has a click listener.
      if (drawable != null && drawable.closeIconVisible && this.chip.closeIconClickListener != null) {
        virtualViewIds.add(1);
      }
    }
  }

  @Override
  public final void populateNodeForVirtualView(int virtualViewId, NodeInfo node) {
    // Stays empty when the chip text is empty, so the format argument is never null.
    CharSequence str = "";
    AccessibilityNodeInfo info = node.info;
    if (virtualViewId == 1) {
      CharSequence contentDescription = chip.getCloseIconContentDescription();
      // An explicit close icon description wins; otherwise one is formatted from the chip text,
      // for example the text "Tag" is passed as the single argument.
      if (contentDescription != null) {
        info.setContentDescription(contentDescription);
      } else {
        CharSequence chipText = chip.getText();
        Context context = chip.getContext();
        // The close icon description, built from the chip text.
        int descriptionRes = R.string.mtrl_chip_close_icon_content_description;
        Object[] args = new Object[1];
        if (!TextUtils.isEmpty(chipText)) { str = chipText; }
        args[0] = str;
        String description = context.getString(descriptionRes, args);
        info.setContentDescription(description.trim());
      }
      info.setBoundsInParent(Chip.getCloseIconBounds(chip)); 
      node.addAction(NodeAction.CLICK);
      info.setEnabled(chip.isEnabled());
    } else {
      // Reached for id 0 and any unexpected id alike.
      info.setContentDescription("");
      info.setBoundsInParent(Chip.EMPTY_BOUNDS);
    }
  }
}
