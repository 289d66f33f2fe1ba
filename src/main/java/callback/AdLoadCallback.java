package callback;

import android.util.Log;

import ads.DismissListener;

import consent.ConsentError;
import consent.ConsentFormListener;

/**
 * Listener for the loads that no screen waits on. Tags 3 and 5 load the first interstitial, whose
 * dismissal needs nothing; tag 4 receives a failed consent update, which is only logged.
 */
public final class AdLoadCallback implements DismissListener, ConsentFormListener {
    /**
     * Tells which load this listener serves: 3 and 5 for the interstitial, 4 for the consent
     * update.
     */
    public final int tag;

    public AdLoadCallback(int tag) {
        this.tag = tag;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void handleFormError(ConsentError consentError) {
        // The error is only logged, under the tag "GDPR".
        Log.w("GDPR", "Consent update error: " + consentError.reason);
    }
}
