package com.onekeepassmobile.passkey;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that serves passkey requests; its label is the string resource 0x7f0f001f.
 */
public class PasskeyProviderService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
