/*
 * Finishes the consent step. It logs any consent error, and once the consent information says ads
 * may be requested, it records consent in shared preferences and starts the Mobile Ads SDK unless
 * AdState shows that the SDK is already initialized. ConsentUpdateHandler calls handleFormError
 * with null when ads can already be requested.
 */
package app.thickness;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.pelmevik.Pressure_Vessel_Thickness_Calculator.DrawerBaseActivity;

import consent.ConsentError;
import consent.ConsentFormListener;
import util.AdState;

public final class ConsentFormHandler implements ConsentFormListener {

    public final DrawerBaseActivity activity;

    public final zzj consentInformation;

    public ConsentFormHandler(DrawerBaseActivity drawerBaseActivity, zzj consentInformation) {
        this.activity = drawerBaseActivity;
        this.consentInformation = consentInformation;
    }

    @Override
    public final void handleFormError(ConsentError consentError) {
        DrawerBaseActivity drawerBaseActivity = this.activity;
        if (consentError != null) {
            Log.w("GDPR", "GDPR error: " + consentError.reason);
        }
        if (this.consentInformation.canRequestAds()) {
            // Mode 0 is Context.MODE_PRIVATE; the flag is stored under gdpr_consent in the
            // GDPRPrefs file.
            SharedPreferences.Editor editor = drawerBaseActivity.getSharedPreferences("GDPRPrefs", 0).edit();
            editor.putBoolean("gdpr_consent", true);
            editor.apply();
            if (AdState.adsInitialized) {
                return;
            }
            MobileAds.initialize(drawerBaseActivity, new AdsInitListener(drawerBaseActivity, 0));
        }
    }
}
