/*
 * Wraps a Toolbar so a drawer toggle can set its navigation icon and that icon's content
 * description, which is given as a string resource id.
 */
package appcompat;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

/**
 * Shows a drawer toggle's indicator as the toolbar's navigation icon.
 */
public final class ToggleDelegate {
    public final Toolbar toolbar;

    public ToggleDelegate(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public boolean isIndicatorVisible() {
        return true;
    }

    public void setIndicator(Drawable indicator, int description) {
        // The description is set together with the icon, so the new icon never shows with a stale
        // description.
        toolbar.setNavigationIcon(indicator);
        setDescription(description);
    }

    public void setDescription(int description) {
        toolbar.setNavigationContentDescription(description);
    }
}
