// Stand-in for the consent SDK's form-loaded callback: shows the form, then dismisses it as if the
// user had consented.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import consent.ConsentFormListener;

public class zzbl {
    private final Activity activity;
    private final ConsentFormListener listener;

    public zzbl(Activity activity, ConsentFormListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The form's dismissal (posted) records consent and ends the step.
     */
    public void onFormLoaded() {
        AlertDialog form = new AlertDialog.Builder(activity).setMessage("Consent form").show();
        new Handler(Looper.getMainLooper()).post(() -> {
            form.dismiss();
            zza.zza(activity).zzb().status = zzj.Status.OBTAINED;
            listener.handleFormError(null);
        });
    }
}
