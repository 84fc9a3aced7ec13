// Stand-in for the gesture library's builder of the event data of a tap or fling handler.
package events;

import app.gesture.BaseGestureHandler;

public class PositionEventDataBuilder extends EventDataBuilder {
    public PositionEventDataBuilder(BaseGestureHandler handler) {
        super(handler);
    }
}
