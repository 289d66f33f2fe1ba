/*
 * Keeps one shared interstitial loader. getInstance creates it on first use and stores the
 * caller's DismissListener in a static field, and loadInterstitial starts a load whose callbacks
 * update the loaded, loading and static showing flags.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import state.AdState;

public final class InterstitialAdManager {
    public InterstitialAd ad;
    public static DismissListener dismissListener;
    public static InterstitialAdManager instance;
    public boolean loaded;
    public boolean loading;
    public static boolean showing;


    public synchronized static InterstitialAdManager getInstance(DismissListener dismissListener2) {
        if (instance == null) {
            InterstitialAdManager interstitialAdManager = new InterstitialAdManager();
            interstitialAdManager.loaded = false;
            interstitialAdManager.loading = false;
            instance = interstitialAdManager;
        }
        // Each call replaces the listener, so only the most recent caller hears dismissals.
        dismissListener = dismissListener2;
        return instance;
    }

    public final void loadInterstitial(Context context) {
        // loading or loaded set means a request is pending or an ad is held, so no second request
        // starts.
        if (this.loading || this.loaded) {
            return;
        }
        AdState.initialize(context);
        if (AdState.clickCount > 4) {
            return;
        }
        this.loading = true;
        InterstitialAd.load(context, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new InterstitialLoadCallback(this, context));
    }
}
