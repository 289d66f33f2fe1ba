/*
 * Switches the input screen between metric and inch units when the radio group changes. Each
 * change clears all six fields. For the mm or in button it then rewrites the field hints, stores
 * the unit in fragment.selection and in the AppState unit strings, and sets the title and fraction
 * note. Hints depend on AppState.shapeType, so the shape must be chosen before units are switched.
 */
package app.thickness;

import android.view.View;
import android.widget.RadioGroup;

import com.pelmevik.Pressure_Vessel_Thickness_Calculator.R;

import state.AppState;

public final class UnitChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final InputFragment fragment;

    public UnitChangeListener(InputFragment inputFragment) {
        this.fragment = inputFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        InputFragment inputFragment = this.fragment;
        // Nothing converts entered numbers between units, so the fields are cleared to stop a
        // value typed in one unit being read in the other.
        inputFragment.binding.internalPressureInput.setText("");
        inputFragment.binding.materialStressInput.setText("");
        inputFragment.binding.diameterInput.setText("");
        inputFragment.binding.jointEfficiencyInput.setText("");
        inputFragment.binding.corrosionAllowanceInput.setText("");
        inputFragment.binding.headAngleInput.setText("");
        // Any checked ID other than rb_mm and rb_in leaves only the clearing done; hints,
        // selection and AppState stay as they were.
        if (i == R.id.rb_mm) {
            // Shape 4 relabels the diameter field as crown radius and the sixth field as knuckle
            // radius; every other shape keeps inside diameter and cone angle.
            if (AppState.shapeType == 4) {
                inputFragment.binding.internalPressureInput.setHint("Internal Pressure in MPa");
                inputFragment.binding.materialStressInput.setHint("Stress Value of Material in MPa");
                inputFragment.binding.diameterInput.setHint("Crown Radius in mm");
                inputFragment.binding.jointEfficiencyInput.setHint("Joint Efficiency");
                inputFragment.binding.corrosionAllowanceInput.setHint("Corrosion Allowance in mm");
                inputFragment.binding.headAngleInput.setHint("Knuckle Radius in mm.");
            } else {
                inputFragment.binding.internalPressureInput.setHint("Internal Pressure in MPa");
                inputFragment.binding.materialStressInput.setHint("Stress Value of Material in MPa");
                inputFragment.binding.diameterInput.setHint("Inside Diameter in mm");
                inputFragment.binding.jointEfficiencyInput.setHint("Joint Efficiency");
                inputFragment.binding.corrosionAllowanceInput.setHint("Corrosion Allowance in mm");
                inputFragment.binding.headAngleInput.setHint("Cone Angle in Deg.");
            }
            // selection 1 marks mm; CalculateClickListener's reset reads it to decide whether to
            // restore the fraction chart text.
            inputFragment.selection = 1;
            AppState.unitLabel = " mm";
            AppState.pressureUnit = " Mpa";
            AppState.fractionNote = "";
            // Title text comes from a separate string resource for each unit.
            inputFragment.binding.inputTitleText.setText(inputFragment.getText(R.string.enter_input_mm));
            // GONE here and VISIBLE for inches, so the fraction note
            // appears only in inch mode.
            inputFragment.binding.fractionNoteText.setVisibility(View.GONE);
            return;
        }
        if (i == R.id.rb_in) {
            if (AppState.shapeType == 4) {
                inputFragment.binding.internalPressureInput.setHint("Internal Pressure in PSI");
                inputFragment.binding.materialStressInput.setHint("Stress Value of Material in PSI");
                inputFragment.binding.diameterInput.setHint("Crown Radius in inches");
                inputFragment.binding.jointEfficiencyInput.setHint("Joint Efficiency");
                inputFragment.binding.corrosionAllowanceInput.setHint("Corrosion Allowance in inches");
                inputFragment.binding.headAngleInput.setHint("Knuckle Radius in inches.");
            } else {
                inputFragment.binding.internalPressureInput.setHint("Internal Pressure in PSI");
                inputFragment.binding.materialStressInput.setHint("Stress Value of Material in PSI");
                inputFragment.binding.diameterInput.setHint("Inside Diameter in inches");
                inputFragment.binding.jointEfficiencyInput.setHint("Joint Efficiency");
                inputFragment.binding.corrosionAllowanceInput.setHint("Corrosion Allowance in inches");
                inputFragment.binding.headAngleInput.setHint("Cone Angle in Deg.");
            }
            // selection 2 marks inches, the value CalculateClickListener checks when resetting.
            inputFragment.selection = 2;
            AppState.unitLabel = " in";
            AppState.pressureUnit = " PSI";
            // The note's own example, 1.25 in being 1 1/4 in, shows how the decimal part maps to a
            // fraction through the chart.
            AppState.fractionNote = "Please refer Decimal Fraction Chart by Clicking on help icon from top menu-bar to know fractional inches for value after Decimal Place. Eg. 1.25 in = 1 - 1/4 Inches. Here 0.25 correspond to 1/4 using Decimal Fraction Chart.";
            inputFragment.binding.inputTitleText.setText(inputFragment.getText(R.string.enter_input));
            inputFragment.binding.fractionNoteText.setVisibility(View.VISIBLE);
            // The note text is set again on each switch to inches, since it may have been blanked
            // while in mm mode.
            inputFragment.binding.fractionNoteText.setText(inputFragment.getText(R.string.fraction_chart));
        }
    }
}
