// Stand-in for the consent SDK's check, before a form load, that this is the main thread.
package com.google.android.gms.internal.consent_sdk;

import android.os.Looper;

public class zzcr {
    public static void zza() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}
