// Stand-in for the gesture library's builder of the event data of a pan handler.
package events;

import app.gesture.BaseGestureHandler;
import app.gesture.PanHandler;

public class PanEventDataBuilder extends EventDataBuilder {
    public PanEventDataBuilder(PanHandler handler) {
        super(handler);
    }
}
