package app.gesture;

public class FlingHandler extends BaseGestureHandler {
    public int requiredPointerCount;
    public int direction;
}
