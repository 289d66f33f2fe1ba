/*
 * At app start, initializes Mobile Ads only when GDPR consent was stored and AdState reports ads
 * not yet initialized; AdsInitListener(this, 1) receives completion.
 */
package com.pelmevik.Pressure_Vessel_Thickness_Calculator;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.ads.MobileAds;

import util.AdState;

import app.thickness.AdsInitListener;

public class MyApplication extends Application {
  public static final int initialState = 0;
  @Override
  public final void onCreate() {
    super.onCreate();

    // initialState 0 opens the same private preferences file the activities read.
    SharedPreferences prefs = getSharedPreferences("GDPRPrefs", initialState);
    boolean myConsent = prefs.getBoolean("gdpr_consent", false);

    if (myConsent && !AdState.adsInitialized) {
      AdsInitListener listener = new AdsInitListener(this, 1);
      MobileAds.initialize(this, listener);
      return;
    }
  }
}
