// Stand-in for React Native's window utility: its edge-to-edge flag and the window it was applied to.
package W2;

import android.view.Window;

public final class k_2 {
    /** Whether edge-to-edge is on. */
    public static boolean c;
    public static Window edgeToEdgeWindow;

    private k_2() {
    }

    public static void a(Window window) {
        edgeToEdgeWindow = window;
    }
}
