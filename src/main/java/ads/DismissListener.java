/*
 * Callback fired when an interstitial closes, fails to show or fails to load.
 */
package ads;

public interface DismissListener {
    void onDismiss();
}
