package com.onekeepassmobile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.service.autofill.Dataset;
import android.view.autofill.AutofillManager;
import android.view.autofill.AutofillValue;

import androidx.credentials.CreatePublicKeyCredentialResponse;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.PublicKeyCredential;
import androidx.credentials.provider.PendingIntentHandler;

import autofill.AutofillItem;
import autofill.LoginViewSet;
import autofill.ParsedAutofillRequest;
import autofill.PasswordItem;
import autofill.TotpItem;
import autofill.UsernameItem;

import com.onekeepassmobile.autofill.AutofillAuthenticationActivity;
import com.onekeepassmobile.passkey.PasskeyProviderService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import requests.RequestDataSet;

import syvotia.mobile.ffi.AndroidApiService;
import syvotia.mobile.ffi.AndroidPasskeyAssertionCallbackData;
import syvotia.mobile.ffi.AndroidPasskeyRegistrationCallbackData;
import syvotia.mobile.ffi.AppClipboardCopyData;
import syvotia.mobile.ffi.AutoFillDbData;

/**
 * The Android side of the core: the clipboard, the autofill request that
 * AutofillAuthenticationActivity serves, the passkey request that MainActivity serves,
 * and the session key of a closed db.
 */
public final class AppAndroidApiService implements AndroidApiService {
    private final Context context;
    private final AppSecureKeyOperation keys;

    public AppAndroidApiService(Context context, AppSecureKeyOperation keys) {
        this.context = context;
        this.keys = keys;
    }

    @Override
    public void clipboardCopyString(AppClipboardCopyData clipData) {
        ClipboardCopy.copy(context, clipData);
    }

    /** The package name and uri of the app that asks for autofill (each when known). */
    @Override
    public Map<String, String> autofillClientAppUrlInfo() {
        Map<String, String> info = new HashMap<>();
        ParsedAutofillRequest request = autofillRequest();
        if (request != null && request.packageName != null) {
            info.put("package_name", request.packageName);
        }
        if (request != null && request.uri != null) {
            info.put("uri", request.uri);
        }
        return info;
    }

    /** Finishes the autofill activity with a dataset that fills the request's views with the login. */
    @Override
    public void completeAutofill(AutoFillDbData autoFillData) {
        ParsedAutofillRequest request = autofillRequest();
        if (request == null || !(autoFillData instanceof AutoFillDbData.Login)) {
            return;
        }
        AutoFillDbData.Login login = (AutoFillDbData.Login) autoFillData;
        RequestDataSet views = request.parsedRequestDataSet;
        List<Object> items = new ArrayList<Object>(views.getViews());
        if (views instanceof LoginViewSet && ((LoginViewSet) views).totpView != null) {
            items.add(((LoginViewSet) views).totpView);
        }
        Dataset.Builder dataset = new Dataset.Builder();
        for (Object view : items) {
            AutofillItem item = (AutofillItem) view;
            String value = item instanceof UsernameItem ? login.getUsername() : item instanceof PasswordItem ? login.getPassword()
                    : item instanceof TotpItem ? login.getOtp() : null;
            if (value != null) {
                dataset.setValue(item.getData().autofillId, AutofillValue.forText(value));
            }
        }
        Activity activity = AutofillAuthenticationActivity.instance;
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(AutofillManager.EXTRA_AUTHENTICATION_RESULT, dataset.build()));
        activity.finish();
    }

    @Override
    public void completePasskeyAssertion(AndroidPasskeyAssertionCallbackData data) {
        Intent result = new Intent();
        PendingIntentHandler.setGetCredentialResponse(result, new GetCredentialResponse(new PublicKeyCredential(data.getAuthenticationResponseJson())));
        answerPasskeyRequest(result);
    }

    @Override
    public void storePasskeyRegistrationResponse(AndroidPasskeyRegistrationCallbackData data) {
        Intent result = new Intent();
        PendingIntentHandler.setCreateCredentialResponse(result, new CreatePublicKeyCredentialResponse(data.getRegistrationResponseJson()));
        answerPasskeyRequest(result);
    }

    @Override
    public void dbClosed(String dbKey) {
        keys.dropSessionKey(dbKey);
    }

    private static ParsedAutofillRequest autofillRequest() {
        AutofillAuthenticationActivity activity = AutofillAuthenticationActivity.instance;
        return activity == null ? null : activity.parsedRequest;
    }

    /** Finishes MainActivity with the result when a passkey entry opened it. */
    private static void answerPasskeyRequest(Intent result) {
        Activity activity = MainActivity.instance;
        if (activity != null && activity.getIntent().getBooleanExtra(PasskeyProviderService.EXTRA_PASSKEY_REQUEST, false)) {
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        }
    }
}
