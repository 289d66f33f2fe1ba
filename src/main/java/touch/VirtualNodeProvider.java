package touch;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;

import node.NodeInfo;

/** The nodes of a VirtualViewHelper's host: the host's own node and one per virtual view. */
public final class VirtualNodeProvider extends AccessibilityNodeProvider {
    public final VirtualViewHelper helper;

    public VirtualNodeProvider(VirtualViewHelper helper) {
        this.helper = helper;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        // The host's own node: the platform node, plus each visible virtual view as a child.
        if (virtualViewId == HOST_VIEW_ID) {
            AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(helper.host);
            helper.host.onInitializeAccessibilityNodeInfo(info);
            ArrayList ids = new ArrayList();
            helper.getVisibleVirtualViewIds(ids);
            for (int i = 0; i < ids.size(); ++i) {
                // The id list must hold Integers; anything else throws ClassCastException here.
                info.addChild(helper.host, (int) ids.get(i));
            }
            return info;
        }
        // Any other id is a virtual view. The defaults are set before the subclass fills the node,
        // so it can override them.
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(helper.host, virtualViewId);
        info.setParent(helper.host);
        info.setPackageName(helper.host.getContext().getPackageName());
        info.setClassName(helper.host.getClass().getName());
        info.setVisibleToUser(true);
        helper.populateNodeForVirtualView(virtualViewId, new NodeInfo(info));
        // Clients read screen bounds: the bounds in the host, moved to where the host is.
        Rect bounds = new Rect();
        int[] location = new int[2];
        // This must come after populateNodeForVirtualView, which sets the bounds in the parent.
        info.getBoundsInParent(bounds);
        helper.host.getLocationOnScreen(location);
        bounds.offset(location[0], location[1]);
        info.setBoundsInScreen(bounds);
        return info;
    }

    /** The host's own actions (e.g. a click on the chip) still reach the host. */
    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        // Only the host id is handled; for any virtual view id this returns false.
        return virtualViewId == HOST_VIEW_ID && helper.host.performAccessibilityAction(action, arguments);
    }
}
