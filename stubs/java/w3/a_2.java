// Stand-in for a helper class of the app's libraries: a null check, a trace name, a metadata read.
package w3;

import java.nio.ByteBuffer;

public final class a_2 {
    private a_2() {
    }

    /** The value itself; null throws NullPointerException. */
    public static <T> T n(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** The trace section name. */
    public static String J(String name) {
        return name;
    }

    /** The font's metadata: a read-only view of its buffer. */
    public static ByteBuffer y(ByteBuffer buffer) {
        return buffer.asReadOnlyBuffer();
    }
}
