/*
 * Computes and lists the wall-thickness results for the shape code in AppState.shapeType.
 * onCreateView finds the result list and two labels for an OutputBinding. onViewCreated reads the
 * static inputs on InputFragment and works out design thickness with a formula for that shape. It
 * adds the corrosion allowance to get nominal thickness and stores both values in AppState. It
 * then builds a fresh AppState.resultLines list for the adapter to show. Unit suffixes come from
 * AppState strings that InputFragment sets, and an unknown shape code returns to InputFragment.
 */
package app.thickness;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelmevik.Pressure_Vessel_Thickness_Calculator.DrawerBaseActivity;
import com.pelmevik.Pressure_Vessel_Thickness_Calculator.R;

import adapter.ResultAdapter;
import binding.OutputBinding;
import state.AppState;
import util.AdState;

import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * Result screen. It reads the static inputs from InputFragment, computes design and nominal
 * thickness for AppState.shapeType, and lists inputs and results in order.
 */
public class OutputFragment extends Fragment {

    /**
     * Assigned in onCreateView only after all three views are found. onViewCreated and showResults
     * use it with no null check.
     */
    public OutputBinding binding;
    /**
     * Raw list of display lines. After a valid case it refers to the same list object as
     * AppState.resultLines, so a change made through either name shows in both.
     */
    public ArrayList results;

    // ================= DISPLAY LIST =================
    public final void showResults() {

        // Needs results and binding to be set first. Each call builds a new ResultAdapter over the
        // current list, using the platform's single-text row layout, so the list view shows
        // whatever lines results holds at that moment.
        ResultAdapter adapter = new ResultAdapter(
                requireActivity(),
                android.R.layout.simple_list_item_1,
                results
        );

        binding.resultList.setAdapter(adapter);
    }
    // ===============================================

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {

        View view = inflater.inflate(
                R.layout.fragment_output,
                container,
                false
        );

        // ID of the view currently looked up, reported if it is missing
        int id = R.id.lv_results;
        // Uses the same nested lookup as InputFragment: id moves to the next view before each
        // lookup, so the error below names the first view that is missing.
        ListView resultList = (ListView) AdState.findChildViewById(view, R.id.lv_results);
        if (resultList != null) {
            id = R.id.tv_output_title;
            TextView titleText = (TextView) AdState.findChildViewById(view, R.id.tv_output_title);
            if (titleText != null) {
                id = R.id.tv_output_units;
                TextView unitText = (TextView) AdState.findChildViewById(view, R.id.tv_output_units);
                if (unitText != null) {
                    // The root must be a LinearLayout, since it is cast here and becomes the
                    // binding root.
                    LinearLayout root = (LinearLayout) view;
                    binding = new OutputBinding(root, resultList, titleText, unitText);
                    return root;
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view,
                                    Bundle savedInstanceState) {

        // The superclass call comes first, and the cast below expects a DrawerBaseActivity host.
        super.onViewCreated(view, savedInstanceState);

        ((DrawerBaseActivity) requireActivity())
                .setToolbarTitle("Output Data");

        // Starts empty each time the view is created. Each shape case replaces it, while the
        // default case leaves it empty.
        results = new ArrayList();

        // ================= UNIT LABEL =================
        if (AppState.unitLabel.equals(" mm")) {

            // The heading is picked by an exact match on AppState.unitLabel, leading space
            // included. Any value other than " mm" or " in" leaves the label's layout text
            // unchanged.
            binding.unitText
                    .setText(getText(R.string.results_mm));

        } else if (AppState.unitLabel.equals(" in")) {

            binding.unitText
                    .setText(getText(R.string.results_in));
        }
        // =============================================

        switch (AppState.shapeType) {

            // ================= SHELL =================
            case 1:

                binding.titleText
                        .setText(getText(R.string.title_shell));

                // The inputs come from InputFragment's static fields, so they are whatever was
                // last stored there, not the text now on screen.
                double internalPressureA = InputFragment.internalPressure;
                double materialStressA = InputFragment.materialStress;
                double diameterA = InputFragment.diameter;
                double jointEfficiencyA = InputFragment.jointEfficiency;
                double corrosionAllowanceA = InputFragment.corrosionAllowance;

                // A new list each time, so lines from an earlier calculation are not kept.
                AppState.resultLines = new ArrayList();

                // Shell: t = (D/2)·P / (S·E − 0.6·P). With P = 100, S = 20000, D = 48 and E = 1,
                // this gives 2400 / 19940 ≈ 0.1204. If S·E equals 0.6·P the denominator is zero,
                // and double division gives Infinity or NaN rather than an exception.
                AppState.designThickness =
                        ((diameterA / 2) * internalPressureA)
                                / ((materialStressA * jointEfficiencyA)
                                - (0.6 * internalPressureA));

                // Must follow the design step, because it reads AppState.designThickness. With a
                // corrosion allowance of 0.125: 0.1204 + 0.125 ≈ 0.2454.
                AppState.nominalThickness =
                        AppState.designThickness + corrosionAllowanceA;

                // One shared formatter from AppState is used for every number, so its settings
                // decide how many digits appear.
                NumberFormat shellFormat = AppState.numberFormat;

                String pressureLine =
                        "Internal Pressure = "
                                + shellFormat.format(internalPressureA)
                                + AppState.pressureUnit;

                String stressLine =
                        "Material Stress = "
                                + shellFormat.format(materialStressA)
                                + AppState.pressureUnit;

                String diameterLine =
                        "Inside Diameter = "
                                + shellFormat.format(diameterA)
                                + AppState.unitLabel;

                // Joint efficiency is a plain ratio, so it gets no unit suffix.
                String efficiencyLine =
                        "Joint Efficiency = "
                                + shellFormat.format(jointEfficiencyA);

                String corrosionLine =
                        "Corrosion Allowance = "
                                + shellFormat.format(corrosionAllowanceA)
                                + AppState.unitLabel;

                String designLine =
                        "Design Thickness = "
                                + shellFormat.format(AppState.designThickness)
                                + AppState.unitLabel;

                String nominalLine =
                        "Nominal Thickness = "
                                + shellFormat.format(AppState.nominalThickness)
                                + AppState.unitLabel;

                // Lines appear in this order: heading, the five inputs, design, nominal, then
                // AppState.blankLine, which InputFragment sets to an empty string. That makes nine
                // entries.
                AppState.resultLines.add("Shell Thickness Calculations");
                AppState.resultLines.add(pressureLine);
                AppState.resultLines.add(stressLine);
                AppState.resultLines.add(diameterLine);
                AppState.resultLines.add(efficiencyLine);
                AppState.resultLines.add(corrosionLine);
                AppState.resultLines.add(designLine);
                AppState.resultLines.add(nominalLine);
                AppState.resultLines.add(AppState.blankLine);

                // results now points at the same list, and showResults must come after this
                // assignment so the adapter sees the new lines.
                results = AppState.resultLines;
                showResults();
                break;

            // ================= HEMI =================
            case 2:

                binding.titleText
                        .setText(getText(R.string.title_hemispherical));

                double internalPressureB = InputFragment.internalPressure;
                double materialStressB = InputFragment.materialStress;
                double diameterB = InputFragment.diameter;
                double jointEfficiencyB = InputFragment.jointEfficiency;
                double corrosionAllowanceB = InputFragment.corrosionAllowance;

                AppState.resultLines = new ArrayList();

                // Hemispherical: t = (D/2)·P / (2·S·E − 0.2·P). The shell example's inputs give
                // 2400 / (40000 − 20) = 2400 / 39980 ≈ 0.0600, about half the shell value.
                AppState.designThickness =
                        ((diameterB / 2) * internalPressureB)
                                / ((2 * materialStressB * jointEfficiencyB)
                                - (0.2 * internalPressureB));

                AppState.nominalThickness =
                        AppState.designThickness + corrosionAllowanceB;

                NumberFormat hemiFormat = AppState.numberFormat;

                String pressureLine2 =
                        "Internal Pressure = "
                                + hemiFormat.format(internalPressureB)
                                + AppState.pressureUnit;

                String stressLine2 =
                        "Material Stress = "
                                + hemiFormat.format(materialStressB)
                                + AppState.pressureUnit;

                String diameterLine2 =
                        "Inside Diameter = "
                                + hemiFormat.format(diameterB)
                                + AppState.unitLabel;

                String efficiencyLine2 =
                        "Joint Efficiency = "
                                + hemiFormat.format(jointEfficiencyB);

                String corrosionLine2 =
                        "Corrosion Allowance = "
                                + hemiFormat.format(corrosionAllowanceB)
                                + AppState.unitLabel;

                String designLine2 =
                        "Design Thickness = "
                                + hemiFormat.format(AppState.designThickness)
                                + AppState.unitLabel;

                String nominalLine2 =
                        "Nominal Thickness = "
                                + hemiFormat.format(AppState.nominalThickness)
                                + AppState.unitLabel;

                AppState.resultLines.add("Hemi Head Thickness Calculations");
                AppState.resultLines.add(pressureLine2);
                AppState.resultLines.add(stressLine2);
                AppState.resultLines.add(diameterLine2);
                AppState.resultLines.add(efficiencyLine2);
                AppState.resultLines.add(corrosionLine2);
                AppState.resultLines.add(designLine2);
                AppState.resultLines.add(nominalLine2);
                AppState.resultLines.add(AppState.blankLine);

                results = AppState.resultLines;
                showResults();
                break;



// ================= ELLIPSE =================
            case 3:

                binding.titleText
                        .setText(getText(R.string.title_ellipsoidal));

                double internalPressureC = InputFragment.internalPressure;
                double materialStressC = InputFragment.materialStress;
                double diameterC = InputFragment.diameter;
                double jointEfficiencyC = InputFragment.jointEfficiency;
                double corrosionAllowanceC = InputFragment.corrosionAllowance;

                AppState.resultLines = new ArrayList();

                // Ellipsoidal uses the full diameter: t = P·D / (2·S·E − 0.2·P). The same inputs
                // give 4800 / 39980 ≈ 0.1201, twice the hemispherical value.
                AppState.designThickness =
                        (internalPressureC * diameterC)
                                / ((2 * materialStressC * jointEfficiencyC)
                                - (0.2 * internalPressureC));

                AppState.nominalThickness =
                        AppState.designThickness + corrosionAllowanceC;

                NumberFormat ellipseFormat = AppState.numberFormat;

                String pressureLine3 =
                        "Internal Pressure = "
                                + ellipseFormat.format(internalPressureC)
                                + AppState.pressureUnit;

                String stressLine3 =
                        "Material Stress = "
                                + ellipseFormat.format(materialStressC)
                                + AppState.pressureUnit;

                String diameterLine3 =
                        "Inside Diameter = "
                                + ellipseFormat.format(diameterC)
                                + AppState.unitLabel;

                String efficiencyLine3 =
                        "Joint Efficiency = "
                                + ellipseFormat.format(jointEfficiencyC);

                String corrosionLine3 =
                        "Corrosion Allowance = "
                                + ellipseFormat.format(corrosionAllowanceC)
                                + AppState.unitLabel;

                String designLine3 =
                        "Design Thickness = "
                                + ellipseFormat.format(AppState.designThickness)
                                + AppState.unitLabel;

                String nominalLine3 =
                        "Nominal Thickness = "
                                + ellipseFormat.format(AppState.nominalThickness)
                                + AppState.unitLabel;

                AppState.resultLines.add("Elliptical Head Thickness Calculations");
                AppState.resultLines.add(pressureLine3);
                AppState.resultLines.add(stressLine3);
                AppState.resultLines.add(diameterLine3);
                AppState.resultLines.add(efficiencyLine3);
                AppState.resultLines.add(corrosionLine3);
                AppState.resultLines.add(designLine3);
                AppState.resultLines.add(nominalLine3);
                AppState.resultLines.add(AppState.blankLine);

                results = AppState.resultLines;
                showResults();
                break;

// ================= TORI =================
            case 4:

                binding.titleText
                        .setText(getText(R.string.title_torispherical));

                double internalPressureD = InputFragment.internalPressure;
                double materialStressD = InputFragment.materialStress;
                double diameterD = InputFragment.diameter;
                double jointEfficiencyD = InputFragment.jointEfficiency;
                double corrosionAllowanceD = InputFragment.corrosionAllowance;
                // For this shape headAngle holds the knuckle radius typed into the case-4 box.
                double headAngleD = InputFragment.headAngle;

                AppState.resultLines = new ArrayList();

                // Ratio of crown radius to knuckle radius
                double y = diameterD / headAngleD;

                // The ratio picks the formula. Below 16.66 the factor (√y + 3)/4 is used. A crown
                // of 48 and a knuckle of 3 give y = 16, a factor of (4 + 3)/4 = 1.75, and t =
                // 100·48·1.75 / 39980 ≈ 0.2101 with P = 100, S = 20000 and E = 1. A knuckle radius
                // of 0 with a positive crown radius makes y Infinity, which fails this test.
                if (y < 16.66) {
                    AppState.designThickness =
                            (internalPressureD * diameterD *
                                    ((Math.sqrt(y) + 3.0) * 0.25))
                                    / ((2 * materialStressD * jointEfficiencyD)
                                    - (0.2 * internalPressureD));
                } else {
                    // At or above 16.66 a fixed factor of 0.885 over S·E − 0.1·P is used. A crown
                    // of 48 and a knuckle of 2 give y = 24, and t = 100·48·0.885 / (20000 − 10) =
                    // 4248 / 19990 ≈ 0.2125.
                    AppState.designThickness =
                            (internalPressureD * diameterD * 0.885)
                                    / ((materialStressD * jointEfficiencyD)
                                    - (0.1 * internalPressureD));
                }

                AppState.nominalThickness =
                        AppState.designThickness + corrosionAllowanceD;

                NumberFormat toriFormat = AppState.numberFormat;

                String pressureLine4 =
                        "Internal Pressure = "
                                + toriFormat.format(internalPressureD)
                                + AppState.pressureUnit;

                String stressLine4 =
                        "Material Stress = "
                                + toriFormat.format(materialStressD)
                                + AppState.pressureUnit;

                // The diameter value is labelled as the crown radius here, matching the hint
                // InputFragment shows for case 4.
                String diameterLine4 =
                        "Crown Radius = "
                                + toriFormat.format(diameterD)
                                + AppState.unitLabel;

                String efficiencyLine4 =
                        "Joint Efficiency = "
                                + toriFormat.format(jointEfficiencyD);

                String corrosionLine4 =
                        "Corrosion Allowance = "
                                + toriFormat.format(corrosionAllowanceD)
                                + AppState.unitLabel;

                String headAngleLine =
                        "Knuckle Radius = "
                                + toriFormat.format(headAngleD)
                                + AppState.unitLabel;

                String designLine4 =
                        "Design Thickness = "
                                + toriFormat.format(AppState.designThickness)
                                + AppState.unitLabel;

                String nominalLine4 =
                        "Nominal Thickness = "
                                + toriFormat.format(AppState.nominalThickness)
                                + AppState.unitLabel;

                // The extra knuckle line comes between the corrosion and design lines, giving ten
                // entries here against nine for shapes 1 to 3.
                AppState.resultLines.add("Tori Head Thickness Calculations");
                AppState.resultLines.add(pressureLine4);
                AppState.resultLines.add(stressLine4);
                AppState.resultLines.add(diameterLine4);
                AppState.resultLines.add(efficiencyLine4);
                AppState.resultLines.add(corrosionLine4);
                AppState.resultLines.add(headAngleLine);
                AppState.resultLines.add(designLine4);
                AppState.resultLines.add(nominalLine4);
                AppState.resultLines.add(AppState.blankLine);

                results = AppState.resultLines;
                showResults();
                break;

// ================= CONE =================
            case 5:

                binding.titleText
                        .setText(getText(R.string.title_cone));

                double internalPressureE = InputFragment.internalPressure;
                double materialStressE = InputFragment.materialStress;
                double diameterE = InputFragment.diameter;
                double jointEfficiencyE = InputFragment.jointEfficiency;
                double corrosionAllowanceE = InputFragment.corrosionAllowance;
                // For the cone, headAngle holds the angle in degrees.
                double coneAngleE = InputFragment.headAngle;

                AppState.resultLines = new ArrayList();

                // Math.cos expects radians, hence the conversion. For example, 30° gives cos ≈
                // 0.8660.
                double cosTheta =
                        Math.cos(Math.toRadians(coneAngleE));

                // Cone: t = P·D / (2·cos θ·(S·E − 0.6·P)). With P = 100, S = 20000, D = 48, E = 1
                // and θ = 30°, this gives 4800 / (19940 · 1.7321) ≈ 0.1390. At θ = 0, cos is 1 and
                // the result equals the shell value of 0.1204. As θ nears 90°, cos nears 0 and the
                // thickness grows without bound.
                AppState.designThickness =
                        (internalPressureE * diameterE)
                                / (((materialStressE * jointEfficiencyE)
                                - (0.6 * internalPressureE))
                                * (cosTheta * 2));

                AppState.nominalThickness =
                        AppState.designThickness + corrosionAllowanceE;

                NumberFormat coneFormat = AppState.numberFormat;

                String pressureLine5 =
                        "Internal Pressure = "
                                + coneFormat.format(internalPressureE)
                                + AppState.pressureUnit;

                String stressLine5 =
                        "Material Stress = "
                                + coneFormat.format(materialStressE)
                                + AppState.pressureUnit;

                String diameterLine5 =
                        "Inside Diameter = "
                                + coneFormat.format(diameterE)
                                + AppState.unitLabel;

                String efficiencyLine5 =
                        "Joint Efficiency = "
                                + coneFormat.format(jointEfficiencyE);

                String corrosionLine5 =
                        "Corrosion Allowance = "
                                + coneFormat.format(corrosionAllowanceE)
                                + AppState.unitLabel;

                // The degree suffix is a fixed string appended with no space rather than an
                // AppState unit, so it stays the same whichever unit is selected.
                String coneAngleLine =
                        "Cone Angle = "
                                + coneFormat.format(coneAngleE)
                                + "Deg.";

                String designLine5 =
                        "Design Thickness = "
                                + coneFormat.format(AppState.designThickness)
                                + AppState.unitLabel;

                String nominalLine5 =
                        "Nominal Thickness = "
                                + coneFormat.format(AppState.nominalThickness)
                                + AppState.unitLabel;

                AppState.resultLines.add("Cone Thickness Calculations");
                AppState.resultLines.add(pressureLine5);
                AppState.resultLines.add(stressLine5);
                AppState.resultLines.add(diameterLine5);
                AppState.resultLines.add(efficiencyLine5);
                AppState.resultLines.add(corrosionLine5);
                AppState.resultLines.add(coneAngleLine);
                AppState.resultLines.add(designLine5);
                AppState.resultLines.add(nominalLine5);
                AppState.resultLines.add(AppState.blankLine);

                results = AppState.resultLines;
                showResults();
                break;

// ================= DEFAULT =================
            default:
                // An unknown shape code returns to InputFragment and leaves results empty. This
                // branch does not change the code, so InputFragment's own default case then sets
                // shapeType to 0 and moves on to MenuFragment.
                AdState.replaceFragment(getActivity(), new InputFragment());
                break;
        }
    }
}
