package network;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Watches the default network for an activity; the activity unregisters the callback in onStop.
 */
public final class NetworkMonitor {
    public final ConnectivityManager connectivityManager;
    public final ConnectionCallback callback;

    public NetworkMonitor(Context context) {
        this.connectivityManager = context.getSystemService(ConnectivityManager.class);
        // One callback for the monitor's whole life, so a repeated register hits the same object
        // and throws instead of adding a second one.
        this.callback = new ConnectionCallback(context);
    }

    /**
     * Called in onCreate and again in every onResume, so the callback may be registered already.
     */
    public void register() {
        try {
            // Registering an already registered callback throws IllegalArgumentException.
            connectivityManager.registerDefaultNetworkCallback(callback);
        } catch (IllegalArgumentException alreadyRegistered) {
            // Still registered from an earlier call; nothing to do.
        }
    }
}
