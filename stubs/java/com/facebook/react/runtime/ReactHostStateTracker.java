// Stand-in for React Native's host state log: it keeps each entry it is given, in order.
package com.facebook.react.runtime;

import java.util.ArrayList;
import java.util.List;

public class ReactHostStateTracker {
    public final List<String> entries = new ArrayList<>();

    public synchronized void a(String method, String message) {
        entries.add(message == null ? method : method + ": " + message);
    }
}
