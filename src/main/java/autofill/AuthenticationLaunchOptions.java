/*
 * Builds the launch options for an authentication screen opened for autofill. getLaunchOptions
 * returns a new Bundle holding the single boolean flag androidAutofill set to true, and the
 * constructor passes its arguments straight to the base class.
 */
package autofill;

import android.os.Bundle;
import android.util.Log;

import com.onekeepassmobile.autofill.AutofillAuthenticationActivity;

import common.AuthenticationActivityBase;
import host.FillContext;

public final class AuthenticationLaunchOptions extends AuthenticationActivityBase {

    @Override
    public final Bundle getLaunchOptions() {
        AutofillAuthenticationActivity autofillAuthenticationActivity = AutofillAuthenticationActivity.instance;
        Log.d("OkpAF AutofillAuthenticationActivity", "AutofillAuthenticationActivity getLaunchOptions is called");
        Bundle bundle = new Bundle();
        bundle.putBoolean("androidAutofill", true);
        return bundle;
    }

    public AuthenticationLaunchOptions(FillContext fillContext, boolean fabricEnabled) {
        super(fillContext, fabricEnabled);
    }
}
