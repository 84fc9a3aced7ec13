// Stand-in for the collections library's fixed-size list factory.
package collections;

import java.util.Arrays;
import java.util.List;

public final class ListFactory {
    private ListFactory() {
    }

    public static <T> List<T> of(T[] elements) {
        return Arrays.asList(elements);
    }
}
