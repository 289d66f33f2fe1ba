/*
 * Handles full-screen events for both ad kinds and picks its behaviour by mode: mode 0 treats
 * owner as an InterstitialLoadCallback, and any other mode treats it as an AppOpenAdManager.
 * Clicks are counted and recorded in AdState. Closing or failing to show clears the held ad, and
 * for interstitials it also notifies the dismiss listener and starts loading the next one.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import state.AdState;

public final class FullScreenCallback extends FullScreenContentCallback {
    public final int mode;
    public final Object owner;

    /**
     * The mode must match the owner's type, because every handler casts owner by mode and a
     * mismatch throws ClassCastException.
     */
    public FullScreenCallback(Object object, int n) {
        super();
        this.mode = n;
        this.owner = object;
    }

    @Override
    public final void onAdClicked() {
        switch (this.mode) {
            case 0: {
                AdState.clickCount++;
                AdState.recordClick(((InterstitialLoadCallback) this.owner).context);
                return;
            }
        }
        super.onAdClicked();
        AdState.clickCount++;
        AdState.recordClick(((AppOpenAdManager) this.owner).activity);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.mode) {
            case 0: {
                InterstitialLoadCallback interstitialLoadCallback = (InterstitialLoadCallback) this.owner;
                InterstitialAdManager interstitialAdManager2 = interstitialLoadCallback.manager;
                interstitialAdManager2.ad = null;
                // loaded is reset before loadInterstitial is called, because that method returns
                // early while loaded or loading is true; this order lets the next interstitial
                // preload right after this one closes.
                interstitialAdManager2.loaded = false;
                InterstitialAdManager.showing = false;
                InterstitialAdManager.dismissListener.onDismiss();
                interstitialLoadCallback.manager.loadInterstitial(interstitialLoadCallback.context);
                return;
            }
        }
        super.onAdDismissedFullScreenContent();
        AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.owner;
        // The app-open path only clears its state here and starts no new load.
        appOpenAdManager.ad = null;
        appOpenAdManager.showing = false;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.mode) {
            case 0: {
                InterstitialLoadCallback interstitialLoadCallback = (InterstitialLoadCallback) this.owner;
                InterstitialAdManager interstitialAdManager2 = interstitialLoadCallback.manager;
                interstitialAdManager2.ad = null;
                interstitialAdManager2.loaded = false;
                InterstitialAdManager.showing = false;
                InterstitialAdManager.dismissListener.onDismiss();
                interstitialLoadCallback.manager.loadInterstitial(interstitialLoadCallback.context);
                return;
            }
        }
        super.onAdFailedToShowFullScreenContent(adError);
        AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.owner;
        appOpenAdManager.ad = null;
        appOpenAdManager.showing = false;
        Log.e("OpenAppAdsError", "Ad Failed = " + adError);
    }
}
