// Stand-in for Reanimated's utilities: it runs the runnables it is given, in order.
package com.swmansion.reanimated;

public final class Utils {
    private Utils() {
    }

    public static void a(Runnable[] runnables) {
        for (Runnable runnable : runnables) {
            runnable.run();
        }
    }
}
