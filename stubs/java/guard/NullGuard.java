// Stand-in for the library's null guard: a null value throws NullPointerException.
package guard;

import java.util.Objects;

public final class NullGuard {
    private NullGuard() {
    }

    public static <T> T requireNonNull(T value) {
        return Objects.requireNonNull(value);
    }
}
