// Stand-in for React Native's context: its device event emitter keeps each event it is handed.
package com.facebook.react.bridge;

import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReactContext {
    /** Each emitted event as [name, data], in order. */
    public final List<List<Object>> emitted = new ArrayList<>();

    public <T> T getJSModule(Class<T> module) {
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = (name, data) -> emitted.add(Arrays.asList(name, data));
        // Asking for other modules throws ClassCastException here, unlike React Native.
        return module.cast(emitter);
    }
}
