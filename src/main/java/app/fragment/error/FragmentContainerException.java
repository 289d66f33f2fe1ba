/*
 * Exception that records the container a fragment was being added to, with a message built from
 * the fragment, container and kind before the superclass stores them.
 */
package app.fragment.error;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import nullcheck.NullChecks;

public final class FragmentContainerException extends FragmentException {
    public final ViewGroup container;

    public FragmentContainerException(Fragment fragment, ViewGroup container, int kind) {
        super(fragment, buildMessage(fragment, container, kind));
        this.container = container;
    }

    // Kind 1 reports a container that is not a FragmentContainerView, any other kind a <fragment> tag.
    private static String buildMessage(Fragment fragment, ViewGroup container, int kind) {
        switch (kind) {
            case 1:
                // Only kind 1 null-checks the fragment here; for other kinds a null fragment is
                // printed as "null" and then rejected by the FragmentException constructor.
                NullChecks.checkNotNull(fragment, "fragment");
                return "Attempting to add fragment " + fragment + " to container " + container + " which is not a FragmentContainerView";
            default:
                return "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container;
        }
    }
}
