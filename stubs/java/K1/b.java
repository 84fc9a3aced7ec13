// Stand-in for React Native's activity delegate: it keeps its activity and gives the launch options.
package K1;

import android.os.Bundle;

import host.FillContext;

public class b {
    /** Whether the new renderer is on. */
    public final boolean a;
    /** The activity that owns this delegate. */
    public final FillContext b;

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
}
