// Stand-in for React Native's writable map: it keeps what is put.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Map;

public class WritableMap {
    /** What was put, by key. */
    public final Map<String, Object> values = new HashMap<>();

    public void putDouble(String key, double value) {
        this.values.put(key, value);
    }
}
