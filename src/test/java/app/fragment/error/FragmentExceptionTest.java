/*
 * Checks the two messages FragmentContainerException builds from its fragment, container and int
 * argument, that a null fragment is refused with NullPointerException, and that an
 * ActivityResultContract overriding only createIntent and parseResult gives no synchronous result.
 */
package app.fragment.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.activityresult.ActivityResultContract;

/** The fragment exceptions' messages and null checks, and a contract's default result. */
@RunWith(RobolectricTestRunner.class)
public class FragmentExceptionTest {
    @Test
    public void messagesNameFragmentAndContainerAndNullIsRefused() {
        Fragment fragment = new Fragment();
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        // The int argument picks the message: 1 gives the "not a FragmentContainerView" wording
        // and 0 the "<fragment> tag" wording, both built from the fragment's and container's
        // toString values.
        assertEquals("Attempting to add fragment " + fragment + " to container " + container
                + " which is not a FragmentContainerView", new FragmentContainerException(fragment, container, 1).getMessage());
        assertEquals("Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container,
                new FragmentContainerException(fragment, container, 0).getMessage());
        // With flag 1 the exception's message is checked as well; with flag 0 only its type is.
        assertEquals("fragment must not be null",
                assertThrows(NullPointerException.class, () -> new FragmentContainerException(null, container, 1)).getMessage());
        assertThrows(NullPointerException.class, () -> new FragmentContainerException(null, container, 0));
    }

    @Test
    public void contractHasNoSynchronousResultUnlessItSaysSo() {
        // Raw type, so createIntent and parseResult take and return Object; neither is called
        // here, they only make the anonymous class concrete.
        ActivityResultContract contract = new ActivityResultContract() {
            @Override
            public Intent createIntent(android.content.Context host, Object input) {
                return new Intent();
            }

            @Override
            public Object parseResult(int resultCode, Intent intent) {
                return resultCode;
            }
        };
        // createSynchronousResult is not overridden, so the inherited version is expected to give
        // null for this input.
        assertNull(contract.createSynchronousResult(RuntimeEnvironment.getApplication(), "input"));
    }
}
