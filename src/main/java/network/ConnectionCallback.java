package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Tells the user when the connection is lost. Network callbacks arrive off the main thread, so
 * the message is posted to it.
 */
public final class ConnectionCallback extends ConnectivityManager.NetworkCallback implements Runnable {
    public final Context context;

    public ConnectionCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onLost(Network network) {
        // The callback itself is the posted Runnable, so every loss shows one toast on the main
        // thread.
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        // Runs on the main thread, because onLost posts it there.
        Toast.makeText(context, "No Internet Connection. Please check your network.", Toast.LENGTH_LONG).show();
    }
}
