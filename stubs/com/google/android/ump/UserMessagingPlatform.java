// Stand-in for the consent SDK's entry point.
package com.google.android.ump;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zza;

public class UserMessagingPlatform {
    /**
     * The process-wide consent information (a zzj, which the callers cast to).
     */
    public static ConsentInformation getConsentInformation(Context context) {
        return zza.zza(context).zzb();
    }
}
