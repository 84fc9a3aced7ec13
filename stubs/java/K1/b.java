// Stand-in for React Native's activity delegate: its activity, the launch options and the app's load.
package K1;

import android.os.Bundle;

import app.dispatch.TaskRunnable;
import host.FillContext;

public class b {
    /** Whether the new renderer is on. */
    public final boolean a;
    /** The activity that owns this delegate. */
    public final FillContext b;
    /** The delegate that loads the app, made when the activity is created. */
    public D1.k_2 e;

    public b(FillContext activity, boolean fabricEnabled) {
        this.b = activity;
        this.a = fabricEnabled;
    }

    public Bundle getLaunchOptions() {
        return null;
    }

    /** The launch options that the app surface starts with. */
    public Bundle f() {
        return getLaunchOptions();
    }

    /** Loads the app into the activity (TaskRunnable branch 3). */
    public void onCreate(Bundle savedInstanceState) {
        new TaskRunnable(3, this).run();
    }
}
