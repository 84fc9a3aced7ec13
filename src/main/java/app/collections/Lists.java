package app.collections;

import java.util.Collections;
import java.util.List;

public final class Lists {
    /** The shared empty, unmodifiable list. */
    public static final List EMPTY = Collections.emptyList();

    private Lists() {
    }
}
