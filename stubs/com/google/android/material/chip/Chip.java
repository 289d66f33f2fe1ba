// Stand-in for material's Chip, with only the members the app's chip helpers use.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.chip.ui.ChipAccessibilityHelper;
import app.chip.ui.ChipCheckedListener;
import app.chip.ui.ChipContentDrawable;
import app.chip.ui.ChipOutlineProvider;

/**
 * It draws itself with a ChipContentDrawable and installs the helpers: its accessibility delegate,
 * its checked-change forwarder and its outline provider.
 */
public class Chip extends CheckBox {

    /** Empty bounds, for a virtual view that covers nothing. */
    public static final Rect EMPTY_BOUNDS = new Rect();

    /** The background; it draws the close icon. */
    public ChipContentDrawable drawable = new ChipContentDrawable();
    /** Close-icon click listener; the close icon is a virtual view only while it is set. */
    public View.OnClickListener closeIconClickListener;
    /** The listener checked changes are forwarded to, if any. */
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public Chip(Context context) {
        super(context);
        setBackground(drawable);
        setAccessibilityDelegate(new ChipAccessibilityHelper(this, this));
        setOnCheckedChangeListener(new ChipCheckedListener(this));
        setOutlineProvider(new ChipOutlineProvider(this, 0));
    }

    /** The close-icon bounds: the square at the chip's end. */
    public static Rect getCloseIconBounds(Chip chip) {
        return new Rect(chip.getWidth() - chip.getHeight(), 0, chip.getWidth(), chip.getHeight());
    }

    /** Whether the chip has a close icon: its drawable, which draws one, is there. */
    public boolean hasCloseIcon() {
        return drawable != null;
    }

    /** None is set, so the accessibility helper builds "Remove <text>". */
    public CharSequence getCloseIconContentDescription() {
        // Always null here; material's Chip returns any description set for the close icon.
        return null;
    }
}
