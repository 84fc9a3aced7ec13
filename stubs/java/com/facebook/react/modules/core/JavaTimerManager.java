// Stand-in for React Native's timer manager: its pending timers, its flag and two counted calls.
package com.facebook.react.modules.core;

import android.view.Choreographer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class JavaTimerManager {
    /** The timers that wait to fire. */
    public final Timers e = new Timers();
    public final AtomicBoolean m = new AtomicBoolean(true);
    /** The frame callback that fires the timers. */
    public final Choreographer.FrameCallback i = frameTimeNanos -> { };
    public int aCalls;
    public int bCalls;

    public void a() {
        aCalls++;
    }

    public void b() {
        bCalls++;
    }

    public static class Timers {
        public final List<Object> b = new ArrayList<>();
    }
}
