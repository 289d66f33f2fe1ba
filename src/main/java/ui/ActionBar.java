package ui;

/**
 * Base of this app's action bars (title, release). Every member does nothing until a subclass
 * overrides it.
 */
public abstract class ActionBar {

    /**
     * Empty; a subclass that shows a title must override this.
     */
    public void setTitle(CharSequence title) {
    }

    /**
     * Called when the bar is replaced, so it can drop what it holds.
     */
    public void release() {
    }
}
