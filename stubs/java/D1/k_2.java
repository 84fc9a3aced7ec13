// Stand-in for React Native's delegate that loads the app into an activity; it takes the display
// metrics from the activity, as React Native does when the app loads.
package D1;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.react.runtime.ReactHostImpl;

public class k_2 {
    public final Activity b;
    /** The launch options. */
    public final Bundle d;
    public final ReactHostImpl g;
    /** The root view once the app is loaded. */
    public w_2 c;
    public o_2 f;
    /** The surface once attached. */
    public u2.A_2 h;

    public k_2(Activity activity, ReactHostImpl host, Bundle launchOptions) {
        this.b = activity;
        this.g = host;
        this.d = launchOptions;
        display.ScreenMetrics.metrics = activity.getResources().getDisplayMetrics();
    }

    /** A new root view. */
    public w_2 a() {
        return new w_2(b);
    }
}
