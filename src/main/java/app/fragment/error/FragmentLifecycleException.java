/*
 * Abstract FragmentException subtype that only forwards the fragment and message to its parent.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;

public abstract class FragmentLifecycleException extends FragmentException {
    public FragmentLifecycleException(Fragment fragment, String message) {
        super(fragment, message);
    }
}
