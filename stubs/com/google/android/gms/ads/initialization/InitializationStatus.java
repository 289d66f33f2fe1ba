// Stand-in for the ads SDK's initialization status; the app never reads it.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
