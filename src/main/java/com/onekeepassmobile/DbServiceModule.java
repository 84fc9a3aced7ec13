/*
 * Starts the native db service by handing Db_serviceKt the app's own implementations of its
 * platform services, then registers the Android callback service. One AppSecureEnclaveCbService
 * and one AppSecureKeyOperation are made here and shared. The key operation wraps the enclave, the
 * db service receives both, and the callback service gets the same key operation object.
 */
package com.onekeepassmobile;

import android.os.CancellationSignal;

import syvotia.mobile.ffi.Db_serviceKt;
import syvotia.mobile.ffi.PlatformInitOptions;

/**
 * The native module that serves the db service to the app.
 */
public class DbServiceModule {
    /** Starts the db service with the app's own platform services. */
    public DbServiceModule(MainApplication application) {
        AppSecureEnclaveCbService enclave = new AppSecureEnclaveCbService();
        AppSecureKeyOperation keys = new AppSecureKeyOperation(application, enclave);
        Db_serviceKt.dbServiceInitialize(new AppCommonDeviceService(application), keys, new AppEventDispatch(application),
                new AppCommonDeviceServiceEx(application), enclave, new PlatformInitOptions(null));
        Db_serviceKt.androidCallbackServiceInitialize(new AppAndroidApiService(application, keys));
    }

    /** Cancels the signal (TaskRunnable branch 2). */
    public static void cancel(CancellationSignal signal) {
        signal.cancel();
    }
}
