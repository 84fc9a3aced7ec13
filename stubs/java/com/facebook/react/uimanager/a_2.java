// Stand-in for React Native's accessibility helper under its shortened name.
package com.facebook.react.uimanager;

import android.view.View;

public final class a_2 {
    private a_2() {
    }

    /** Makes the view a stop for screen readers. */
    public static void u(View view) {
        view.setScreenReaderFocusable(true);
    }
}
