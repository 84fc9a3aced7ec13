package com.onekeepassmobile.passkey;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.CompletableFuture;

/**
 * The service that serves passkey requests; its label is the string resource 0x7f0f001f.
 */
public class PasskeyProviderService extends Service {
    /** The passkey request waiting for the app's response JSON, or null when none waits. */
    public static CompletableFuture<String> pendingRequest;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
