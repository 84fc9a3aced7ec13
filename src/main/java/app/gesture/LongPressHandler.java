package app.gesture;

public class LongPressHandler extends BaseGestureHandler {
    public int minDurationMs;
    /** In px. */
    public float maxDist;
    public int numberOfPointers;
}
