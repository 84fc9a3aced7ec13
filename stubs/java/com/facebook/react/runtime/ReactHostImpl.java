// Stand-in for React Native's host: its state log, its attached surfaces and its executor.
package com.facebook.react.runtime;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public class ReactHostImpl {
    public final ReactHostStateTracker n = new ReactHostStateTracker();
    /** The attached surfaces. */
    public final Set<u2.A_2> h = new HashSet<>();
    /** Runs each task in the calling thread. */
    public final Executor d = Runnable::run;
}
