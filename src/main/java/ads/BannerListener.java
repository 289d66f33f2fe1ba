/*
 * Reacts to banner events: each click is counted and recorded, the banner is removed once clicks
 * pass four, and a failed load schedules another loadBanner attempt after 3000 ms while the limit
 * is not reached.
 */
package ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import state.AdState;
import tasks.RetryRunnable;

public final class BannerListener extends AdListener {
    public final BannerAdManager owner;

    public BannerListener(BannerAdManager bannerAdManager) {
        super();
        this.owner = bannerAdManager;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AdState.clickCount++;
        BannerAdManager bannerAdManager = this.owner;
        AdState.recordClick(bannerAdManager.activity);
        if (AdState.clickCount > 4) {
            bannerAdManager.container.removeView(bannerAdManager.adView);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        if (AdState.clickCount > 4) {
            return;
        }
        BannerAdManager bannerAdManager = this.owner;
        // No counter here limits these retries; only a click count above four stops them.
        new Handler(Looper.getMainLooper()).postDelayed(new RetryRunnable(bannerAdManager, 14), 3000);
    }
}
