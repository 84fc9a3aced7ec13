// Stand-in for the splash-screen library's state: its theme, status, view and dark-mode flag.
package R3;

import android.view.View;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class f {
    /** The splash theme (0: the default theme). */
    public static int a;
    public static c_2 c;
    /** The splash view once shown. */
    public static View d;
    /** Whether the dark background is used. */
    public static Lazy<Boolean> e = LazyKt.lazyOf(false);

    private f() {
    }
}
