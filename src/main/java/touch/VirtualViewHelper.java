package touch;

import android.view.View;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;

import node.NodeInfo;

/**
 * Accessibility delegate that shows parts of its host view as virtual views: the host's node lists
 * the visible virtual view ids as children, and a subclass fills in each virtual view's node.
 */
public abstract class VirtualViewHelper extends View.AccessibilityDelegate {

    public final View host;

    /**
     * The host is the view whose node lists the virtual views as children.
     */
    public VirtualViewHelper(View host) {
        this.host = host;
    }

    /** Adds the ids of the virtual views shown now. */
    public abstract void getVisibleVirtualViewIds(ArrayList virtualViewIds);

    /** Fills in the node of one virtual view, its bounds in the host included. */
    public abstract void populateNodeForVirtualView(int virtualViewId, NodeInfo node);

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View view) {
        // A new provider on every call. It holds only the helper, so each node reflects the
        // helper's state when it is asked for.
        return new VirtualNodeProvider(this);
    }
}
