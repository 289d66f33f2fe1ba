/*
 * Relays check changes to the chip's checkedChangeListener, which is read at each event, so a
 * listener set later still receives calls; nothing happens while it is null.
 */
package app.chip.ui;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * Forwards a nullable CompoundButton.OnCheckedChangeListener to Chip
 */
public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {

  public final Chip chip;

  public ChipCheckedListener(Chip chip) {
    this.chip = chip;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (chip.checkedChangeListener != null) {
      chip.checkedChangeListener.onCheckedChanged(buttonView, isChecked);
    }
  }
}
