// Stand-in for the consent SDK's process-wide consent information and form loader.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public class zza {
    private static final zza instance = new zza();
    private final zzj consentInformation = new zzj();
    private final zzbn formLoader = new zzbn();

    public static zza zza(Context context) {
        return instance;
    }

    public zzj zzb() {
        return consentInformation;
    }

    public zzbn zzc() {
        return formLoader;
    }
}
