package app.internal;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    /** An unmodifiable view of the array itself: later writes to the array show through. */
    @SafeVarargs
    public static <T> List<T> immutableListOf(T... elements) {
        return Collections.unmodifiableList(Arrays.asList(elements));
    }
}
