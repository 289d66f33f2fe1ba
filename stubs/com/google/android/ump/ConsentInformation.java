// Stand-in for the consent SDK's consent information.
package com.google.android.ump;

import android.app.Activity;

import consent.ConsentFormListener;
import consent.ConsentInfoListener;
import consent.ConsentParams;

/**
 * Only two methods here, unlike the SDK's interface, which also declares getConsentStatus and
 * reset.
 */
public interface ConsentInformation {
    void requestConsentInfoUpdate(Activity activity, ConsentParams params, ConsentInfoListener successListener, ConsentFormListener failureListener);

    boolean canRequestAds();
}
