package callback;

import ads.DismissListener;

import app.thickness.InputFragment;
import app.thickness.OutputFragment;

import util.AdState;

/**
 * Shows the results once the interstitial is dismissed, or at once when none was shown.
 */
public final class ShowResultsListener implements DismissListener {
    public final InputFragment fragment;

    public ShowResultsListener(InputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        // The activity is read when the dismissal comes, not when the listener was made.
        AdState.showFragment(fragment.getActivity(), new OutputFragment());
    }
}
