// Stand-in for React Native's root view.
package D1;

import android.content.Context;
import android.widget.FrameLayout;

public class w_2 extends FrameLayout {
    public w_2(Context context) {
        super(context);
    }
}
