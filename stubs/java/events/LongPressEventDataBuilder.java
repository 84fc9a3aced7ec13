// Stand-in for the gesture library's builder of the event data of a long-press handler.
package events;

import app.gesture.BaseGestureHandler;
import app.gesture.LongPressHandler;

public class LongPressEventDataBuilder extends EventDataBuilder {
    public LongPressEventDataBuilder(LongPressHandler handler) {
        super(handler);
    }
}
