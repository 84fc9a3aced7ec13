/*
 * Drives the app's credential provider service the way the Credential Manager does: begin requests
 * arrive through the service callbacks, entries come back holding PendingIntents, and opening an
 * entry starts MainActivity. beginCreate and beginGet collect the single response handed to the
 * callback. answer() starts MainActivity from an entry's saved intent, lets a core call through
 * AndroidApiService finish it, and returns its result intent. The tests check that only passkey
 * requests get an entry and that the core's JSON comes back unchanged in the Credential Manager's
 * result format.
 */
package com.onekeepassmobile.passkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.CancellationSignal;

import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CreatePublicKeyCredentialResponse;
import androidx.credentials.Credential;
import androidx.credentials.PublicKeyCredential;
import androidx.credentials.provider.Action;
import androidx.credentials.provider.BeginCreateCredentialResponse;
import androidx.credentials.provider.BeginCreatePasswordCredentialRequest;
import androidx.credentials.provider.BeginCreatePublicKeyCredentialRequest;
import androidx.credentials.provider.BeginGetCredentialRequest;
import androidx.credentials.provider.BeginGetCredentialResponse;
import androidx.credentials.provider.BeginGetPasswordOption;
import androidx.credentials.provider.BeginGetPublicKeyCredentialOption;
import androidx.credentials.provider.CreateEntry;
import androidx.credentials.provider.IntentHandlerConverters;

import com.onekeepassmobile.MainActivity;
import com.sun.jna.Pointer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import syvotia.mobile.ffi.AndroidApiService;
import syvotia.mobile.ffi.AndroidApiServiceImpl;
import syvotia.mobile.ffi.AndroidPasskeyAssertionCallbackData;
import syvotia.mobile.ffi.AndroidPasskeyRegistrationCallbackData;

/**
 * The test plays the Credential Manager: it asks the service as the system does, opens the entry
 * that the service gives, and lets the core answer through the native stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PasskeyProviderServiceTest {
    /**
     * Minimal request JSON naming only the relying party id, used for both create and get
     * requests.
     */
    private static final String REQUEST = "{\"rp\": {\"id\": \"shop.example\"}}";
    /**
     * JUnit makes a new test instance for each test, so each test gets a freshly created service.
     */
    private final PasskeyProviderService service = Robolectric.buildService(PasskeyProviderService.class).create().get();

    private BeginCreateCredentialResponse beginCreate(boolean passkey) {
        List<BeginCreateCredentialResponse> out = new ArrayList<>();
        // true sends a public key request carrying REQUEST; false sends a password request, which
        // gets no create entries.
        service.onBeginCreateCredentialRequest(passkey ? new BeginCreatePublicKeyCredentialRequest(REQUEST, null, new Bundle())
                : new BeginCreatePasswordCredentialRequest(null, new Bundle()), new CancellationSignal(), out::add);
        // The callback has already run when the call returns, so the first element is the
        // response; an empty list would throw here instead.
        return out.get(0);
    }

    private BeginGetCredentialResponse beginGet(boolean passkey) {
        List<BeginGetCredentialResponse> out = new ArrayList<>();
        // Both options carry the id "1" and an empty bundle; the password option with an empty set
        // is the non-passkey case.
        service.onBeginGetCredentialRequest(new BeginGetCredentialRequest(List.of(passkey ? new BeginGetPublicKeyCredentialOption(new Bundle(), "1", REQUEST)
                : new BeginGetPasswordOption(Set.of(), new Bundle(), "1"))), new CancellationSignal(), out::add);
        return out.get(0);
    }

    private static void assertOpensMainActivity(PendingIntent entry) {
        assertTrue(entry.isActivity());
        // getSavedIntent gives the intent wrapped in the PendingIntent, and its component must be
        // MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(entry).getSavedIntent().getComponent().getClassName());
    }

    /** Opens MainActivity from the entry as the system does, lets the core answer, and gives the activity's result. */
    private static Intent answer(PendingIntent entry, Consumer<AndroidApiService> core) {
        // The activity starts from the saved intent, so it receives the same extras that the entry
        // carries.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, shadowOf(entry).getSavedIntent()).setup().get();
        // The core call runs after setup, while the activity is resumed, and must finish it with
        // RESULT_OK.
        core.accept(new AndroidApiServiceImpl(new Pointer(1)));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void passkeyToCreateGetsOneEntryWithTheLabelThatOpensMainActivity() {
        List<CreateEntry> entries = beginCreate(true).getCreateEntries();
        assertEquals(1, entries.size());
        // The account name shown for the entry is the fixed label Passkeys.
        assertEquals("Passkeys", entries.get(0).getAccountName().toString());
        assertOpensMainActivity(entries.get(0).getPendingIntent());
        // A password create request gets a response with no create entries.
        assertEquals(0, beginCreate(false).getCreateEntries().size());
    }

    @Test
    public void passkeyToGetGetsOneActionWithTheLabelThatOpensMainActivity() {
        BeginGetCredentialResponse response = beginGet(true);
        assertEquals(1, response.getActions().size());
        // A passkey get offers no credential entries and no authentication actions, only the one
        // action.
        assertEquals(0, response.getCredentialEntries().size() + response.getAuthenticationActions().size());
        Action action = response.getActions().get(0);
        assertEquals("Passkeys", action.getTitle().toString());
        assertOpensMainActivity(action.getPendingIntent());
        assertEquals(0, beginGet(false).getActions().size());
    }

    @Test
    public void registrationResponseFinishesTheCreateEntrysActivityWithItsJson() {
        Intent result = answer(beginCreate(true).getCreateEntries().get(0).getPendingIntent(),
                api -> api.storePasskeyRegistrationResponse(new AndroidPasskeyRegistrationCallbackData("{\"registration\": 2}", "db-1")));
        // IntentHandlerConverters reads the response that the activity put in its result intent;
        // rebuilding it as a public key response exposes its JSON.
        Bundle data = IntentHandlerConverters.getCreateCredentialCredentialResponse(result).getData();
        CreatePublicKeyCredentialResponse response = (CreatePublicKeyCredentialResponse) CreateCredentialResponse.createFrom(PublicKeyCredential.TYPE_PUBLIC_KEY_CREDENTIAL, data);
        // The core's registration JSON comes through unchanged.
        assertEquals("{\"registration\": 2}", response.getRegistrationResponseJson());
    }

    @Test
    public void assertionResponseFinishesTheGetActionsActivityWithItsJson() {
        Intent result = answer(beginGet(true).getActions().get(0).getPendingIntent(),
                api -> api.completePasskeyAssertion(new AndroidPasskeyAssertionCallbackData("{\"assertion\": 1}")));
        // The get result holds a platform Credential, whose type and data are turned back into a
        // Jetpack PublicKeyCredential to read the authentication JSON.
        android.credentials.Credential credential = IntentHandlerConverters.getGetCredentialResponse(result).getCredential();
        assertEquals("{\"assertion\": 1}", ((PublicKeyCredential) Credential.createFrom(credential.getType(), credential.getData())).getAuthenticationResponseJson());
    }
}
