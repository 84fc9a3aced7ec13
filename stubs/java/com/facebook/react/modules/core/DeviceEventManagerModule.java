// Stand-in for React Native's device event module: it hands a back press to the default handler.
package com.facebook.react.modules.core;

public class DeviceEventManagerModule {
    public static void a(a2.a_2 handler) {
        handler.backPresses++;
    }
}
