/*
 * FragmentLifecycleException subtype that only forwards the fragment and message to its parent.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;

public final class FragmentAttachException extends FragmentLifecycleException {
    public FragmentAttachException(Fragment fragment, String message) {
        super(fragment, message);
    }
}
