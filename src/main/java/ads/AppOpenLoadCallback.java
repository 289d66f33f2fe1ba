/*
 * Receives the outcome of an app-open load and writes it into the AppOpenAdManager it was built
 * with. Success stores the ad and clears the retry count; failure clears the state and schedules a
 * delayed retry.
 */
package ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import tasks.RetryRunnable;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager appOpenAdManager) {
        super();
        this.manager = appOpenAdManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        this.manager.ad = null;
        this.manager.showing = false;
        // loading must be false before the retry runs, because loadAd skips its request while
        // loading is set.
        this.manager.loading = false;
        // Up to five retries follow in a row, each 3000 ms after a failure, and the count resets
        // only on a successful load, so the sixth straight failure ends the chain.
        if (this.manager.retryCount < 5) {
            AppOpenAdManager appOpenAdManager = this.manager;
            ++appOpenAdManager.retryCount;
            new Handler(Looper.getMainLooper()).postDelayed(new RetryRunnable(appOpenAdManager, 15), 3000);
        }
        Log.e("OpenAppAdsError", "Error code: " + loadAdError.getCode() + ", Message: " + loadAdError.getMessage());
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd2) {
        super.onAdLoaded(appOpenAd2);
        this.manager.ad = appOpenAd2;
        this.manager.loading = false;
        this.manager.retryCount = 0;
    }
}
