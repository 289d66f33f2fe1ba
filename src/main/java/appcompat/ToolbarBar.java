/*
 * Puts a Toolbar in the place of the action bar. The constructor sets the toolbar's title and
 * listens to its menu clicks, which reach the activity through the WindowCallback. release stops
 * that listening.
 */
package appcompat;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import ui.ActionBar;

/**
 * An action bar shown by a Toolbar: it holds the title and the activity's options menu, whose
 * items go to the activity's onOptionsItemSelected.
 */
public final class ToolbarBar extends ActionBar implements Toolbar.OnMenuItemClickListener {
    public final Toolbar toolbar;
    public final CompatDelegate.WindowCallback windowCallback;
    public final Toolbar.OnMenuItemClickListener menuCallback;

    public ToolbarBar(Toolbar toolbar, CharSequence title, CompatDelegate.WindowCallback windowCallback) {
        this.toolbar = toolbar;
        this.windowCallback = windowCallback;
        this.menuCallback = this;
        toolbar.setTitle(title);
        // menuCallback is this bar itself, so taps on toolbar items arrive in onMenuItemClick.
        toolbar.setOnMenuItemClickListener(menuCallback);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return windowCallback.activity.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }

    @Override
    public void release() {
        toolbar.setOnMenuItemClickListener(null);
    }

    public void invalidateMenu() {
        // Clearing first makes onCreateOptionsMenu build the items from nothing instead of adding
        // a second copy.
        toolbar.getMenu().clear();
        windowCallback.activity.onCreateOptionsMenu(toolbar.getMenu());
    }
}
