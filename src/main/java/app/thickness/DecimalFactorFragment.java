/*
 * Shows the decimal factor screen by inflating its layout and, once the view exists, setting the
 * host activity's toolbar title.
 */
package app.thickness;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pelmevik.Pressure_Vessel_Thickness_Calculator.DrawerBaseActivity;
import com.pelmevik.Pressure_Vessel_Thickness_Calculator.R;

public class DecimalFactorFragment extends Fragment {

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fragment_decimal_factor, viewGroup, false);
        // Inflating with attachToRoot false returns the new root view, which the fragment
        // framework then attaches itself.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return rootView;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        // The host must be a DrawerBaseActivity, or the title cast that follows throws
        // ClassCastException.
        super.onViewCreated(view, bundle);
        ((DrawerBaseActivity) requireActivity()).setToolbarTitle("Decimal Factor");
    }
}
