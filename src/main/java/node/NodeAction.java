package node;

import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

/** An action a virtual view offers to accessibility clients. */
public final class NodeAction {

    /**
     * The only instance, since the constructor is private.
     */
    public static final NodeAction CLICK = new NodeAction(AccessibilityAction.ACTION_CLICK);

    public final AccessibilityAction action;

    private NodeAction(AccessibilityAction action) {
        this.action = action;
    }
}
