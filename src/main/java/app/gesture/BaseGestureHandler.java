package app.gesture;

import android.view.View;

/**
 * What every gesture handler holds: the keys that GestureHandlerHelper.applyCommonConfig sets,
 * its view and its state.
 */
public class BaseGestureHandler {
    /** The state of a handler that tracks no gesture. */
    public static final int STATE_UNDETERMINED = 0;

    /** The view the handler is attached to, or null before it is attached. */
    public View view;
    /** A new handler is enabled. */
    public boolean isEnabled = true;
    public int state = STATE_UNDETERMINED;
    public boolean shouldCancelWhenOutside;
    public boolean needsPointerData;
    public boolean dispatchesAnimatedEvents;
    public boolean dispatchesReanimatedEvents;
    public boolean manualActivation;
    public int mouseButton;
    public String testId;
    public boolean cancelsJSResponder;
    /** Left, top, right, bottom, width and height, in px; NaN where unset. Null until set. */
    public float[] hitSlop;

    public void setHitSlop(float left, float top, float right, float bottom, float width, float height) {
        hitSlop = new float[] {left, top, right, bottom, width, height};
    }

    /** Drops the gesture in progress, if any. */
    public void reset() {
        state = STATE_UNDETERMINED;
    }
}
