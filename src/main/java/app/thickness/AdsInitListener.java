/*
 * Reacts to the Mobile Ads SDK finishing initialization: it marks ads as initialized in AdState
 * and starts loading ads for whichever context it was built with. The tag decides how the stored
 * context is cast, so the tag and the context must match or the cast throws ClassCastException.
 */
package app.thickness;

import android.content.ContextWrapper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.pelmevik.Pressure_Vessel_Thickness_Calculator.DrawerBaseActivity;
import com.pelmevik.Pressure_Vessel_Thickness_Calculator.MyApplication;

import ads.InterstitialAdManager;
import callback.AdLoadCallback;
import util.AdState;

public final class AdsInitListener implements OnInitializationCompleteListener {
    /**
     * 0 means the context is a DrawerBaseActivity; any other value means it is MyApplication.
     */
    public final int tag;
    public final ContextWrapper context;

    public AdsInitListener(ContextWrapper contextWrapper, int i) {
        this.tag = i;
        this.context = contextWrapper;
    }

    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        switch (this.tag) {
            case 0:
                DrawerBaseActivity drawerBaseActivity = (DrawerBaseActivity) this.context;
                // Set before any ad loads so that ConsentFormHandler, which checks this flag, does
                // not call MobileAds.initialize again.
                AdState.adsInitialized = true;
                drawerBaseActivity.bannerAd.loadBanner();
                drawerBaseActivity.appOpenAdManager.loadAd();
                // The activity path loads banner, app-open and interstitial ads. The application
                // path below loads only an interstitial, with a different AdLoadCallback tag.
                InterstitialAdManager.getInstance(new AdLoadCallback(3)).loadInterstitial(drawerBaseActivity);
                break;
            default:
                MyApplication myApplication = (MyApplication) this.context;
                AdState.adsInitialized = true;
                InterstitialAdManager.getInstance(new AdLoadCallback(5)).loadInterstitial(myApplication);
                break;
        }
    }
}
