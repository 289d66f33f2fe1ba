/*
 * Drives the main activity under Robolectric to check ad behaviour: ads start only once consent is
 * stored or obtained, the banner then holds one child, an app-open ad is shown on restart, every
 * third calculation shows and replaces the interstitial, five banner clicks stop ads across a
 * restart, and failed loads retry a bounded number of times. Each test starts from
 * AppTestSupport.reset, and most steps idle the main looper because ad loads and fragment changes
 * are posted there rather than done at once.
 */
package app.thickness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.pelmevik.Pressure_Vessel_Thickness_Calculator.DrawerBaseActivity;
import com.pelmevik.Pressure_Vessel_Thickness_Calculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import ads.AppOpenLoadCallback;
import ads.BannerListener;
import ads.InterstitialAdManager;
import util.AdState;

/** Consent, then banner, app-open and interstitial ads, and the rules that stop or retry them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    ActivityController<DrawerBaseActivity> controller;
    DrawerBaseActivity activity;

    /**
     * Static ad state outlives a test, so it is cleared before each one.
     */
    @Before
    public void reset() {
        AppTestSupport.reset();
    }

    void start() {
        // setup runs create, start and resume; idle then lets the posted consent steps and ad
        // loads finish.
        controller = Robolectric.buildActivity(DrawerBaseActivity.class).setup();
        activity = controller.get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Stores the flag the consent flow leaves (firstStartAsksForConsentThenShowsTheBanner checks
     * the same key), and commit writes it before the next start reads it.
     */
    void storeConsent() {
        RuntimeEnvironment.getApplication().getSharedPreferences("GDPRPrefs", 0).edit().putBoolean("gdpr_consent", true).commit();
    }

    LinearLayout banner() {
        return activity.findViewById(R.id.banner_container);
    }

    void calculate() {
        // Pops the whole back stack so each run begins from the menu, whatever the previous
        // calculation left on screen.
        activity.getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        activity.findViewById(R.id.card_cylindrical).performClick();
        idle();
        // Fills all six inputs with 1, including the head-angle field the cylinder card does not
        // show; hidden fields are still found by id.
        for (int id : CalculatorTest.FIELDS) {
            ((EditText) activity.findViewById(id)).setText("1");
        }
        activity.findViewById(R.id.btn_calculate).performClick();
        idle();
    }

    @Test
    public void applicationStartsAdsOnlyWithStoredConsent() {
        // The first onCreate runs with no stored consent and must not start ads; the second, after
        // storeConsent, must.
        RuntimeEnvironment.getApplication().onCreate();
        idle();
        assertFalse(AdState.adsInitialized);
        storeConsent();
        RuntimeEnvironment.getApplication().onCreate();
        idle();
        assertTrue(AdState.adsInitialized);
        // Starting ads also loads the interstitial.
        assertTrue(InterstitialAdManager.instance.loaded);
    }

    @Test
    public void firstStartAsksForConsentThenShowsTheBanner() {
        start();
        assertTrue(activity.getSharedPreferences("GDPRPrefs", 0).getBoolean("gdpr_consent", false));
        assertTrue(AdState.adsInitialized);
        assertEquals(1, banner().getChildCount());
        assertTrue(banner().getChildAt(0).isShown());
    }

    @Test
    public void requiredConsentRunsTheFormFirst() {
        // REQUIRED on this status object makes start run the consent form, which is expected to
        // leave it OBTAINED and then start ads.
        zzj consent = zza.zza(RuntimeEnvironment.getApplication()).zzb();
        consent.status = zzj.Status.REQUIRED;
        start();
        assertEquals(zzj.Status.OBTAINED, consent.status);
        assertTrue(AdState.adsInitialized);
        assertEquals(1, banner().getChildCount());
    }

    @Test
    public void laterStartLoadsEveryAdAndEveryThirdCalculationShowsTheInterstitial() {
        storeConsent();
        start();
        assertEquals(1, banner().getChildCount());
        assertNotNull(activity.appOpenAdManager.ad);
        InterstitialAd first = InterstitialAdManager.instance.ad;
        assertNotNull(first);
        // Two calculations leave the same interstitial; the third shows it and a new one is
        // loaded, so the instance changes, while the output screen is still reached.
        calculate();
        calculate();
        assertEquals(first, InterstitialAdManager.instance.ad);
        calculate();
        assertNotSame(first, InterstitialAdManager.instance.ad);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof OutputFragment);
    }

    @Test
    public void restartShowsTheAppOpenAd() {
        storeConsent();
        start();
        // restart brings the activity back to the foreground with the app-open ad showing; idle
        // lets it close, and a shown ad is used up, so ad becomes null.
        controller.pause().stop().restart();
        assertTrue(activity.appOpenAdManager.showing);
        idle();
        assertFalse(activity.appOpenAdManager.showing);
        assertNull(activity.appOpenAdManager.ad);
    }

    @Test
    public void fiveClicksStopAllAdsAcrossARestart() {
        storeConsent();
        start();
        // Each click on the banner's single child counts once; after the fifth the banner is
        // emptied.
        for (int i = 0; i < 5; i++) {
            assertEquals(1, banner().getChildCount());
            banner().getChildAt(0).performClick();
        }
        assertEquals(0, banner().getChildCount());
        // Clearing the in-memory click count and the interstitial singleton before starting again
        // means the stop has to be kept elsewhere for this test to pass; the new interstitial
        // manager then gets no ad.
        state.AdState.clickCount = 0;
        InterstitialAdManager.instance = null;
        start();
        assertEquals(0, banner().getChildCount());
        assertNull(InterstitialAdManager.instance.ad);
    }

    @Test
    public void failedLoadsAreRetriedFiveTimesAtMost() {
        storeConsent();
        start();
        activity.appOpenAdManager.ad = null;
        AppOpenLoadCallback callback = new AppOpenLoadCallback(activity.appOpenAdManager);
        // Six failures in a row leave retryCount at 5, so the count stops at five however many
        // failures come.
        for (int i = 0; i < 6; i++) {
            callback.onAdFailedToLoad(new LoadAdError(3, "No fill"));
        }
        assertEquals(5, activity.appOpenAdManager.retryCount);
        new BannerListener(activity.bannerAd).onAdFailedToLoad(new LoadAdError(3, "No fill"));
        // Three seconds of looper time let the pending retries run; a load succeeds, giving an ad
        // and a count back at 0, and the banner still ends up with one child after its own failed
        // load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotNull(activity.appOpenAdManager.ad);
        assertEquals(0, activity.appOpenAdManager.retryCount);
        assertEquals(1, banner().getChildCount());
    }
}
