package app.thickness;

import ads.InterstitialAdManager;

/** Clears the process-wide state that one test leaves for the next. */
final class AppTestSupport {
    static void reset() {
        InterstitialAdManager.instance = null;
        InterstitialAdManager.showing = false;
        util.AdState.adsInitialized = false;
        util.AdState.actionCount = 0;
        state.AdState.clickCount = 0;
    }
}
