// Stand-in for the ads SDK's banner size; every banner is 50 dp high.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    final int heightDp;

    AdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    /**
     * Ignores the width, which the SDK uses to size the banner.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize(50);
    }
}
