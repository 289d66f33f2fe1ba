/*
 * FragmentException subtype that only forwards the fragment and message to its parent.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;

public final class FragmentReuseException extends FragmentException {
    public FragmentReuseException(Fragment fragment, String message) {
        super(fragment, message);
    }
}
