/*
 * Handles the input screen's two buttons. Action 0 checks and parses the fields into
 * InputFragment's static values and then calls showAd; any other action resets the form. Which
 * fields are required depends on AppState.shapeType, which ModeClickListener sets: shapes 1 to 3
 * need five values, and shapes 4 and 5 also need the head angle field. Empty fields and
 * unparseable text each show their own AppState message and stop before showAd.
 */
package app.thickness;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pelmevik.Pressure_Vessel_Thickness_Calculator.R;

import state.AppState;
import util.AdState;

public final class CalculateClickListener implements View.OnClickListener {

    /**
     * 0 selects the calculate branch; every other value selects the reset branch.
     */
    public final int action;
    public final InputFragment fragment;

    public CalculateClickListener(InputFragment inputFragment, int i) {
        this.action = i;
        this.fragment = inputFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                InputFragment inputFragment = this.fragment;
                // Hides the soft keyboard using the clicked view's window token; a null view skips
                // only this step.
                if (view != null) {
                    ((InputMethodManager) inputFragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                }
                int i = AppState.shapeType;
                if (i != 1 && i != 2 && i != 3) {
                    // Any shape outside 1 to 5, such as the 0 that MenuFragment sets on the menu
                    // screen, reopens a fresh InputFragment instead of calculating.
                    if (i != 4 && i != 5) {
                        AdState.showFragment(inputFragment.getActivity(), new InputFragment());
                        break;
                    } else if (!inputFragment.binding.internalPressureInput.getText().toString().isEmpty() && !inputFragment.binding.materialStressInput.getText().toString().isEmpty() && !inputFragment.binding.diameterInput.getText().toString().isEmpty() && !inputFragment.binding.jointEfficiencyInput.getText().toString().isEmpty() && !inputFragment.binding.corrosionAllowanceInput.getText().toString().isEmpty() && !inputFragment.binding.headAngleInput.getText().toString().isEmpty()) {
                        try {
                            // Values are written straight into static fields of InputFragment, so
                            // they outlive this fragment instance and are shared with whatever
                            // reads them after showAd.
                            InputFragment.internalPressure = Double.parseDouble(inputFragment.binding.internalPressureInput.getText().toString());
                            InputFragment.materialStress = Double.parseDouble(inputFragment.binding.materialStressInput.getText().toString());
                            InputFragment.diameter = Double.parseDouble(inputFragment.binding.diameterInput.getText().toString());
                            InputFragment.jointEfficiency = Double.parseDouble(inputFragment.binding.jointEfficiencyInput.getText().toString());
                            InputFragment.corrosionAllowance = Double.parseDouble(inputFragment.binding.corrosionAllowanceInput.getText().toString());
                            // Only shapes 4 and 5 read the sixth field; for shape 4 its hint in
                            // UnitChangeListener calls it the knuckle radius, and for other shapes
                            // the cone angle.
                            InputFragment.headAngle = Double.parseDouble(inputFragment.binding.headAngleInput.getText().toString());
                        } catch (NumberFormatException e) {
                            // A field that holds only "." or "-" is not empty, yet no number.
                            AppState.showInvalidNumbersMessage(inputFragment.getActivity());
                            break;
                        }
                        // showAd runs only after every value has parsed. If a parse fails partway,
                        // the fields assigned before it are already overwritten; the catch shows its message.
                        inputFragment.showAd();
                        break;
                    } else {
                        AppState.showEmptyFieldsMessage(inputFragment.getActivity());
                        break;
                    }
                } else if (!inputFragment.binding.internalPressureInput.getText().toString().isEmpty() && !inputFragment.binding.materialStressInput.getText().toString().isEmpty() && !inputFragment.binding.diameterInput.getText().toString().isEmpty() && !inputFragment.binding.jointEfficiencyInput.getText().toString().isEmpty() && !inputFragment.binding.corrosionAllowanceInput.getText().toString().isEmpty()) {
                    try {
                        InputFragment.internalPressure = Double.parseDouble(inputFragment.binding.internalPressureInput.getText().toString());
                        InputFragment.materialStress = Double.parseDouble(inputFragment.binding.materialStressInput.getText().toString());
                        InputFragment.diameter = Double.parseDouble(inputFragment.binding.diameterInput.getText().toString());
                        InputFragment.jointEfficiency = Double.parseDouble(inputFragment.binding.jointEfficiencyInput.getText().toString());
                        InputFragment.corrosionAllowance = Double.parseDouble(inputFragment.binding.corrosionAllowanceInput.getText().toString());
                    } catch (NumberFormatException e) {
                        AppState.showInvalidNumbersMessage(inputFragment.getActivity());
                        break;
                    }
                    // Texts such as NaN or Infinity are accepted by parseDouble and reach showAd.
                    inputFragment.showAd();
                    break;
                } else {
                    AppState.showEmptyFieldsMessage(inputFragment.getActivity());
                    break;
                }
            default:
                InputFragment inputFragment2 = this.fragment;
                if (view != null) {
                    ((InputMethodManager) inputFragment2.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                }
                // Resets the unit radio buttons to the default one and clears all six inputs,
                // including the head angle field that shapes 1 to 3 do not use.
                inputFragment2.binding.alternateUnitButton.setChecked(false);
                inputFragment2.binding.defaultUnitButton.setChecked(true);
                inputFragment2.binding.internalPressureInput.setText("");
                inputFragment2.binding.materialStressInput.setText("");
                inputFragment2.binding.diameterInput.setText("");
                inputFragment2.binding.jointEfficiencyInput.setText("");
                inputFragment2.binding.corrosionAllowanceInput.setText("");
                inputFragment2.binding.headAngleInput.setText("");
                // selection is 2 after UnitChangeListener has chosen inches, so the fraction chart
                // text is put back in inch mode and blanked otherwise.
                if (inputFragment2.selection == 2) {
                    inputFragment2.binding.fractionNoteText.setText(inputFragment2.getText(R.string.fraction_chart));
                    break;
                } else {
                    inputFragment2.binding.fractionNoteText.setText("");
                    break;
                }
        }
    }
}
