// Stand-in for the collections library's one-entry map factory.
package collections;

import java.util.Collections;
import java.util.Map;

import tuples.StringPair;

public final class MapBuilder {
    private MapBuilder() {
    }

    public static Map<String, String> singletonMap(StringPair pair) {
        return Collections.singletonMap(pair.first, pair.second);
    }
}
