// Stand-in for the consent SDK's form-load failure callback (the stand-in loader never fails).
package com.google.android.gms.internal.consent_sdk;

import consent.ConsentError;
import consent.ConsentFormListener;

public class zzbm {
    private final ConsentFormListener listener;

    public zzbm(ConsentFormListener listener) {
        this.listener = listener;
    }

    public void onFormLoadFailure(ConsentError error) {
        listener.handleFormError(error);
    }
}
