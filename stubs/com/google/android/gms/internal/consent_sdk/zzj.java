// Stand-in for the consent SDK's consent information: updates succeed, with no network.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;

import consent.ConsentFormListener;
import consent.ConsentInfoListener;
import consent.ConsentParams;

public class zzj implements ConsentInformation {
    public enum Status { NOT_REQUIRED, REQUIRED, OBTAINED }

    /**
     * The test's switch, kept for the process: REQUIRED makes the form path run, NOT_REQUIRED
     * resets. The form sets OBTAINED.
     */
    public Status status = Status.NOT_REQUIRED;

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentParams params, ConsentInfoListener successListener, ConsentFormListener failureListener) {
        new Handler(Looper.getMainLooper()).post(successListener::onConsentInfoUpdateSuccess);
    }

    @Override
    public boolean canRequestAds() {
        return status != Status.REQUIRED;
    }
}
