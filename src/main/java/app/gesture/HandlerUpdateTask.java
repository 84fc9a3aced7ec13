package app.gesture;

/**
 * An update of a gesture handler that runs on the UI thread. Kind 0 follows a change of the
 * handler's enabled state: the gesture in progress is dropped.
 */
public final class HandlerUpdateTask implements Runnable {
    private final int kind;
    private final BaseGestureHandler handler;

    public HandlerUpdateTask(int kind, BaseGestureHandler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new IllegalStateException("unknown handler update " + kind);
        }
        handler.reset();
    }
}
