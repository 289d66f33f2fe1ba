/*
 * Loads and holds one app-open ad, while AppOpenLoadCallback writes the load result back into the
 * public fields here. After a failure, the retry path calls loadAd again.
 */
package ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.pelmevik.Pressure_Vessel_Thickness_Calculator.DrawerBaseActivity;

import state.AdState;

public final class AppOpenAdManager {
    public AppOpenAd ad;
    public final DrawerBaseActivity activity;
    public boolean loading = false;
    public boolean showing = false;
    public int retryCount = 0;

    public AppOpenAdManager(DrawerBaseActivity drawerBaseActivity) {
        this.activity = drawerBaseActivity;
    }


    public final void loadAd() {
        // Requests stop once more than four clicks are counted, and a pending load or a held ad
        // blocks another one.
        if (AdState.clickCount <= 4 && !this.loading && this.ad == null) {
            this.loading = true;
            AppOpenAd.load(this.activity, "YOUR_APP_OPEN_AD_UNIT_ID", new AdRequest.Builder().build(), new AppOpenLoadCallback(this));
        }
    }
}
