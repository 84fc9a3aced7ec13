// Stand-in for React Native's surface view.
package u2;

import android.content.Context;

public class B_2 extends D1.w_2 {
    public boolean shouldLogContentAppeared;

    public B_2(Context context, A_2 surface) {
        // The surface argument is dropped here; React Native's view keeps it.
        super(context);
    }

    public void setShouldLogContentAppeared(boolean shouldLog) {
        shouldLogContentAppeared = shouldLog;
    }
}
