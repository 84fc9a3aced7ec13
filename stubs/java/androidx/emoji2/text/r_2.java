// Stand-in for AndroidX emoji's font loader: it hands out its font, counting fetches and clean-ups.
package androidx.emoji2.text;

import android.content.Context;

public class r_2 {
    /** The lock that guards the callback. */
    public final Object h = new Object();
    public final Context e;
    /** The callback to notify, or null. */
    public u0.f l;
    private final B.l_2 font;
    public int fetches;
    public int cleanUps;

    public r_2(Context context, B.l_2 font) {
        this.e = context;
        this.font = font;
    }

    public B.l_2 c() {
        fetches++;
        return font;
    }

    public void b() {
        cleanUps++;
    }
}
