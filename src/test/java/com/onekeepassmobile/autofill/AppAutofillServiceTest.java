/*
 * Builds a login form out of plain EditTexts with autofill hints, sends the app's autofill service
 * a FillRequest shaped like the framework's, and follows the answer through the authentication
 * activity back to a Dataset. field() adds hinted fields to the layout, and fill() captures the
 * service's response through an IFillCallback stub. The test opens the authentication intent,
 * inspects the parsed request that the activity kept, completes the fill through the core-facing
 * API and reads the activity's result. Last, it removes the login fields and checks that a form
 * left with only an unhinted field gets no response.
 */
package com.onekeepassmobile.autofill;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.assist.AssistStructure;
import android.content.ComponentName;
import android.content.Intent;
import android.os.CancellationSignal;
import android.service.autofill.Dataset;
import android.service.autofill.FillCallback;
import android.service.autofill.FillContext;
import android.service.autofill.FillRequest;
import android.service.autofill.FillResponse;
import android.service.autofill.IFillCallback;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillManager;
import android.view.autofill.AutofillValue;
import android.widget.EditText;
import android.widget.LinearLayout;

import autofill.AutofillItem;
import autofill.LoginViewSet;
import autofill.ParsedAutofillRequest;
import autofill.PasswordItem;
import autofill.TotpItem;
import autofill.UsernameItem;

import com.sun.jna.Pointer;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import keystore.AndroidKeyStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import syvotia.mobile.ffi.AndroidApiServiceImpl;
import syvotia.mobile.ffi.AutoFillDbData;

/** Android's autofill framework, played by the test, asks the app's service to fill a form. */
@RunWith(RobolectricTestRunner.class)
public class AppAutofillServiceTest {
    @Test
    public void loginFormIsParsedAndFilledThroughTheAuthenticationActivity() throws Exception {
        AndroidKeyStoreProvider.install();
        // This activity only hosts the views; the AssistStructure built in fill() reads its
        // window.
        Activity form = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout layout = new LinearLayout(form);
        EditText user = field(layout, View.AUTOFILL_HINT_USERNAME);
        EditText password = field(layout, View.AUTOFILL_HINT_PASSWORD);
        // An SMS OTP hint, which the parser keeps apart from the login views as the TOTP field.
        EditText otp = field(layout, "smsOTPCode");
        // A field with no hints, which must end up among the ignored ids and not among the login
        // views.
        EditText search = field(layout);
        form.setContentView(layout);

        FillResponse response = fill(form, user);
        AutofillId[] loginIds = {user.getAutofillId(), password.getAutofillId(), otp.getAutofillId()};
        // The response asks for authentication over all three hinted fields, username, password
        // and OTP, in layout order.
        assertArrayEquals(loginIds, response.getAuthenticationIds());
        // Sending the PendingIntent as the framework would starts the activity; Robolectric
        // records the start instead of running it, so the intent is read back next.
        response.getAuthentication().sendIntent(RuntimeEnvironment.getApplication(), 0, null, null, null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AutofillAuthenticationActivity.class.getName(), opened.getComponent().getClassName());

        // The activity is built from the recorded intent, so it sees the same extras the service
        // put there.
        AutofillAuthenticationActivity activity = Robolectric.buildActivity(AutofillAuthenticationActivity.class, opened).setup().get();
        ParsedAutofillRequest request = activity.parsedRequest;
        LoginViewSet views = (LoginViewSet) request.parsedRequestDataSet;
        // Username and password are the ordered login views, while the OTP field is held apart in
        // totpView.
        assertEquals(List.of(UsernameItem.class, PasswordItem.class), views.views.stream().map(Object::getClass).collect(Collectors.toList()));
        assertEquals(List.of(loginIds[0], loginIds[1]), views.views.stream().map(item -> ((AutofillItem) item).getData().autofillId).collect(Collectors.toList()));
        assertEquals(otp.getAutofillId(), views.totpView.getData().autofillId);
        assertEquals("com.example.shop", request.packageName);
        assertEquals("androidapp://com.example.shop", request.uri);
        assertTrue(request.ignoreAutofillIds.contains(search.getAutofillId()));
        // This API object reaches the live authentication activity: it reports the same package
        // and uri without being given either.
        AndroidApiServiceImpl api = new AndroidApiServiceImpl(new Pointer(1));
        assertEquals(Map.of("package_name", "com.example.shop", "uri", "androidapp://com.example.shop"), api.autofillClientAppUrlInfo());

        // Completing with a username, password and OTP finishes the activity with a Dataset as its
        // result.
        api.completeAutofill(new AutoFillDbData.Login("me", "s3cret", "123456"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Dataset dataset = shadowOf(activity).getResultIntent().getParcelableExtra(AutofillManager.EXTRA_AUTHENTICATION_RESULT, Dataset.class);
        // Values pair with ids in the same order: me goes to the username, s3cret to the password
        // and 123456 to the OTP field.
        assertEquals(List.of(loginIds), dataset.getFieldIds());
        assertEquals(List.of("me", "s3cret", "123456"),
                dataset.getFieldValues().stream().map(AutofillValue::getTextValue).map(Object::toString).collect(Collectors.toList()));

        // With the hinted fields removed, only the unhinted field is left, so the service gives no
        // response and answer stays null.
        layout.removeView(user);
        layout.removeView(password);
        layout.removeView(otp);
        assertNull(fill(form, search));
    }

    /** A text field with the given autofill hints, added to the layout. */
    private static EditText field(LinearLayout layout, String... hints) {
        EditText text = new EditText(layout.getContext());
        text.setAutofillHints(hints);
        layout.addView(text);
        return text;
    }

    /** The service's answer to a fill request for the form's window, as the framework asks it. */
    private static FillResponse fill(Activity form, View focused) throws Exception {
        // A one-element array lets the anonymous callback hand the response back to the caller.
        FillResponse[] answer = {null};
        // onSuccess is the only callback that stores anything; cancellation and failure are
        // ignored, so a failure also shows up as a null return.
        IFillCallback callback = new IFillCallback.Stub() {
            @Override
            public void onCancellable(android.os.ICancellationSignal cancellation) {
            }

            @Override
            public void onSuccess(FillResponse response) {
                answer[0] = response;
            }

            @Override
            public void onFailure(int requestId, CharSequence message) {
            }
        };
        // The structure is built from the form's live view hierarchy, as the framework builds it
        // for the focused window.
        AssistStructure structure = new AssistStructure(form, true, 0);
        // Setting this component makes the request appear to come from com.example.shop.
        structure.setActivityComponent(new ComponentName("com.example.shop", "com.example.shop.Login"));
        FillContext context = new FillContext(1, structure, focused.getAutofillId());
        // Request id 1 matches the ids given to the FillContext and the FillCallback.
        FillRequest request = new FillRequest(1, List.of(context), List.of(), null, 0, null, null);
        // The service answers before onFillRequest returns, which the read of answer[0] right
        // after relies on.
        Robolectric.setupService(AppAutofillService.class).onFillRequest(request, new CancellationSignal(), new FillCallback(callback, 1));
        return answer[0];
    }
}
