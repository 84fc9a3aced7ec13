package app.gesture;

/**
 * The handler that GestureHandlerHelper makes for its hover type; it takes only the common keys.
 */
public class HoverHandler extends BaseGestureHandler {
}
