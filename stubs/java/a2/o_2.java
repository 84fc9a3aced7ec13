// Stand-in for React Native's choreographer: it keeps the frame callbacks posted to it, by type.
package a2;

import android.view.Choreographer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class o_2 {
    /** The initialized choreographer, or null before initialization. */
    public static o_2 f;

    public final Map<n_2, List<Choreographer.FrameCallback>> posted = new EnumMap<>(n_2.class);

    public void b(n_2 type, Choreographer.FrameCallback callback) {
        posted.computeIfAbsent(type, t -> new ArrayList<>()).add(callback);
    }
}
