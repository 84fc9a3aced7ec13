// Stand-in for React Native's holder of the window's display metrics, which the host sets.
package display;

import android.util.DisplayMetrics;

public final class ScreenMetrics {
    public static DisplayMetrics metrics;

    private ScreenMetrics() {
    }

    public static DisplayMetrics getMetrics() {
        if (metrics == null) {
            throw new IllegalStateException("Display metrics are not set");
        }
        return metrics;
    }
}
