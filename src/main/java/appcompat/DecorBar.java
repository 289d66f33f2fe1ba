package appcompat;

import ui.ActionBar;

/**
 * The action bar that the window decor supplies when the theme asks for one.
 */
public final class DecorBar extends ActionBar {
    public final android.app.ActionBar bar;

    public DecorBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title goes directly to the platform bar the window created.
        bar.setTitle(title);
    }
}
