/*
 * Answers Credential Manager's begin-create and begin-get queries without opening any database. A
 * public-key request gets a single entry or action, labelled through
 * AutofillHelpers.getServiceLabel. Its pending intent opens MainActivity with
 * EXTRA_PASSKEY_REQUEST set to true. Other credential types get an empty response rather than an
 * error, and a clear-state request is reported as done at once.
 */
package com.onekeepassmobile.passkey;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;

import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.provider.Action;
import androidx.credentials.provider.BeginCreateCredentialRequest;
import androidx.credentials.provider.BeginCreateCredentialResponse;
import androidx.credentials.provider.BeginCreatePublicKeyCredentialRequest;
import androidx.credentials.provider.BeginGetCredentialRequest;
import androidx.credentials.provider.BeginGetCredentialResponse;
import androidx.credentials.provider.BeginGetPublicKeyCredentialOption;
import androidx.credentials.provider.CreateEntry;
import androidx.credentials.provider.CredentialProviderService;
import androidx.credentials.provider.ProviderClearCredentialStateRequest;

import autofill.AutofillHelpers;

import com.onekeepassmobile.MainActivity;

/**
 * The app's credential provider, which Android's Credential Manager asks for passkeys: each of its
 * entries opens MainActivity, which the core's passkey response answers. Its label is the string
 * passkey_service_label.
 */
public class PasskeyProviderService extends CredentialProviderService {
    /** The intent extra that marks MainActivity as opened by one of the entries. */
    public static final String EXTRA_PASSKEY_REQUEST = "passkey_request";

    /** A passkey to register gets one entry titled with the service's label. */
    @Override
    public void onBeginCreateCredentialRequest(BeginCreateCredentialRequest request, CancellationSignal cancellationSignal,
            OutcomeReceiver<BeginCreateCredentialResponse, CreateCredentialException> callback) {
        BeginCreateCredentialResponse.Builder response = new BeginCreateCredentialResponse.Builder();
        // Only a public-key creation gets an entry; a password or other creation still gets a
        // result, but an empty one, so this provider offers nothing for it.
        if (request instanceof BeginCreatePublicKeyCredentialRequest) {
            response.addCreateEntry(new CreateEntry.Builder(AutofillHelpers.getServiceLabel(this), entryIntent()).build());
        }
        callback.onResult(response.build());
    }

    /** A passkey to sign in with gets one action, whose activity answers with the credential itself. */
    @Override
    public void onBeginGetCredentialRequest(BeginGetCredentialRequest request, CancellationSignal cancellationSignal,
            OutcomeReceiver<BeginGetCredentialResponse, GetCredentialException> callback) {
        BeginGetCredentialResponse.Builder response = new BeginGetCredentialResponse.Builder();
        // One public-key option among several is enough; the action is added once however many
        // options there are.
        if (request.getBeginGetCredentialOptions().stream().anyMatch(option -> option instanceof BeginGetPublicKeyCredentialOption)) {
            response.addAction(new Action.Builder(AutofillHelpers.getServiceLabel(this), entryIntent()).build());
        }
        callback.onResult(response.build());
    }

    @Override
    public void onClearCredentialStateRequest(ProviderClearCredentialStateRequest request, CancellationSignal cancellationSignal,
            OutcomeReceiver<Void, ClearCredentialException> callback) {
        callback.onResult(null);
    }

    /** Opens MainActivity; mutable, since the system adds the request to it. */
    private PendingIntent entryIntent() {
        Intent intent = new Intent(this, MainActivity.class).putExtra(EXTRA_PASSKEY_REQUEST, true);
        // Every entry uses request code 0 and the same intent, so the create entry and the get
        // action share one pending intent. FLAG_UPDATE_CURRENT refreshes its extras rather than
        // making another.
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }
}
