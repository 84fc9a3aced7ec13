// Stand-in for the worklets UI scheduler: it counts the calls it gets.
package com.swmansion.worklets;

public class AndroidUIScheduler {
    public int calls;

    public static void a(AndroidUIScheduler scheduler) {
        scheduler.calls++;
    }
}
