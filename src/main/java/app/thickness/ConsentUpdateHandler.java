package app.thickness;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbl;
import com.google.android.gms.internal.consent_sdk.zzbm;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzcr;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.pelmevik.Pressure_Vessel_Thickness_Calculator.DrawerBaseActivity;

import consent.ConsentInfoListener;
import ads.DismissListener;
import transition.Transition;

/**
 * The two fields mean different things for each callback. onDismiss casts them to Transition and Runnable,
 * and onConsentInfoUpdateSuccess casts them to DrawerBaseActivity and zzj. Building this object
 * for one callback and invoking the other throws ClassCastException.
 */
public final class ConsentUpdateHandler implements DismissListener, ConsentInfoListener {
    public final Object primary;
    public final Object secondary;

    public ConsentUpdateHandler(Object obj, Object obj2) {
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public void onDismiss() {
        ((Transition) this.primary).cancel();
        ((Runnable) this.secondary).run();
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        DrawerBaseActivity drawerBaseActivity = (DrawerBaseActivity) this.primary;
        zzj consentInformation = (zzj) this.secondary;
        ConsentFormHandler consentFormHandler = new ConsentFormHandler(drawerBaseActivity, consentInformation);
        // If ads can already be requested, no form is loaded. handleFormError(null) then runs the
        // post-consent path directly, with nothing to log.
        if (zza.zza(drawerBaseActivity).zzb().canRequestAds()) {
            consentFormHandler.handleFormError(null);
            return;
        }
        zzbn formLoader = zza.zza(drawerBaseActivity).zzc();
        zzcr.zza();
        // Otherwise the form is loaded, and both callback wrappers share the same
        // ConsentFormHandler.
        formLoader.zzb(new zzbl(drawerBaseActivity, consentFormHandler), new zzbm(consentFormHandler));
    }
}
