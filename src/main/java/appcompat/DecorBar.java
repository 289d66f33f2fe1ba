package appcompat;

import android.app.ActionBar;

import ui.BaseCallback;

/**
 * The action bar that the window decor supplies when the theme asks for one.
 */
public final class DecorBar extends BaseCallback {
    public final ActionBar bar;

    public DecorBar(ActionBar bar) {
        this.bar = bar;
    }

    @Override
    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }
}
