// Stand-in for React Native's list of timer managers.
package R1;

import com.facebook.react.modules.core.JavaTimerManager;

import java.util.concurrent.CopyOnWriteArraySet;

public class b {
    public final CopyOnWriteArraySet<JavaTimerManager> a = new CopyOnWriteArraySet<>();
}
