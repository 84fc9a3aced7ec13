/*
 * Starts the passkey service and the autofill authentication activity under Robolectric and checks
 * the service label and the launch options the activity passes on.
 */
package autofill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.onekeepassmobile.autofill.AutofillAuthenticationActivity;
import com.onekeepassmobile.passkey.PasskeyProviderService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutofillAndroidTest {
    @Test
    public void serviceLabelIsReadThroughTheService() {
        PasskeyProviderService service = Robolectric.setupService(PasskeyProviderService.class);
        // The label is read through the running service instance.
        assertEquals("Passkeys", AutofillHelpers.getServiceLabel(service));
    }

    @Test
    public void startedAuthenticationActivityLaunchesInAutofillMode() {
        // setup drives the activity through its normal lifecycle, after which the static instance
        // must point at this same object.
        AutofillAuthenticationActivity activity = Robolectric.buildActivity(AutofillAuthenticationActivity.class).setup().get();
        assertSame(activity, AutofillAuthenticationActivity.instance);
        Bundle options = activity.getReactActivityDelegate().f();
        // The options bundle must hold exactly one entry, androidAutofill, set to true.
        assertEquals(1, options.size());
        assertTrue(options.getBoolean("androidAutofill"));
    }
}
