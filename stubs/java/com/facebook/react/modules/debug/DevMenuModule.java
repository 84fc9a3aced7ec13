// Stand-in for React Native's DevMenuModule: it counts the calls it gets.
package com.facebook.react.modules.debug;

public class DevMenuModule {
    public int calls;

    public static void a(DevMenuModule module) {
        module.calls++;
    }
}
