package app.gesture;

/**
 * The handler of GestureHandlerHelper's type 6, which reports transform events as RotationHandler
 * does; it takes only the common keys.
 */
public class Payload extends BaseGestureHandler {
}
