package com.onekeepassmobile;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import syvotia.mobile.ffi.EventDispatch;

/** Hands the core's updates to the app's JavaScript as device events named after each method. */
public final class AppEventDispatch implements EventDispatch {
    private final MainApplication application;

    public AppEventDispatch(MainApplication application) {
        this.application = application;
    }

    @Override
    public void sendOtpUpdate(String jsonString) {
        emit("sendOtpUpdate", jsonString);
    }

    @Override
    public void sendTickUpdate(String jsonString) {
        emit("sendTickUpdate", jsonString);
    }

    private void emit(String eventName, String jsonString) {
        ReactContext reactContext = application.getReactHost().getCurrentReactContext();
        if (reactContext != null) {
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, jsonString);
        }
    }
}
