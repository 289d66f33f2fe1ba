/*
 * Splash screen that shows splash_activity full screen and starts a SplashThread with this
 * activity. It monitors the network like the drawer activity: the callback is registered on create
 * and resume and unregistered on stop.
 */
package com.pelmevik.Pressure_Vessel_Thickness_Calculator;

import network.NetworkMonitor;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import appcompat.CompatActivity;

import app.thickness.SplashThread;

public class SplashActivity extends CompatActivity {
  public NetworkMonitor networkMonitor;

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);

    setContentView(R.layout.splash_activity);
    
    networkMonitor = new NetworkMonitor(this);
    networkMonitor.register();

    Window window = getWindow();
    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

    // Started last, after the layout, monitor and full-screen flag are set.
    new SplashThread(this).start();
  }

  @Override
  public final void onResume() {
    super.onResume();
    networkMonitor.register();
  }

  @Override
  public final void onStop() {
    super.onStop();
    if (networkMonitor != null) {
      networkMonitor.connectivityManager.unregisterNetworkCallback(networkMonitor.callback);
    }
  }
}
