/*
 * Builds the data-entry screen for the shape code in AppState.shapeType, which runs from 1 to 5,
 * and wires its buttons. onCreateView inflates the layout and finds every required view for an
 * InputBinding. onViewCreated then hides every card, clears every field and resets the shared unit
 * strings in AppState. It shows only the cards and hints that the shape code needs, and any other
 * code goes back to MenuFragment. OutputFragment reads the static input values declared here, and
 * showAd counts user actions in AdState to decide when an interstitial ad appears.
 */
package app.thickness;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.pelmevik.Pressure_Vessel_Thickness_Calculator.DrawerBaseActivity;
import com.pelmevik.Pressure_Vessel_Thickness_Calculator.R;

import ads.InterstitialAdManager;
import binding.InputBinding;
import callback.ShowResultsListener;
import state.AppState;
import util.AdState;

/**
 * Input screen for the calculation chosen in AppState.shapeType. It shows only the cards
 * that type needs and clears every field each time its view is created.
 */
public class InputFragment extends Fragment {

    /**
     * OutputFragment reads these static inputs in its shape switch. Being static, they belong to
     * the class rather than to a view, so they keep their last values when this screen is
     * recreated, even though onViewCreated blanks the text boxes. headAngle holds the knuckle
     * radius for shape 4 and the cone angle in degrees for shape 5.
     */
    public static double internalPressure, materialStress, diameter, jointEfficiency, corrosionAllowance, headAngle;

    /**
     * Assigned only in onCreateView, after every view lookup succeeds. onViewCreated uses it with
     * no null check, so it relies on a successful onCreateView running first.
     */
    public InputBinding binding;
    public int selection = 2;

    // ================= AD LOGIC =================
    public final void showAd() {

        // Each call counts one action in the shared AdState.actionCount before anything else, so
        // the counter advances whether or not an ad ends up showing.
        AdState.actionCount++;

        // The manager is fetched with a ShowResultsListener bound to this fragment. Its ad and
        // loaded fields, read below, decide which branch runs.
        InterstitialAdManager adManager = InterstitialAdManager.getInstance(new ShowResultsListener(this));
        FragmentActivity activity = requireActivity();

        InterstitialAd ad = adManager.ad;

        // Show the interstitial on every third action once it is loaded
        if (ad != null && adManager.loaded && AdState.actionCount % 3 == 0) {

            // Reached only when an ad object exists, has finished loading, and the count is a
            // multiple of 3. With an ad always ready, actions 3, 6 and 9 show it. The static
            // showing flag records that an ad is on screen.
            ad.show(activity);
            InterstitialAdManager.showing = true;

        } else {

            // When no ad is shown, the manager's static dismissListener is called right away, and
            // loadInterstitial asks for a new ad so that one may be ready for a later action.
            InterstitialAdManager.dismissListener.onDismiss();
            adManager.loadInterstitial(activity);

            // If this was a third action but no ad was ready, the counter steps back by one so
            // that the very next action lands on a multiple of 3 again. For example, a count of 3
            // with no ad becomes 2, and the next call raises it to 3 and retries. Other counts are
            // left alone.
            int count = AdState.actionCount;
            if (count % 3 == 0) AdState.actionCount = count - 1;
            InterstitialAdManager.showing = false;
        }
    }
    // ============================================

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_input, container, false);

        // ID of the view currently looked up, reported if it is missing
        int id = R.id.et_head_angle;
        // Each lookup sits inside the previous one's null check, and id moves to the next view
        // just before its lookup. So when the chain falls through, id names the first view that
        // was not found, and later views are never searched.
        EditText etHeadAngle = (EditText) AdState.findChildViewById(view, R.id.et_head_angle);
        if (etHeadAngle != null) {
            id = R.id.et_corrosion_allowance;
            EditText etCorrosionAllowance = (EditText) AdState.findChildViewById(view, R.id.et_corrosion_allowance);
            if (etCorrosionAllowance != null) {
                id = R.id.et_diameter;
                EditText etDiameter = (EditText) AdState.findChildViewById(view, R.id.et_diameter);
                if (etDiameter != null) {
                    id = R.id.et_joint_efficiency;
                    EditText etJointEfficiency = (EditText) AdState.findChildViewById(view, R.id.et_joint_efficiency);
                    if (etJointEfficiency != null) {
                        id = R.id.et_internal_pressure;
                        EditText etInternalPressure = (EditText) AdState.findChildViewById(view, R.id.et_internal_pressure);
                        if (etInternalPressure != null) {
                            id = R.id.et_material_stress;
                            EditText etMaterialStress = (EditText) AdState.findChildViewById(view, R.id.et_material_stress);
                            if (etMaterialStress != null) {
                                id = R.id.btn_calculate;
                                Button buttonCalculate = (Button) AdState.findChildViewById(view, R.id.btn_calculate);
                                if (buttonCalculate != null) {
                                    id = R.id.btn_reset;
                                    Button buttonReset = (Button) AdState.findChildViewById(view, R.id.btn_reset);
                                    if (buttonReset != null) {
                                        id = R.id.card_head_angle;
                                        CardView cardHeadAngle = (CardView) AdState.findChildViewById(view, R.id.card_head_angle);
                                        if (cardHeadAngle != null) {
                                            id = R.id.card_corrosion_allowance;
                                            CardView cardCorrosionAllowance = (CardView) AdState.findChildViewById(view, R.id.card_corrosion_allowance);
                                            if (cardCorrosionAllowance != null) {
                                                id = R.id.card_diameter;
                                                CardView cardDiameter = (CardView) AdState.findChildViewById(view, R.id.card_diameter);
                                                if (cardDiameter != null) {
                                                    id = R.id.card_joint_efficiency;
                                                    CardView cardJointEfficiency = (CardView) AdState.findChildViewById(view, R.id.card_joint_efficiency);
                                                    if (cardJointEfficiency != null) {
                                                        id = R.id.card_internal_pressure;
                                                        CardView cardInternalPressure = (CardView) AdState.findChildViewById(view, R.id.card_internal_pressure);
                                                        if (cardInternalPressure != null) {
                                                            id = R.id.card_material_stress;
                                                            CardView cardMaterialStress = (CardView) AdState.findChildViewById(view, R.id.card_material_stress);
                                                            if (cardMaterialStress != null) {
                                                                id = R.id.rb_in;
                                                                RadioButton radioInches = (RadioButton) AdState.findChildViewById(view,
                                                                        R.id.rb_in);
                                                                if (radioInches != null) {
                                                                    id = R.id.tv_fraction_note;
                                                                    TextView noteLabel = (TextView) AdState.findChildViewById(view,
                                                                            R.id.tv_fraction_note);
                                                                    if (noteLabel != null) {
                                                                        id = R.id.rb_mm;
                                                                        RadioButton radioMillimetres = (RadioButton) AdState.findChildViewById(view,
                                                                                R.id.rb_mm);
                                                                        if (radioMillimetres != null) {
                                                                            id = R.id.rg_units;
                                                                            RadioGroup radioGroupUnits = (RadioGroup) AdState.findChildViewById(view,
                                                                                    R.id.rg_units);
                                                                            if (radioGroupUnits != null) {
                                                                                id = R.id.tv_shape_title;
                                                                                TextView headingLabel = (TextView) AdState.findChildViewById(view,
                                                                                        R.id.tv_shape_title);
                                                                                if (headingLabel != null) {
                                                                                    id = R.id.tv_input_title;
                                                                                    TextView unitsLabel = (TextView) AdState.findChildViewById(view,
                                                                                            R.id.tv_input_title);
                                                                                    if (unitsLabel != null) {
                                                                                        id = R.id.tv_input_hint;
                                                                                        if ((TextView) AdState.findChildViewById(view, R.id.tv_input_hint) != null) {
                                                                                            // The layout's root is cast to LinearLayout and
                                                                                            // becomes the binding root, so a root of any other
                                                                                            // type throws ClassCastException here.
                                                                                            LinearLayout root = (LinearLayout) view;
                                                                                            // The binding is created only once every view above
                                                                                            // exists, so a layout that lacks some of them never
                                                                                            // produces a binding.
                                                                                            binding = new InputBinding(root, etHeadAngle,
                                                                                                    etCorrosionAllowance, etDiameter,
                                                                                                    etJointEfficiency, etInternalPressure,
                                                                                                    etMaterialStress, buttonCalculate,
                                                                                                    buttonReset, cardHeadAngle,
                                                                                                    cardCorrosionAllowance, cardDiameter,
                                                                                                    cardJointEfficiency, cardInternalPressure,
                                                                                                    cardMaterialStress, radioInches,
                                                                                                    noteLabel, radioMillimetres,
                                                                                                    radioGroupUnits, headingLabel, unitsLabel);
                                                                                            return root;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its resource name, so the message names the view rather than a bare number, and the
        // exception stops the view from being created.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Calls the superclass first, then sets the toolbar title. The cast expects the host
        // activity to be a DrawerBaseActivity and throws ClassCastException otherwise.
        super.onViewCreated(view, savedInstanceState);
        ((DrawerBaseActivity) requireActivity()).setToolbarTitle("Input Data");

        // Every card starts hidden, so the visible set depends only on the switch below and not on
        // the layout's defaults.
        binding.cardInternalPressure.setVisibility(View.GONE);
        binding.cardMaterialStress.setVisibility(View.GONE);
        binding.cardDiameter.setVisibility(View.GONE);
        binding.cardJointEfficiency.setVisibility(View.GONE);
        binding.cardCorrosionAllowance.setVisibility(View.GONE);
        binding.cardHeadAngle.setVisibility(View.GONE);

        // The unit choice goes back to the default button each time the view is created. This
        // happens before the change listener is attached at the end, so the reset does not fire
        // that listener.
        binding.alternateUnitButton.setChecked(false);
        binding.defaultUnitButton.setChecked(true);

        // All entry fields and both labels are blanked, so earlier text never carries over. The
        // static input values on this class are not touched.
        binding.internalPressureInput.setText("");
        binding.materialStressInput.setText("");
        binding.diameterInput.setText("");
        binding.jointEfficiencyInput.setText("");
        binding.corrosionAllowanceInput.setText("");
        binding.headAngleInput.setText("");
        binding.fractionNoteText.setText("");
        binding.headingLabel.setText("");

        // The shared unit strings go back to inches and PSI. Their leading space matters:
        // OutputFragment appends them directly after numbers, as in "0.12" + " in", and compares
        // unitLabel to exactly " mm" or " in" to pick its heading.
        AppState.unitLabel = " in";
        AppState.pressureUnit = " PSI";
        AppState.blankLine = "";

        // The title each case sets gives the codes: 1 shell, 2 hemispherical, 3 ellipsoidal, 4
        // torispherical, 5 cone. Cases 1 to 3 show the same five cards and hints. Cases 4 and 5
        // also show the head-angle card, whose box takes a knuckle radius for 4 and a cone angle
        // for 5.
        switch (AppState.shapeType) {
            case 1:
                binding.headingLabel.setText(this.getText(R.string.title_shell));
                binding.internalPressureInput.setHint("Internal Pressure in PSI");
                binding.materialStressInput.setHint("Stress Value of Material in PSI");
                binding.diameterInput.setHint("Inside Diameter in inches");
                binding.jointEfficiencyInput.setHint("Joint Efficiency");
                binding.corrosionAllowanceInput.setHint("Corrosion Allowance in inches");

                binding.cardInternalPressure.setVisibility(View.VISIBLE);
                binding.cardMaterialStress.setVisibility(View.VISIBLE);
                binding.cardDiameter.setVisibility(View.VISIBLE);
                binding.cardJointEfficiency.setVisibility(View.VISIBLE);
                binding.cardCorrosionAllowance.setVisibility(View.VISIBLE);

                // The same fraction chart note is set for every valid shape code.
                binding.fractionNoteText.setText(this.getText(R.string.fraction_chart));
                break;
            case 2:
                binding.headingLabel.setText(this.getText(R.string.title_hemispherical));
                binding.internalPressureInput.setHint("Internal Pressure in PSI");
                binding.materialStressInput.setHint("Stress Value of Material in PSI");
                binding.diameterInput.setHint("Inside Diameter in inches");
                binding.jointEfficiencyInput.setHint("Joint Efficiency");
                binding.corrosionAllowanceInput.setHint("Corrosion Allowance in inches");

                binding.cardInternalPressure.setVisibility(View.VISIBLE);
                binding.cardMaterialStress.setVisibility(View.VISIBLE);
                binding.cardDiameter.setVisibility(View.VISIBLE);
                binding.cardJointEfficiency.setVisibility(View.VISIBLE);
                binding.cardCorrosionAllowance.setVisibility(View.VISIBLE);

                binding.fractionNoteText.setText(this.getText(R.string.fraction_chart));
                break;
            case 3:
                binding.headingLabel.setText(this.getText(R.string.title_ellipsoidal));
                binding.internalPressureInput.setHint("Internal Pressure in PSI");
                binding.materialStressInput.setHint("Stress Value of Material in PSI");
                binding.diameterInput.setHint("Inside Diameter in inches");
                binding.jointEfficiencyInput.setHint("Joint Efficiency");
                binding.corrosionAllowanceInput.setHint("Corrosion Allowance in inches");

                binding.cardInternalPressure.setVisibility(View.VISIBLE);
                binding.cardMaterialStress.setVisibility(View.VISIBLE);
                binding.cardDiameter.setVisibility(View.VISIBLE);
                binding.cardJointEfficiency.setVisibility(View.VISIBLE);
                binding.cardCorrosionAllowance.setVisibility(View.VISIBLE);

                binding.fractionNoteText.setText(this.getText(R.string.fraction_chart));
                break;
            case 4:
                binding.headingLabel.setText(this.getText(R.string.title_torispherical));
                binding.internalPressureInput.setHint("Internal Pressure in PSI");
                binding.materialStressInput.setHint("Stress Value of Material in PSI");
                // For case 4 the diameter box holds the crown radius, which OutputFragment divides
                // by the head-angle value to get the ratio that picks its formula.
                binding.diameterInput.setHint("Crown Radius in inches");
                binding.jointEfficiencyInput.setHint("Joint Efficiency");
                binding.corrosionAllowanceInput.setHint("Corrosion Allowance in inches");
                binding.headAngleInput.setHint("Knuckle Radius in inches.");

                binding.cardInternalPressure.setVisibility(View.VISIBLE);
                binding.cardMaterialStress.setVisibility(View.VISIBLE);
                binding.cardDiameter.setVisibility(View.VISIBLE);
                binding.cardJointEfficiency.setVisibility(View.VISIBLE);
                binding.cardCorrosionAllowance.setVisibility(View.VISIBLE);
                binding.cardHeadAngle.setVisibility(View.VISIBLE);

                binding.fractionNoteText.setText(this.getText(R.string.fraction_chart));
                break;
            case 5:
                binding.headingLabel.setText(this.getText(R.string.title_cone));
                binding.internalPressureInput.setHint("Internal Pressure in PSI");
                binding.materialStressInput.setHint("Stress Value of Material in PSI");
                binding.diameterInput.setHint("Inside Diameter in inches");
                binding.jointEfficiencyInput.setHint("Joint Efficiency");
                binding.corrosionAllowanceInput.setHint("Corrosion Allowance in inches");
                // Entered in degrees. OutputFragment converts it with Math.toRadians before taking
                // its cosine.
                binding.headAngleInput.setHint("Cone Angle in Deg.");

                binding.cardInternalPressure.setVisibility(View.VISIBLE);
                binding.cardMaterialStress.setVisibility(View.VISIBLE);
                binding.cardDiameter.setVisibility(View.VISIBLE);
                binding.cardJointEfficiency.setVisibility(View.VISIBLE);
                binding.cardCorrosionAllowance.setVisibility(View.VISIBLE);
                binding.cardHeadAngle.setVisibility(View.VISIBLE);

                binding.fractionNoteText.setText(this.getText(R.string.fraction_chart));
                break;
            default:
                // Any other code, including 0, resets shapeType to 0 and swaps in MenuFragment.
                // The code after the switch still runs, so the listeners below are attached even
                // in this case.
                AppState.shapeType = 0;
                AdState.replaceFragment(getActivity(), new MenuFragment());
                break;
        }

        // Both buttons use the same listener class, and the second argument, 0 for calculate and 1
        // for reset, tells them apart.
        binding.buttonCalculate.setOnClickListener(new CalculateClickListener(this, 0));
        binding.buttonReset.setOnClickListener(new CalculateClickListener(this, 1));

        binding.radioGroupUnits.setOnCheckedChangeListener(
                new UnitChangeListener(this));
    }

}
