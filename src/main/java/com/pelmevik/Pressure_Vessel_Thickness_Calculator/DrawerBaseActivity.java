/*
 * Main drawer activity. On creation it starts network monitoring and sets up banner, app-open and
 * interstitial ads, gated on a stored GDPR consent flag. It then installs the toolbar as the
 * action bar, wires a drawer toggle and shows the menu fragment as the first screen. Options items
 * open a decimal-factor screen or an explanation dialog, and showFragment swaps content in
 * fragment_container. onRestart shows a loaded app-open ad when no full-screen ad is up, and the
 * network callback is registered on create and resume and unregistered on stop.
 */
package com.pelmevik.Pressure_Vessel_Thickness_Calculator;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import appcompat.CompatActivity;
import appcompat.CompatDelegate;
import appcompat.DecorBar;
import appcompat.DialogParams;
import appcompat.DrawerToggle;
import appcompat.ToggleDelegate;
import appcompat.ToolbarBar;

import callback.AdLoadCallback;

import consent.ConsentParams;

import dialog.AlertBuilder;

import navigation.DrawerItemListener;

import network.NetworkMonitor;

import app.thickness.BackCallback;
import app.thickness.CancelDialogListener;
import app.thickness.ConsentUpdateHandler;
import app.thickness.DecimalFactorFragment;
import app.thickness.MenuFragment;

import ads.AppOpenAdManager;
import ads.BannerAdManager;
import ads.FullScreenCallback;
import ads.InterstitialAdManager;

import ui.ActionBar;

public class DrawerBaseActivity extends CompatActivity {
  public DrawerLayout drawerLayout;
  public NavigationView navigationView;
  public Toolbar toolbar;
  /**
   * Created in onCreate before the consent check, so they exist whichever branch runs; onRestart
   * reads appOpenAdManager without a null check.
   */
  public AppOpenAdManager appOpenAdManager;
  public BannerAdManager bannerAd;
  public NetworkMonitor networkMonitor;

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);

    setContentView(R.layout.activity_drawer);
    
    networkMonitor = new NetworkMonitor(this);
    // onResume registers again after this; onStop unregisters the callback directly through the
    // monitor's connectivityManager.
    networkMonitor.register();

    // Mode 0 is a private preferences file; the flag defaults to false, so a first run takes the
    // consent path.
    SharedPreferences sharedPref = getSharedPreferences("GDPRPrefs", 0);
    boolean complete = sharedPref.getBoolean("gdpr_consent", false);

    LinearLayout adContainer = findViewById(R.id.banner_container);
    bannerAd = new BannerAdManager(this, adContainer);
    appOpenAdManager = new AppOpenAdManager(this);
    
    // Without stored consent no ads load here; a consent info update is requested,
    // ConsentUpdateHandler receives success and AdLoadCallback(4) receives failure.
    if (!complete) {
      ConsentParams requestParams = new ConsentParams();
      ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
      AdLoadCallback failureHandler = new AdLoadCallback(4); 
      ConsentUpdateHandler consentUpdateHandler = new ConsentUpdateHandler(this, consentInformation); 

      consentInformation.
        requestConsentInfoUpdate(this, requestParams, consentUpdateHandler, failureHandler);
    } // end if
    else {
      // With consent stored, all three ad types start loading at once.
      bannerAd.loadBanner();
      appOpenAdManager.loadAd();
      InterstitialAdManager.getInstance(new AdLoadCallback(3)).loadInterstitial(this);
    } // end else
    
    drawerLayout = findViewById(R.id.drawer_layout);
    navigationView = findViewById(R.id.nav_view);
    toolbar = findViewById(R.id.toolbar);
    
    // Installs the toolbar as this activity's action bar.
    CompatDelegate delegate = getCompatDelegate();
    // The whole toolbar setup is skipped unless the delegate's host is an Activity.
    if (delegate.host instanceof Activity) {
      delegate.ensureDecorBar();
      ActionBar currentBar = delegate.actionBar;
      // A window-decor action bar would conflict with the toolbar, so the theme must disable it.
      if (currentBar instanceof DecorBar) {
        throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
      }
      // The cached inflater is cleared and the old bar released before the new bar is set.
      delegate.menuInflater = null;
      if (currentBar != null) {
        currentBar.release();
      }
      delegate.actionBar = null;
      if (toolbar != null) {
        Object host = delegate.host;
        // Because this block runs only for an Activity host, the title comes from the activity's
        // getTitle rather than delegate.title.
        ToolbarBar toolbarBar = new ToolbarBar(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.title, delegate.windowCallback);
        delegate.actionBar = toolbarBar;
        // Points the window callback's menu hook at the new bar; with no toolbar the hook is
        // cleared.
        delegate.windowCallback.menuCallback = toolbarBar.menuCallback;
        toolbar.setBackInvokedCallbackEnabled(true);
      } else {
        delegate.windowCallback.menuCallback = null;
      }
      // Asks for the options menu to be rebuilt now that the bar has changed.
      delegate.invalidateMenu();
    }

    DrawerToggle toggle = new DrawerToggle(this, drawerLayout, toolbar);
    drawerLayout.addDrawerListener(toggle);

    // Syncs the toggle's indicator with the drawer's current state.
    DrawerLayout toggleDrawer = toggle.drawerLayout;
    if (toggleDrawer.isDrawerOpen(GravityCompat.START)) {
      // Position 1.0 draws the indicator in its open state and 0.0 in its closed state.
      toggle.setPosition(1.0F);
    } else {
      toggle.setPosition(0.0F);
    }
    // An open drawer gets the close description, because closing is the available action.
    int description = toggleDrawer.isDrawerOpen(GravityCompat.START) ? toggle.closeDescription : toggle.openDescription;
    ToggleDelegate toggleDelegate = toggle.delegate;
    // The warning is logged at most once per toggle, since warnedMissingIcon stays true afterward.
    if (!toggle.warnedMissingIcon && !toggleDelegate.isIndicatorVisible()) {
      Log.w("ActionBarDrawerToggle",
              "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
      toggle.warnedMissingIcon = true;
    }
    toggleDelegate.setIndicator(toggle.indicator, description);
    
    navigationView.setNavigationItemSelectedListener(new DrawerItemListener(this));
    setToolbarTitle("Home");
    MenuFragment menuFragment = new MenuFragment();
    // Entry value 0 adds the fragment without a back stack entry, so Back does not return to an
    // empty container.
    showFragment(menuFragment, 0); // First Insert The Menu Fragment

    // Tied to this activity's lifecycle, so the callback is active only while the activity is
    // started.
    getBackDispatcher().addCallback(this, new BackCallback(this));
  }

  @Override
  public final boolean onCreateOptionsMenu(@NonNull Menu menu) {
    getMenuInflater().inflate(R.menu.opt_menu, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
    int id = item.getItemId();

    // No early return here, so this falls through to the cust_adss check and then to super.
    if (id == R.id.omen_fd) {
      DecimalFactorFragment fragment = new DecimalFactorFragment();
      showFragment(fragment, 4);
    }
    if (id == R.id.cust_adss) {
      AlertBuilder alert = new AlertBuilder(this);

      DialogParams params = alert.params;
      params.title = "Why Ads";
      params.message = "We are rely on Advertising to help fund for maintaining this App. If you don't like Advertising you can get Ads Free Version of this App from side menu options. Thanks for Your Support.";

      params.cancelable = true;
      // The same listener handles the only button, "Dismiss".
      CancelDialogListener canceled = new CancelDialogListener(0);

      params.positiveText = "Dismiss";
      params.positiveListener = canceled;

      alert.create().show();
      // Returning true marks the item as handled, so super is not called.
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void onRestart() {
    super.onRestart();
    // Shows only when neither the app-open ad nor an interstitial is showing and an app-open ad is
    // loaded.
    if (!appOpenAdManager.showing && !InterstitialAdManager.showing && 
      appOpenAdManager.ad != null && !appOpenAdManager.showing) {
      FullScreenContentCallback showCallback = new FullScreenCallback(appOpenAdManager, 1);
      appOpenAdManager.ad.show(appOpenAdManager.activity);
      // The flag is set right after show, before the content callback is attached.
      appOpenAdManager.showing = true;
      appOpenAdManager.ad.setFullScreenContentCallback(showCallback);
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    networkMonitor.register();
  }

  @Override
  public final void onStop() {
    super.onStop();
    // Guards against onStop running when onCreate never set the monitor.
    if (networkMonitor != null) {
      networkMonitor.connectivityManager.unregisterNetworkCallback(networkMonitor.callback);
    }
  }

  public final void setToolbarTitle(String title) {
    // With no compat action bar the title is silently ignored.
    if (getCompatActionBar() != null) {
      getCompatActionBar().setTitle(title);
    }
  }

  public final void openUrl(String url) {      
    // Any exception is logged and swallowed, for example when no app can open the URI.
    try {
      Uri uri = Uri.parse(url);
      
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);

      startActivity(intent);
    } // end try block
    catch (Exception e) {
      Log.e("DrawerBaseActivity", "App Share Method Error", e);
    }
  }

  public final void showFragment(Fragment fragment, int backStackEntry) {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();

    // Zero, used for the first screen, adds the fragment and pops to a "Home" state; other values
    // replace it and add it to the back stack.
    if (backStackEntry == 0) {
      String tag = null;
      transaction.add(R.id.fragment_container, fragment, tag);
      // With flag 0 this pops entries above the one named "Home" and keeps that entry; if no such
      // entry exists, nothing is popped.
      fragmentManager.popBackStack("Home", 0);
    } // end if 
    else {
      String tag = null;
      transaction.replace(R.id.fragment_container, fragment, tag);
      // A null name leaves the entry unnamed, so Back undoes this replace.
      transaction.addToBackStack(tag);
    }
    // The commit is scheduled, not run at once, and applies to the add or replace above.
    transaction.commit();
  }
}
