/*
 * A Runnable that, when it runs, asks the callback's manager to load an interstitial with the
 * stored context.
 */
package handlers;

import android.content.Context;

import ads.InterstitialLoadCallback;

/**
 * Loads the interstitial again after a failed load.
 */
public final class DelayedRunnable implements Runnable {
    public final InterstitialLoadCallback callback;
    public final Context context;
    public final int tag;

    public DelayedRunnable(InterstitialLoadCallback callback, Context context, int tag) {
        this.callback = callback;
        this.context = context;
        this.tag = tag;
    }

    @Override
    public void run() {
        callback.manager.loadInterstitial(context);
    }
}
