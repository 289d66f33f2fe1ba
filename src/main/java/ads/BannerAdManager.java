/*
 * Places an adaptive banner in a given layout and requests an ad for it, sizing the banner to the
 * layout's width. BannerListener handles clicks and failed loads, and its retry calls loadBanner
 * again on the same view.
 */
package ads;

import android.graphics.Rect;
import android.os.Build;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pelmevik.Pressure_Vessel_Thickness_Calculator.DrawerBaseActivity;

import state.AdState;

public final class BannerAdManager {
    public final DrawerBaseActivity activity;
    public final LinearLayout container;
    public final AdView adView;

    public BannerAdManager(DrawerBaseActivity drawerBaseActivity, LinearLayout linearLayout) {
        this.activity = drawerBaseActivity;
        this.container = linearLayout;
        this.adView = new AdView(drawerBaseActivity);
    }

    public final void loadBanner() {
        AdState.initialize(this.activity);
        // Above four clicks no banner is added or loaded, but the listener below is still attached
        // on every call.
        if (AdState.clickCount <= 4) {
            // A retry loads the same view again, so it is taken out before it is added.
            this.container.removeView(this.adView);
            this.container.addView(this.adView);
            this.adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            int deviceSdk = Build.VERSION.SDK_INT;
            Rect bounds = null;
            WindowMetrics windowMetrics = deviceSdk >= 30
                    ? this.activity.getSystemService(WindowManager.class).getCurrentWindowMetrics() : null;
            if (deviceSdk >= 30) {
                bounds = windowMetrics.getBounds();
            }
            // A container that has not been laid out yet reports width 0, so the full window width
            // is used instead: window bounds on API 30 and later, display metrics before that.
            float adWidthPixels = (float) this.container.getWidth();
            if (adWidthPixels == 0.0f) {
                adWidthPixels = (float) (bounds != null ? bounds.width() : this.activity.getResources().getDisplayMetrics().widthPixels);
            }
            // The adaptive size takes density-independent pixels, so pixels are divided by
            // density; for example 1080 px at density 2.75 gives 392.7, and the int cast makes it
            // 392.
            this.adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.activity, (int) (adWidthPixels / this.activity.getResources().getDisplayMetrics().density)));
            this.adView.loadAd(new AdRequest.Builder().build());
        }
        this.adView.setAdListener(new BannerListener(this));
    }
}
