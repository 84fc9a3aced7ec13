package app.gesture;

/** Distances and velocities are in px. */
public class PanHandler extends BaseGestureHandler {
    public float activeOffsetXStart;
    public float activeOffsetXEnd;
    public float failOffsetXStart;
    public float failOffsetXEnd;
    public float activeOffsetYStart;
    public float activeOffsetYEnd;
    public float failOffsetYStart;
    public float failOffsetYEnd;
    public float minVelocity;
    public float minVelocityX;
    public float minVelocityY;
    public float minDist;
    public int minPointers;
    public int maxPointers;
    public boolean averageTouches;
    public int activateAfterLongPress;
}
