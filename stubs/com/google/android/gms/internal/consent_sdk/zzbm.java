// Stand-in for the consent SDK's form-load failure callback (the stand-in loader never fails).
package com.google.android.gms.internal.consent_sdk;

import consent.ConsentFormListener;

public class zzbm {
    public zzbm(ConsentFormListener listener) {
    }
}
