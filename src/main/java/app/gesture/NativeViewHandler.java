package app.gesture;

public class NativeViewHandler extends BaseGestureHandler {
    public boolean shouldActivateOnStart;
    public boolean disallowInterruption;
    public boolean yieldsToContinuousGestures;
}
