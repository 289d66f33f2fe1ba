package handler;

import android.os.Handler;
import android.os.Message;

import app.activityresult.ResultGate;

/**
 * The callback of a ResultGate's main-thread handler; it leaves every message to the handler.
 */
public final class GateCallback implements Handler.Callback {
    public final ResultGate gate;

    public GateCallback(ResultGate gate) {
        this.gate = gate;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Returning false lets the Handler's own handleMessage run for every message.
        return false;
    }
}
