// Stand-in for AndroidX's view compatibility helper under its shortened name.
package androidx.core.view;

import android.view.View;

public final class L_2 {
    private L_2() {
    }

    /** Sets the view's accessibility delegate. */
    public static void k(View view, View.AccessibilityDelegate delegate) {
        view.setAccessibilityDelegate(delegate);
    }
}
