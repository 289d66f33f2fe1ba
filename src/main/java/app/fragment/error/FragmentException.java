/*
 * Base unchecked exception that keeps the fragment involved; the fragment is null-checked only
 * after the message reaches RuntimeException.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;

import nullcheck.NullChecks;

public abstract class FragmentException extends RuntimeException {
    public final Fragment fragment;

    public FragmentException(Fragment fragment, String message) {
        super(message);
        NullChecks.checkNotNull(fragment, "fragment");
        this.fragment = fragment;
    }
}
