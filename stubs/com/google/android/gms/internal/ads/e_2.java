// Stand-in for the ads SDK's helper that returns the WindowManager (the caller casts it).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class e_2 {
    public static Object m(Context context) {
        return context.getSystemService(Context.WINDOW_SERVICE);
    }
}
