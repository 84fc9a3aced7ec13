package app.gesture;

/**
 * The handler that GestureHandlerHelper makes for its rotation type; it takes only the common keys.
 */
public class RotationHandler extends BaseGestureHandler {
}
