package text;

import java.lang.ref.WeakReference;

/** Measures a drawable's text; its font callback marks the width dirty and tells the delegate. */
public final class TextHelper {

    /** Set when the text's width must be measured again. */
    public boolean widthDirty;
    /** Held weakly, so the helper does not keep its drawable alive. */
    public final WeakReference delegateRef;

    public TextHelper(TextHelperDelegate delegate) {
        // get() on this reference returns null once the delegate has been collected, so its result
        // must be checked.
        delegateRef = new WeakReference(delegate);
    }
}
