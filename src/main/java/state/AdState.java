package state;

import android.content.Context;

/**
 * Ad click count, kept in SharedPreferences so the click limit survives a restart.
 */
public final class AdState {
    /**
     * Zero until initialize reads the stored value.
     */
    public static int clickCount = 0;

    /**
     * Reads the stored click count.
     */
    public static void initialize(Context context) {
        // Mode 0 is MODE_PRIVATE; a missing key reads as 0.
        clickCount = context.getSharedPreferences("AdPrefs", 0).getInt("click_count", 0);
    }

    /**
     * Stores the current click count.
     */
    public static void recordClick(Context context) {
        // Stores clickCount as it is now; apply writes in the background, so the value may not be
        // on disk yet when this returns.
        context.getSharedPreferences("AdPrefs", 0).edit().putInt("click_count", clickCount).apply();
    }
}
