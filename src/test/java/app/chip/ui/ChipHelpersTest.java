/*
 * Robolectric tests of a chip's helpers: its accessibility node provider, checked-change
 * forwarding, outline providers and late-font callback. JUnit builds a new test instance, and so a
 * new chip, for each test. Each test sets the chip's fields directly or lays it out, then asserts
 * what the helpers report. Id -1 is the provider's host id, whose node lists the visible virtual
 * view ids as children.
 */
package app.chip.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shape.RoundRectOutline;
import text.TextHelper;

@RunWith(RobolectricTestRunner.class)
public class ChipHelpersTest {

  private final Chip chip = new Chip(RuntimeEnvironment.getApplication());

  @Test
  public void closeIconIsAVirtualViewOnlyWhenShownWithAListener() {
    chip.setText("Tea");
    chip.layout(0, 0, 100, 20);
    AccessibilityNodeProvider provider = chip.getAccessibilityNodeProvider();
    chip.closeIconClickListener = v -> {};
    // With a listener set but the close icon hidden, the host node has only one child.
    assertEquals(1, provider.createAccessibilityNodeInfo(-1).getChildCount());
    chip.drawable.closeIconVisible = true;
    // Once the icon is also shown, it becomes a second child.
    assertEquals(2, provider.createAccessibilityNodeInfo(-1).getChildCount());
    chip.closeIconClickListener = null;
    assertEquals(1, provider.createAccessibilityNodeInfo(-1).getChildCount());

    // Virtual id 1 is the close icon, and its bounds cover the right 20 px of the 100 px wide
    // layout.
    AccessibilityNodeInfo close = provider.createAccessibilityNodeInfo(1);
    Rect bounds = new Rect();
    close.getBoundsInParent(bounds);
    assertEquals(new Rect(80, 0, 100, 20), bounds);
    assertEquals("Remove Tea", close.getContentDescription());
    assertTrue(close.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK));
    assertEquals("", provider.createAccessibilityNodeInfo(0).getContentDescription());
  }

  @Test
  public void checkedChangesReachTheForwardedListener() {
    List<Boolean> changes = new ArrayList<>();
    chip.setChecked(true);
    // The listener is set after the change to true, so only the later change to false is recorded.
    chip.checkedChangeListener = (button, checked) -> changes.add(checked);
    chip.setChecked(false);
    assertEquals(List.of(false), changes);
  }

  @Test
  public void outlineIsTheDrawablesPillOrTransparentWithoutIt() {
    chip.drawable.setBounds(0, 0, 100, 20);
    Outline outline = new Outline();
    chip.getOutlineProvider().getOutline(chip, outline);
    // The radius is half the 20 px height: 20 / 2 = 10.
    assertEquals(10, outline.getRadius(), 0);
    chip.drawable = null;
    chip.getOutlineProvider().getOutline(chip, outline);
    assertEquals(0, outline.getAlpha(), 0);

    RoundRectOutline shape = new RoundRectOutline();
    shape.bounds.set(0.5f, 1.9f, 10.7f, 20.2f);
    Outline shaped = new Outline();
    new ChipOutlineProvider(shape, 1).getOutline(chip, shaped);
    Rect rect = new Rect();
    assertFalse(shaped.getRect(rect)); // no shape model yet
    shape.shapeModel = new ShapeAppearanceModel();
    new ChipOutlineProvider(shape, 1).getOutline(chip, shaped);
    shaped.getRect(rect);
    // Each float edge is cut to its integer part: 0.5 to 0, 1.9 to 1, 10.7 to 10 and 20.2 to 20.
    assertEquals(new Rect(0, 1, 10, 20), rect);
  }

  @Test
  public void lateFontReappliesTextOrMarksTheHelperDirty() {
    chip.drawable.drawText = true;
    chip.drawable.text = "Coffee";
    // In mode 0 the callback wraps the chip, and a retrieved font puts the drawable's text back on
    // the chip.
    new ChipTypefaceCallback(chip, 0).onFontRetrieved(Typeface.DEFAULT, false);
    assertEquals("Coffee", chip.getText().toString());

    TextHelper helper = new TextHelper(chip.drawable);
    ChipTypefaceCallback callback = new ChipTypefaceCallback(helper, 1);
    // The layout is done first, so any pending layout request afterwards can only come from the
    // callback.
    chip.layout(0, 0, 100, 20);
    callback.onFontRetrieved(Typeface.DEFAULT, true);
    assertFalse(helper.widthDirty || chip.isLayoutRequested());
    callback.onFontRetrievalFailed(1);
    // A failed retrieval marks the width dirty and, through the drawable as delegate, requests a
    // new layout.
    assertTrue(helper.widthDirty && chip.isLayoutRequested());
  }
}
