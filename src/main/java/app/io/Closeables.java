package app.io;

import java.io.Closeable;

public final class Closeables {
    private Closeables() {
    }

    /** Closes after a failure: what close() throws is added to the cause as suppressed. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Throwable closeException) {
            cause.addSuppressed(closeException);
        }
    }
}
