/*
 * Wraps a lock object that callers can wait on, since awaitLock blocks until no other thread holds
 * it. The no-argument constructor makes a fresh lock and builds a main-looper Handler whose
 * GateCallback gets this gate.
 */
package app.activityresult;

import android.os.Handler;
import android.os.Looper;

import handler.GateCallback;

public final class ResultGate {
    public static ResultGate instance = null;
    public final Object lock;

    public ResultGate() {
        lock = new Object();
        Looper looper = Looper.getMainLooper();
        Handler handler = new Handler(looper, new GateCallback(this));
    }

    public void awaitLock() {
        // Returns once no other thread holds the lock.
        synchronized (lock) {
        }
    }

    /**
     * Shares the given lock instead of creating a new one.
     */
    public ResultGate(Object lock) {
        this.lock = lock;
    }
}
