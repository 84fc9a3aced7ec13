// Stand-in for React Native's DevSettingsModule: it counts the calls it gets.
package com.facebook.react.modules.debug;

public class DevSettingsModule {
    public int calls;

    public static void a(DevSettingsModule module) {
        module.calls++;
    }
}
