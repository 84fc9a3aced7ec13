// Stand-in for the gesture library's builder of the event data of a rotation or scale handler.
package events;

import app.gesture.BaseGestureHandler;

public class TransformEventDataBuilder extends EventDataBuilder {
    public TransformEventDataBuilder(BaseGestureHandler handler) {
        super(handler);
    }
}
