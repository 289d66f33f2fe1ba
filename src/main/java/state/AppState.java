package state;

import android.app.Activity;
import android.widget.Toast;

import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * What the input screen hands to the output screen: the chosen shape, the units and the results.
 */
public final class AppState {
    /**
     * 1 shell, 2 hemispherical head, 3 ellipsoidal head, 4 torispherical head, 5 cone; 0 none.
     */
    public static int shapeType;
    /**
     * Length unit, " in" or " mm", with the space that separates it from the number.
     */
    public static String unitLabel;
    public static String pressureUnit;
    public static String fractionNote;
    public static String blankLine;
    /**
     * One formatter in the default locale for all results, limited to four fraction digits by the
     * static block: 1.234567 prints as 1.2346.
     */
    public static final NumberFormat numberFormat = NumberFormat.getInstance();
    public static ArrayList resultLines;
    public static double designThickness;
    public static double nominalThickness;

    static {
        numberFormat.setMaximumFractionDigits(4);
    }

    /**
     * The activity only serves as the toast's context.
     */
    public static void showEmptyFieldsMessage(Activity activity) {
        Toast.makeText(activity, "Please fill all the fields", Toast.LENGTH_SHORT).show();
    }

    public static void showInvalidNumbersMessage(Activity activity) {
        Toast.makeText(activity, "Please enter valid numbers", Toast.LENGTH_SHORT).show();
    }
}
