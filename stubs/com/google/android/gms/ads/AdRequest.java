// Stand-in for the ads SDK's ad request; the app only builds default ones.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
