// Stand-in for the splash-screen library's view.
package R3;

import android.content.Context;
import android.widget.FrameLayout;

public class h_2 extends FrameLayout {
    public h_2(Context context, int defStyleAttr) {
        super(context, null, defStyleAttr);
    }
}
