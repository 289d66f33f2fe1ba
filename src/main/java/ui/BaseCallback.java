package ui;

import android.graphics.Typeface;

/**
 * Base of this app's action bars (title, release) and of the chip's font callbacks. Every member
 * does nothing until a subclass overrides it.
 */
public abstract class BaseCallback {

    public void setTitle(CharSequence title) {
    }

    /**
     * Called when the bar is replaced, so it can drop what it holds.
     */
    public void release() {
    }

    public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
    }

    public void onFontRetrievalFailed(int reason) {
    }
}
