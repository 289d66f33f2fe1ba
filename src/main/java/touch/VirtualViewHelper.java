package touch;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;

import node.NodeInfo;

/**
 * Accessibility delegate that shows parts of its host view as virtual views: the host's node lists
 * the visible virtual view ids as children, and a subclass fills in each virtual view's node.
 */
public abstract class VirtualViewHelper extends View.AccessibilityDelegate {

    public final View host;

    public VirtualViewHelper(View host) {
        this.host = host;
    }

    /** Adds the ids of the virtual views shown now. */
    public abstract void getVisibleVirtualViewIds(ArrayList virtualViewIds);

    /** Fills in the node of one virtual view, its bounds in the host included. */
    public abstract void populateNodeForVirtualView(int virtualViewId, NodeInfo node);

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View view) {
        return new AccessibilityNodeProvider() {
            @Override
            public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
                if (virtualViewId == HOST_VIEW_ID) {
                    AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(host);
                    host.onInitializeAccessibilityNodeInfo(info);
                    ArrayList<Integer> ids = new ArrayList<>();
                    getVisibleVirtualViewIds(ids);
                    for (int id : ids) {
                        info.addChild(host, id);
                    }
                    return info;
                }
                AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(host, virtualViewId);
                info.setParent(host);
                info.setPackageName(host.getContext().getPackageName());
                info.setClassName(host.getClass().getName());
                info.setVisibleToUser(true);
                populateNodeForVirtualView(virtualViewId, new NodeInfo(info));
                // Clients read screen bounds: the bounds in the host, moved to where the host is.
                Rect bounds = new Rect();
                int[] location = new int[2];
                info.getBoundsInParent(bounds);
                host.getLocationOnScreen(location);
                bounds.offset(location[0], location[1]);
                info.setBoundsInScreen(bounds);
                return info;
            }

            /** The host's own actions (e.g. a click on the chip) still reach the host. */
            @Override
            public boolean performAction(int virtualViewId, int action, Bundle arguments) {
                return virtualViewId == HOST_VIEW_ID && host.performAccessibilityAction(action, arguments);
            }
        };
    }
}
