/*
 * Application entry point. onCreate initializes the native library loader before constructing
 * DbServiceModule, whose constructor calls into Db_serviceKt. A single ReactHostImpl is created
 * lazily and shared by every caller.
 */
package com.onekeepassmobile;

import android.app.Application;

import com.facebook.react.runtime.ReactHostImpl;

/**
 * The app: it holds the React Native host and native host that its activities load from,
 * initializes the native library loader and starts the db service.
 */
public class MainApplication extends Application implements D1.j_2 {
    /** The native host, for the delegate's load without a surface. */
    public final B3.u_2 reactNativeHost = new B3.u_2();
    private ReactHostImpl reactHost;

    /** Initializes the native library loader and starts the db service. */
    @Override
    public void onCreate() {
        super.onCreate();
        loader.LibraryLoader.init(this);
        // The module object is not kept; only its constructor's work is needed.
        new DbServiceModule(this);
    }

    /** The React Native host, made on first use. */
    public synchronized ReactHostImpl getReactHost() {
        // Under synchronized, the null check and creation happen as one step, so concurrent first
        // callers all get the same host.
        if (reactHost == null) {
            reactHost = new ReactHostImpl();
        }
        return reactHost;
    }
}
