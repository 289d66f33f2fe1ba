package tasks;

import ads.AppOpenAdManager;
import ads.BannerAdManager;

/**
 * Retries a failed ad load: tag 14 the banner, tag 15 the app-open ad.
 */
public final class RetryRunnable implements Runnable {
    public final Object manager;
    public final int tag;

    public RetryRunnable(Object manager, int tag) {
        this.manager = manager;
        this.tag = tag;
    }

    @Override
    public void run() {
        // Any tag other than 14 is treated as the app-open ad; the manager must match its tag, or
        // the cast throws ClassCastException.
        if (tag == 14) {
            ((BannerAdManager) manager).loadBanner();
        } else {
            ((AppOpenAdManager) manager).loadAd();
        }
    }
}
