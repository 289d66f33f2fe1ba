/*
 * Takes the result of an interstitial load and updates the InterstitialAdManager. Success keeps
 * the ad and attaches a mode-0 FullScreenCallback; failure resets the flags, notifies the dismiss
 * listener and schedules a DelayedRunnable after 5000 ms.
 */
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import handlers.DelayedRunnable;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdManager manager;
    public final Context context;

    public InterstitialLoadCallback(InterstitialAdManager interstitialAdManager, Context context) {
        super();
        this.manager = interstitialAdManager;
        this.context = context;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.manager.loading = false;
        InterstitialAdManager.showing = false;
        // The dismiss listener is told even though no ad was shown, which is the same signal a
        // closed ad gives.
        InterstitialAdManager.dismissListener.onDismiss();
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(this, this.context, 3), 5000);
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        this.manager.ad = interstitialAd;
        this.manager.loaded = true;
        this.manager.loading = false;
        // This callback is passed as owner so the full-screen handler can reach both the manager
        // and the context for the next load.
        interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, 0));
    }
}
