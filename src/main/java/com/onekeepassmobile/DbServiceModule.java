package com.onekeepassmobile;

import android.os.CancellationSignal;

/**
 * The native module that serves the db service to the app.
 */
public class DbServiceModule {
    /** Cancels the signal (TaskRunnable branch 2). */
    public static void m(CancellationSignal signal) {
        signal.cancel();
    }
}
