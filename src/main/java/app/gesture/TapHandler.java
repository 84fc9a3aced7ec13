package app.gesture;

/** Distances are in px. */
public class TapHandler extends BaseGestureHandler {
    public int numberOfTaps;
    public int maxDurationMs;
    public int maxDelayMs;
    public float maxDeltaX;
    public float maxDeltaY;
    public float maxDist;
    public int minPointers;
}
