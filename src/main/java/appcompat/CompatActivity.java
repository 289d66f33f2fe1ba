package appcompat;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

import ui.ActionBar;

/**
 * The activity base of this app: a FragmentActivity whose action bar is kept by a CompatDelegate.
 */
public class CompatActivity extends FragmentActivity {
    private CompatDelegate delegate;

    /**
     * Made on first use, so the bar can be installed from onCreate.
     */
    public CompatDelegate getCompatDelegate() {
        // Made once and reused, so the installed bar stays on the same delegate.
        if (delegate == null) {
            delegate = new CompatDelegate(this);
        }
        return delegate;
    }

    /**
     * The installed bar, or null when none is.
     */
    public ActionBar getCompatActionBar() {
        // Null until a bar is installed or ensureDecorBar finds one on the window.
        return getCompatDelegate().actionBar;
    }

    public OnBackPressedDispatcher getBackDispatcher() {
        // Callbacks such as BackCallback are registered through this dispatcher.
        return getOnBackPressedDispatcher();
    }
}
