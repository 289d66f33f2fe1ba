/*
 * Turns a menu card tap into a shape choice: indexes 0 to 3 set AppState.shapeType to 1 to 4, any
 * other index sets 5, and each then shows a new InputFragment.
 */
package app.thickness;

import android.view.View;

import state.AppState;
import util.AdState;

public final class ModeClickListener implements View.OnClickListener {

    public final int index;
    public final MenuFragment fragment;

    public ModeClickListener(MenuFragment menuFragment, int i) {
        this.index = i;
        this.fragment = menuFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // shapeType is set before the fragment is shown, because CalculateClickListener and
        // UnitChangeListener read it on the new screen to decide which fields are required and
        // which hints to show.
        switch (this.index) {
            case 0:
                MenuFragment menuFragment = this.fragment;
                AppState.shapeType = 1;
                AdState.showFragment(menuFragment.getActivity(), new InputFragment());
                break;
            case 1:
                MenuFragment menuFragment2 = this.fragment;
                AppState.shapeType = 2;
                AdState.showFragment(menuFragment2.getActivity(), new InputFragment());
                break;
            case 2:
                MenuFragment menuFragment3 = this.fragment;
                AppState.shapeType = 3;
                AdState.showFragment(menuFragment3.getActivity(), new InputFragment());
                break;
            case 3:
                MenuFragment menuFragment4 = this.fragment;
                AppState.shapeType = 4;
                AdState.showFragment(menuFragment4.getActivity(), new InputFragment());
                break;
            // Indexes above 3, not only 4, land here and choose shape 5.
            default:
                MenuFragment menuFragment5 = this.fragment;
                AppState.shapeType = 5;
                AdState.showFragment(menuFragment5.getActivity(), new InputFragment());
                break;
        }
    }
}
