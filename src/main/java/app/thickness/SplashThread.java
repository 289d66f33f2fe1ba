package app.thickness;

import android.content.Intent;
import android.util.Log;

import com.pelmevik.Pressure_Vessel_Thickness_Calculator.DrawerBaseActivity;
import com.pelmevik.Pressure_Vessel_Thickness_Calculator.SplashActivity;

/**
 * Waits on the splash screen, then opens the main activity.
 */
public final class SplashThread extends Thread {

    /**
     * Kept so the thread can start the next activity from this one and then finish it.
     */
    public final SplashActivity activity;

    public SplashThread(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // Minimum splash display time
            Thread.sleep(3500L);
        } catch (Exception e) {
            Log.e("SplashActivity", "Splash Delay Error", e);
        } finally {
            // Proceed to main screen regardless of errors
            activity.startActivity(new Intent(activity, DrawerBaseActivity.class));
            // Finishing removes the splash from the back stack, so Back from the main screen does
            // not return here.
            activity.finish();
        }
    }
}
