// Stand-in for the gesture library's builder of the event data of a hover handler.
package events;

import app.gesture.BaseGestureHandler;
import app.gesture.HoverHandler;

public class HoverEventDataBuilder extends EventDataBuilder {
    public HoverEventDataBuilder(HoverHandler handler) {
        super(handler);
    }
}
