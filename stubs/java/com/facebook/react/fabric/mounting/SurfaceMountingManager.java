// Stand-in for React Native's surface mounting manager: it counts the calls it gets.
package com.facebook.react.fabric.mounting;

public class SurfaceMountingManager {
    public int calls;

    public static void c(SurfaceMountingManager manager) {
        manager.calls++;
    }
}
