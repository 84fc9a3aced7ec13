package app.gesture;

/**
 * The handler that GestureHandlerHelper makes for its manual type; it takes only the common keys.
 */
public class ManualHandler extends BaseGestureHandler {
}
