/*
 * Resets the static fields the ad code keeps across tests, and the consent status, to their
 * starting values so one test's ads, counters or consent do not carry into the next.
 */
package app.thickness;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;

import org.robolectric.RuntimeEnvironment;

import ads.InterstitialAdManager;

/** Clears the process-wide state that one test leaves for the next. */
final class AppTestSupport {
    static void reset() {
        InterstitialAdManager.instance = null;
        InterstitialAdManager.showing = false;
        util.AdState.adsInitialized = false;
        util.AdState.actionCount = 0;
        state.AdState.clickCount = 0;
        // NOT_REQUIRED is the status every test starts from; requiredConsentRunsTheFormFirst sets
        // REQUIRED itself.
        zza.zza(RuntimeEnvironment.getApplication()).zzb().status = zzj.Status.NOT_REQUIRED;
    }
}
