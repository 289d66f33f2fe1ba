// Stand-in for the ads SDK's banner view: a plain "Ad" box that appears once loaded and reports
// taps as ad clicks.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdView extends TextView {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setVisibility(View.GONE);
        setOnClickListener(view -> listener.onAdClicked());
    }

    public void setAdUnitId(String adUnitId) {
        // Every unit gets the same placeholder.
    }

    public void setAdSize(AdSize adSize) {
        setHeight(Math.round(adSize.heightDp * getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener adListener) {
        this.listener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // Always loads, one main-looper task later; the SDK can fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            setVisibility(View.VISIBLE);
            listener.onAdLoaded();
        });
    }
}
