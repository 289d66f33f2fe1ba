/*
 * Taps through the main activity's screens as a user would: a card opens the input screen for its
 * shape, the calculate helper fills the fields and presses calculate, and the output list is read
 * line by line. Tests check titles, hints, units, result lines and thicknesses, plus the toasts
 * that keep the input screen open on empty or invalid values. Every tap idles the main looper so
 * the posted fragment change is done before the next lookup.
 */
package app.thickness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelmevik.Pressure_Vessel_Thickness_Calculator.DrawerBaseActivity;
import com.pelmevik.Pressure_Vessel_Thickness_Calculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Menu, input and results, through the screens as the main activity hosts them. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
    /**
     * Input ids in the order calculate fills them; the sixth, head angle, is shown only for the
     * torispherical and conical cards, which is why only those take six values.
     */
    static final int[] FIELDS = {R.id.et_internal_pressure, R.id.et_material_stress, R.id.et_diameter,
            R.id.et_joint_efficiency, R.id.et_corrosion_allowance, R.id.et_head_angle};
    DrawerBaseActivity activity;

    @Before
    public void start() {
        AppTestSupport.reset();
        activity = Robolectric.buildActivity(DrawerBaseActivity.class).setup().get();
    }

    void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only as many fields as values given are filled; the rest are left untouched, which the
     * empty-field test relies on.
     */
    void calculate(int card, String... values) {
        activity.getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        tap(card);
        for (int i = 0; i < values.length; i++) {
            ((EditText) activity.findViewById(FIELDS[i])).setText(values[i]);
        }
        tap(R.id.btn_calculate);
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the output list through adapter positions, so every line counts, not only those laid
     * out on screen.
     */
    List<String> results() {
        ListView list = activity.findViewById(R.id.lv_results);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            lines.add((String) list.getItemAtPosition(i));
        }
        return lines;
    }

    Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void eachCardOpensItsShape() {
        int[] cards = {R.id.card_cylindrical, R.id.card_spherical, R.id.card_elliptical, R.id.card_torispherical, R.id.card_conical};
        String[] titles = {"Shell Thickness", "Hemispherical Head Thickness", "Ellipsoidal Head Thickness",
                "Torispherical Head Thickness", "Cone Thickness"};
        for (int i = 0; i < cards.length; i++) {
            tap(cards[i]);
            assertTrue(current() instanceof InputFragment);
            assertEquals(titles[i], text(R.id.tv_shape_title));
            // Only the last two cards, torispherical and conical, show the head-angle card.
            assertEquals(i >= 3, activity.findViewById(R.id.card_head_angle).getVisibility() == View.VISIBLE);
            // Back returns to the menu so the next card can be tapped.
            activity.getOnBackPressedDispatcher().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void shellResultsInInches() {
        // Nominal is design plus the corrosion allowance: 0.1505 + 0.125 = 0.2755.
        calculate(R.id.card_cylindrical, "100", "20000", "60", "1", "0.125");
        assertTrue(current() instanceof OutputFragment);
        assertEquals("Results in Inches", text(R.id.tv_output_units));
        List<String> lines = results();
        assertEquals("Internal Pressure = 100 PSI", lines.get(1));
        assertEquals("Design Thickness = 0.1505 in", lines.get(6));
        assertEquals("Nominal Thickness = 0.2755 in", lines.get(7));
    }

    @Test
    public void formulasOfEachHead() {
        calculate(R.id.card_spherical, "100", "20000", "60", "1", "0");
        // With five inputs the design line is at index 6; the conical result lists its sixth input
        // too, so its design line moves to index 7.
        assertEquals("Design Thickness = 0.075 in", results().get(6));
        calculate(R.id.card_elliptical, "100", "20000", "60", "1", "0");
        assertEquals("Design Thickness = 0.1501 in", results().get(6));
        calculate(R.id.card_conical, "100", "20000", "60", "1", "0", "30");
        assertEquals("Design Thickness = 0.1737 in", results().get(7));
    }

    @Test
    public void torisphericalSwitchesFormulaAtRatio1666() {
        // The two runs differ only in the sixth value, 6 then 3, so they fall on either side of
        // the formula switch named in the test and give different thicknesses.
        calculate(R.id.card_torispherical, "100", "20000", "60", "1", "0", "6");
        assertEquals("Design Thickness = 0.2312 in", results().get(7));
        calculate(R.id.card_torispherical, "100", "20000", "60", "1", "0", "3");
        assertEquals("Design Thickness = 0.2656 in", results().get(7));
    }

    @Test
    public void millimetresChangeHintsTitleAndUnits() {
        tap(R.id.card_torispherical);
        // Switching to millimetres relabels the third field as crown radius for this head, changes
        // the input title and hides the fraction note.
        tap(R.id.rb_mm);
        assertEquals("Crown Radius in mm", ((EditText) activity.findViewById(R.id.et_diameter)).getHint().toString());
        assertEquals("Enter Input Data in mm", text(R.id.tv_input_title));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_fraction_note).getVisibility());
        for (int id : FIELDS) {
            ((EditText) activity.findViewById(id)).setText("10");
        }
        tap(R.id.btn_calculate);
        assertEquals("Results in mm", text(R.id.tv_output_units));
        // In mm mode pressure is labelled Mpa and lengths mm.
        assertEquals("Internal Pressure = 10 Mpa", results().get(1));
        assertEquals("Crown Radius = 10 mm", results().get(3));
        // A new input screen opens in inches again, and so must the pressure unit.
        calculate(R.id.card_cylindrical, "100", "20000", "60", "1", "0.125");
        // The second calculation opens a fresh input screen, which starts in inches, so the
        // pressure unit goes back to PSI.
        assertEquals("Internal Pressure = 100 PSI", results().get(1));
    }

    @Test
    public void resetEmptiesTheFieldsAndKeepsTheNote() {
        tap(R.id.card_conical);
        for (int id : FIELDS) {
            ((EditText) activity.findViewById(id)).setText("5");
        }
        // Reset clears all six fields, sets the unit back to inches and restores the note text.
        tap(R.id.btn_reset);
        for (int id : FIELDS) {
            assertEquals("", text(id));
        }
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_in)).isChecked());
        assertEquals(activity.getString(R.string.fraction_chart), text(R.id.tv_fraction_note));
    }

    @Test
    public void emptyFieldShowsMessageAndStays() {
        // Conical needs six values; the sixth is left empty, so the toast appears and the input
        // screen stays.
        calculate(R.id.card_conical, "100", "20000", "60", "1", "0");
        assertTrue(current() instanceof InputFragment);
        assertEquals("Please fill all the fields", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loneDecimalPointShowsMessageAndStays() {
        // A lone "." is refused with its own message, unlike an empty field; the second run shows
        // the sixth field is checked too.
        calculate(R.id.card_cylindrical, ".", "20000", "60", "1", "0.125");
        assertTrue(current() instanceof InputFragment);
        assertEquals("Please enter valid numbers", ShadowToast.getTextOfLatestToast());
        calculate(R.id.card_conical, "100", "20000", "60", "1", "0", ".");
        assertTrue(current() instanceof InputFragment);
    }
}
