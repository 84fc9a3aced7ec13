// Stand-in for the gesture library's base of the builders of a handler's event data.
package events;

import app.gesture.BaseGestureHandler;

public abstract class EventDataBuilder {
    /** The handler whose events this builder describes. */
    public final BaseGestureHandler handler;

    protected EventDataBuilder(BaseGestureHandler handler) {
        this.handler = handler;
    }
}
