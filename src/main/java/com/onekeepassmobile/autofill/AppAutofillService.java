/*
 * Handles autofill fill requests by walking the view tree of the current screen. Each fillable
 * view is classified as username, password or one-time code, and every other view with an id is
 * recorded as ignored. The result goes into the static lastRequest, and the response carries no
 * datasets, only an authentication over the classified views. That authentication opens
 * AutofillAuthenticationActivity, which copies lastRequest when it is created. Because the field
 * is shared, a newer fill request replaces what a later-opened activity will read. Save requests
 * are answered with success and nothing else.
 */
package com.onekeepassmobile.autofill;

import android.app.PendingIntent;
import android.app.assist.AssistStructure;
import android.content.Intent;
import android.os.CancellationSignal;
import android.service.autofill.AutofillService;
import android.service.autofill.FillCallback;
import android.service.autofill.FillRequest;
import android.service.autofill.FillResponse;
import android.service.autofill.SaveCallback;
import android.service.autofill.SaveRequest;
import android.text.InputType;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.inputmethod.InlineSuggestionsRequest;
import android.widget.RemoteViews;

import autofill.AutofillField;
import autofill.AutofillItem;
import autofill.CredentialItem;
import autofill.LoginViewSet;
import autofill.ParsedAutofillRequest;
import autofill.ParsedRequestBuilder;
import autofill.PasswordItem;
import autofill.TotpItem;
import autofill.UsernameItem;

import com.onekeepassmobile.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The app's autofill service: it parses a fill request's login views into a ParsedAutofillRequest
 * and answers with an authentication that opens AutofillAuthenticationActivity to serve it.
 */
public class AppAutofillService extends AutofillService {
    /** The last parsed request, which the AutofillAuthenticationActivity that it opens serves. */
    static ParsedAutofillRequest lastRequest;

    @Override
    public void onFillRequest(FillRequest request, CancellationSignal cancellationSignal, FillCallback callback) {
        List<android.service.autofill.FillContext> contexts = request.getFillContexts();
        // The last fill context describes the screen as it is now; earlier contexts come from
        // earlier requests in the same session and are not parsed.
        AssistStructure structure = contexts.get(contexts.size() - 1).getStructure();
        ParsedRequestBuilder builder = new ParsedRequestBuilder();
        builder.packageName = structure.getActivityComponent().getPackageName();
        builder.ignoreAutofillIds = new ArrayList();
        List<AutofillItem> items = new ArrayList<>();
        // All windows feed the same builder and item list, so the first web domain found in any
        // window is the one used.
        for (int i = 0; i < structure.getWindowNodeCount(); i++) {
            parse(structure.getWindowNodeAt(i).getRootViewNode(), builder, items);
        }
        // With no username, password or one-time-code view, onSuccess(null) tells the system this
        // service offers nothing for the screen.
        if (items.isEmpty()) {
            callback.onSuccess(null);
            return;
        }
        builder.uri = builder.webDomain != null ? "https://" + builder.webDomain : "androidapp://" + builder.packageName;
        InlineSuggestionsRequest inline = request.getInlineSuggestionsRequest();
        // The inline request is absent when the keyboard asks for no inline suggestions; then the
        // specs are null and the max suggestion count passed below is 0.
        builder.inlinePresentationSpecs = inline == null ? null : inline.getInlinePresentationSpecs();
        ArrayList views = new ArrayList();
        TotpItem totp = null;
        AutofillId[] ids = new AutofillId[items.size()];
        // Every classified view's id goes into ids, so any of them triggers the authentication.
        // Items that are CredentialItem become login views. Any other item is cast to TotpItem,
        // and only the first in tree order is kept, though all their ids stay in ids.
        for (int i = 0; i < ids.length; i++) {
            AutofillItem item = items.get(i);
            ids[i] = item.getData().autofillId;
            if (item instanceof CredentialItem) {
                views.add(item);
            } else if (totp == null) {
                totp = (TotpItem) item;
            }
        }
        lastRequest = new ParsedAutofillRequest(builder.ignoreAutofillIds, builder.inlinePresentationSpecs,
                inline == null ? 0 : inline.getMaxSuggestionCount(), builder.packageName, new LoginViewSet(views, totp), builder.uri);

        RemoteViews presentation = new RemoteViews(getPackageName(), android.R.layout.simple_list_item_1);
        presentation.setTextViewText(android.R.id.text1, getString(R.string.app_name));
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent for this activity. FLAG_MUTABLE
        // lets the system add the autofill extras when it launches the activity.
        PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, AutofillAuthenticationActivity.class),
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
        // The presentation row shows the app name; choosing it launches the activity for the
        // listed ids.
        callback.onSuccess(new FillResponse.Builder().setAuthentication(ids, open.getIntentSender(), presentation).build());
    }

    @Override
    public void onSaveRequest(SaveRequest request, SaveCallback callback) {
        callback.onSuccess();
    }

    /** Adds the node's login item, or its id to the ignore list, then does the same for its children. */
    private static void parse(AssistStructure.ViewNode node, ParsedRequestBuilder builder, List<AutofillItem> items) {
        // Only the first non-null web domain in depth-first order is kept; later nodes cannot
        // overwrite it.
        if (builder.webDomain == null) {
            builder.webDomain = node.getWebDomain();
        }
        AutofillId id = node.getAutofillId();
        AutofillItem item = null;
        // A node is a candidate only if it has an autofill id and accepts some autofill value.
        if (id != null && node.getAutofillType() != View.AUTOFILL_TYPE_NONE) {
            ArrayList options = new ArrayList();
            if (node.getAutofillOptions() != null) {
                for (CharSequence option : node.getAutofillOptions()) {
                    options.add(option.toString());
                }
            }
            // Only text values are read; toggle, list or date values leave text null.
            String text = node.getAutofillValue() != null && node.getAutofillValue().isText()
                    ? node.getAutofillValue().getTextValue().toString() : null;
            item = loginItem(new AutofillField(id, options, node.getAutofillType(), node.isFocused(), text),
                    node.getAutofillHints(), node.getInputType());
        }
        // A node with an id that is not classified, such as a container or a non-login field, goes
        // to the ignore list. A node without an id is skipped, but its children are still visited.
        if (item != null) {
            items.add(item);
        } else if (id != null) {
            builder.ignoreAutofillIds.add(id);
        }
        // Children come after the node itself, so items are in pre-order, and that order decides
        // which one-time-code item onFillRequest keeps.
        for (int i = 0; i < node.getChildCount(); i++) {
            parse(node.getChildAt(i), builder, items);
        }
    }

    /** The item that the view's hints, or its password input type, make of the field; null for others. */
    private static AutofillItem loginItem(AutofillField field, String[] hints, int inputType) {
        // Hints are joined and lowercased, so matching ignores case and may hit any hint as a
        // substring. For example, {"emailAddress"} gives "emailaddress", which contains "email".
        String said = hints == null ? "" : String.join(" ", hints).toLowerCase(Locale.ROOT);
        // Masking keeps the class and variation bits and drops the flags. So TYPE_CLASS_TEXT |
        // TYPE_TEXT_VARIATION_PASSWORD | TYPE_TEXT_FLAG_NO_SUGGESTIONS still equals the
        // text-password case.
        int variation = inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        // The checks run in this order. A view hinted both "password" and "otp" becomes a
        // TotpItem, and a password input type wins over a "username" hint.
        if (said.contains("otp") || said.contains("one-time-code")) {
            return new TotpItem(field);
        }
        if (said.contains("password") || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                || variation == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)) {
            return new PasswordItem(field);
        }
        if (said.contains("username") || said.contains("email")) {
            return new UsernameItem(field);
        }
        return null;
    }
}
