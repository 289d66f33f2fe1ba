/*
 * Holds the views of the input screen in final fields that the constructor sets once. They are six
 * number fields, each with a card named after the same quantity, the calculate and reset buttons,
 * a unit choice between inch and millimetre buttons, and a note, a heading and a title text.
 * Callers reach the views through these fields instead of looking each one up by id.
 */
package binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * The views of the input screen.
 */
public final class InputBinding {
    public final LinearLayout root;
    /**
     * These six EditTexts hold the values as raw text; nothing here parses or checks them.
     */
    public final EditText headAngleInput;
    public final EditText corrosionAllowanceInput;
    public final EditText diameterInput;
    public final EditText jointEfficiencyInput;
    public final EditText internalPressureInput;
    public final EditText materialStressInput;
    public final Button buttonCalculate;
    public final Button buttonReset;
    /**
     * The cards are listed in the same order of quantities as the fields above, from head angle to
     * material stress.
     */
    public final CardView cardHeadAngle;
    public final CardView cardCorrosionAllowance;
    public final CardView cardDiameter;
    public final CardView cardJointEfficiency;
    public final CardView cardInternalPressure;
    public final CardView cardMaterialStress;
    /**
     * The inch button, checked when the screen opens.
     */
    public final RadioButton defaultUnitButton;
    public final TextView fractionNoteText;
    /**
     * The millimetre button.
     */
    public final RadioButton alternateUnitButton;
    public final RadioGroup radioGroupUnits;
    public final TextView headingLabel;
    public final TextView inputTitleText;

    /**
     * Arguments come in the order of the fields and are stored as given, with no checks. Two
     * arguments of the same type passed in swapped order would bind the wrong views without any
     * error.
     */
    public InputBinding(LinearLayout root, EditText headAngleInput, EditText corrosionAllowanceInput,
            EditText diameterInput, EditText jointEfficiencyInput, EditText internalPressureInput,
            EditText materialStressInput, Button buttonCalculate, Button buttonReset,
            CardView cardHeadAngle, CardView cardCorrosionAllowance, CardView cardDiameter,
            CardView cardJointEfficiency, CardView cardInternalPressure, CardView cardMaterialStress,
            RadioButton defaultUnitButton, TextView fractionNoteText, RadioButton alternateUnitButton,
            RadioGroup radioGroupUnits, TextView headingLabel, TextView inputTitleText) {
        this.root = root;
        this.headAngleInput = headAngleInput;
        this.corrosionAllowanceInput = corrosionAllowanceInput;
        this.diameterInput = diameterInput;
        this.jointEfficiencyInput = jointEfficiencyInput;
        this.internalPressureInput = internalPressureInput;
        this.materialStressInput = materialStressInput;
        this.buttonCalculate = buttonCalculate;
        this.buttonReset = buttonReset;
        this.cardHeadAngle = cardHeadAngle;
        this.cardCorrosionAllowance = cardCorrosionAllowance;
        this.cardDiameter = cardDiameter;
        this.cardJointEfficiency = cardJointEfficiency;
        this.cardInternalPressure = cardInternalPressure;
        this.cardMaterialStress = cardMaterialStress;
        this.defaultUnitButton = defaultUnitButton;
        this.fractionNoteText = fractionNoteText;
        this.alternateUnitButton = alternateUnitButton;
        this.radioGroupUnits = radioGroupUnits;
        this.headingLabel = headingLabel;
        this.inputTitleText = inputTitleText;
    }
}
