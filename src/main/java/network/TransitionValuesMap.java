package network;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Watches the default network for an activity; the activity unregisters the callback in onStop.
 */
public final class TransitionValuesMap {
    public final Object connectivityManager;
    public final Object callback;

    public TransitionValuesMap(Context context) {
        this.connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.callback = new ConnectionCallback(context);
    }

    /**
     * Called in onCreate and again in every onResume, so the callback may be registered already.
     */
    public void register() {
        try {
            ((ConnectivityManager) connectivityManager).registerDefaultNetworkCallback((ConnectionCallback) callback);
        } catch (IllegalArgumentException alreadyRegistered) {
            // Still registered from an earlier call; nothing to do.
        }
    }
}
