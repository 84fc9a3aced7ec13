// Stand-in for React Native's device event module: it hands a back press to the default handler; its emitter type.
package com.facebook.react.modules.core;

public class DeviceEventManagerModule {
    public static void a(a2.a_2 handler) {
        handler.backPresses++;
    }

    /** The JavaScript module that receives device events. */
    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
