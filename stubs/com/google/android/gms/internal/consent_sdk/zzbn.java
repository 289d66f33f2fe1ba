// Stand-in for the consent SDK's form loader: every load succeeds (posted), with no network.
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

public class zzbn {
    public void zzb(zzbl successListener, zzbm failureListener) {
        new Handler(Looper.getMainLooper()).post(successListener::onFormLoaded);
    }
}
