// Stand-in for the gesture library's builder of the event data of a native-view handler.
package events;

import app.gesture.BaseGestureHandler;
import app.gesture.NativeViewHandler;

public class NativeViewEventDataBuilder extends EventDataBuilder {
    public NativeViewEventDataBuilder(NativeViewHandler handler) {
        super(handler);
    }
}
