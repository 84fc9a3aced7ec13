package app.dispatch;

import com.facebook.react.modules.core.JavaTimerManager;

/**
 * A timer manager's request to post its frame callback (TaskRunnable branch 1); a is set once it
 * posted, so it posts at most once.
 */
public final class k_2 {
    public boolean a;
    public final JavaTimerManager c;

    public k_2(JavaTimerManager timerManager) {
        this.c = timerManager;
    }
}
