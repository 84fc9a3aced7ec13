// Stand-in for React Native's host: its state log, its attached surfaces, its executor and its context.
package com.facebook.react.runtime;

import com.facebook.react.bridge.ReactContext;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public class ReactHostImpl {
    public final ReactHostStateTracker n = new ReactHostStateTracker();
    /** The attached surfaces. */
    public final Set<u2.A_2> h = new HashSet<>();
    /** Runs each task in the calling thread. */
    public final Executor d = Runnable::run;
    private final ReactContext reactContext = new ReactContext();

    public ReactContext getCurrentReactContext() {
        return reactContext;
    }
}
