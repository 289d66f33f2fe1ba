/*
 * Builds the shape menu. It inflates five cards, checks that each one exists, and wires them to
 * ModeClickListener instances with indexes 0 to 4, which choose the shape and open InputFragment.
 * Each time the menu is shown, it resets AppState.shapeType to 0, meaning no shape is chosen.
 */
package app.thickness;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.pelmevik.Pressure_Vessel_Thickness_Calculator.DrawerBaseActivity;
import com.pelmevik.Pressure_Vessel_Thickness_Calculator.R;

import databinding.MenuBinding;
import state.AppState;
import util.AdState;

public class MenuFragment extends Fragment {

    /**
     * Set only by onCreateView; onViewCreated relies on it being non-null.
     */
    public MenuBinding binding;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // i always holds the ID of the card being looked up, so when a lookup returns null the
        // exception names that card, for example card_elliptical if the first two were found.
        int i = R.id.card_conical;
        View rootView = layoutInflater.inflate(R.layout.fragment_menu, viewGroup, false);
        CardView cardView = (CardView) AdState.findChildViewById(rootView, R.id.card_conical);
        if (cardView != null) {
            i = R.id.card_cylindrical;
            CardView cardView2 = (CardView) AdState.findChildViewById(rootView, R.id.card_cylindrical);
            if (cardView2 != null) {
                i = R.id.card_elliptical;
                CardView cardView3 = (CardView) AdState.findChildViewById(rootView, R.id.card_elliptical);
                if (cardView3 != null) {
                    i = R.id.card_spherical;
                    CardView cardView4 = (CardView) AdState.findChildViewById(rootView, R.id.card_spherical);
                    if (cardView4 != null) {
                        i = R.id.card_torispherical;
                        CardView cardView5 = (CardView) AdState.findChildViewById(rootView, R.id.card_torispherical);
                        if (cardView5 != null) {
                            // The layout root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            this.binding = new MenuBinding((LinearLayout) rootView, cardView, cardView2, cardView3, cardView4, cardView5);
                            return rootView;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((DrawerBaseActivity) requireActivity()).setToolbarTitle("PV Thickness Calculator");
        // The reset to 0 makes CalculateClickListener reopen the input screen rather than
        // calculate if no card was tapped.
        AppState.shapeType = 0;
        // Card order maps to shapeType: index 0 becomes shape 1, and so on up to index 4, which
        // becomes shape 5.
        this.binding.firstCard.setOnClickListener(new ModeClickListener(this, 0));
        this.binding.secondCard.setOnClickListener(new ModeClickListener(this, 1));
        this.binding.thirdCard.setOnClickListener(new ModeClickListener(this, 2));
        this.binding.fourthCard.setOnClickListener(new ModeClickListener(this, 3));
        this.binding.fifthCard.setOnClickListener(new ModeClickListener(this, 4));
    }
}
