// Stand-in for React Native's surface handler: the surface's id and module, and whether it started.
package com.facebook.react.fabric;

import java.util.concurrent.atomic.AtomicInteger;

public class SurfaceHandlerBinding {
    private static final AtomicInteger nextId = new AtomicInteger(1);
    private final int surfaceId = nextId.getAndIncrement();
    public final String moduleName;
    public volatile boolean running;

    public SurfaceHandlerBinding(String moduleName) {
        this.moduleName = moduleName;
    }

    public int getSurfaceId() {
        return surfaceId;
    }

    public void start() {
        running = true;
    }
}
