package node;

import android.view.accessibility.AccessibilityNodeInfo;

/** The node of a virtual view, as its helper fills it in. */
public final class NodeInfo {

    public final AccessibilityNodeInfo info;

    public NodeInfo(AccessibilityNodeInfo info) {
        this.info = info;
    }

    /**
     * Adds the wrapped platform action to the wrapped node.
     */
    public void addAction(NodeAction action) {
        info.addAction(action.action);
    }
}
