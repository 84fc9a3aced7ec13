// Stand-in for the gesture library's builder of the event data of a manual handler.
package events;

import app.gesture.BaseGestureHandler;
import app.gesture.ManualHandler;

public class ManualEventDataBuilder extends EventDataBuilder {
    public ManualEventDataBuilder(ManualHandler handler) {
        super(handler);
    }
}
