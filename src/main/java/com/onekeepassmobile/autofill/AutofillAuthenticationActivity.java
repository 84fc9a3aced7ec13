/*
 * Activity opened by the autofill authentication intent. On create it registers itself in a static
 * field and takes the service's last parsed request, both before the base onCreate runs.
 */
package com.onekeepassmobile.autofill;

import android.os.Bundle;

import autofill.AuthenticationLaunchOptions;
import autofill.ParsedAutofillRequest;

/**
 * The React activity that an autofill request opens; its delegate starts the app in autofill mode.
 */
public class AutofillAuthenticationActivity extends D1.f {
    /** The running activity, or null when none runs. */
    public static AutofillAuthenticationActivity instance;
    /** The autofill request that this activity serves: the one that AppAutofillService parsed last. */
    public ParsedAutofillRequest parsedRequest;

    @Override
    protected K1.b createReactActivityDelegate() {
        return new AuthenticationLaunchOptions(this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = this;
        // The reference is copied now, so a later fill request that replaces lastRequest does not
        // change what this activity serves.
        parsedRequest = AppAutofillService.lastRequest;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Cleared only while this is still the registered instance, so a newer activity keeps its
        // reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
