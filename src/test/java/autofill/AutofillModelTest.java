/*
 * Checks the autofill model types for equality, hashing and printing by value, using fields built
 * by one helper with a fixed option list, type and focus flag. Item kinds wrapping the same field
 * still differ from one another, view sets and the parsed request compare every component, and
 * AutofillConstants provides the empty login and the list of allowed URIs.
 */
package autofill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.autofill.AutofillId;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutofillModelTest {
    private static AutofillField field(int id, String text) {
        // Every field gets options ["a"], type 1 and isFocused false, so only the id and text vary
        // between calls.
        return new AutofillField(new AutofillId(id), new ArrayList<>(Arrays.asList("a")), 1, false, text);
    }

    @Test
    public void fieldComparesHashesAndPrintsByValue() {
        AutofillField field = field(1, "x");
        assertEquals(field, field(1, "x"));
        assertEquals(field.hashCode(), field(1, "x").hashCode());
        assertNotEquals(field, field(1, "y"));
        assertNotEquals(field, field(2, "x"));
        // A null text value still compares equal.
        assertEquals(field(1, null), field(1, null));
        assertEquals("Data(autofillId=" + new AutofillId(1) + ", autofillOptions=[a], autofillType=1, isFocused=false, textValue=x)",
                field.toString());
    }

    @Test
    public void itemsEqualOnlyTheirOwnKind() {
        AutofillField field = field(1, "x");
        assertEquals(new UsernameItem(field), new UsernameItem(field(1, "x")));
        // Equal contents are not enough: items of different kinds never compare equal, in either
        // direction.
        assertNotEquals(new UsernameItem(field), new PasswordItem(field));
        assertNotEquals(new PasswordItem(field), new UsernameItem(field));
        assertNotEquals(new TotpItem(field), new UnusedItem(field));
        // An item's hash is exactly the hash of its wrapped field.
        assertEquals(field.hashCode(), new PasswordItem(field).hashCode());
        assertEquals("Username(data=" + field + ")", new UsernameItem(field).toString());
        assertEquals("Password(data=" + field + ")", new PasswordItem(field).toString());
        assertEquals("Totp(data=" + field + ")", new TotpItem(field).toString());
        assertEquals("NotUsed(data=" + field + ")", new UnusedItem(field).toString());
    }

    @Test
    public void viewSetsAndRequestCompareByValue() {
        ArrayList<AutofillItem> views = new ArrayList<>(Arrays.asList(new UsernameItem(field(1, "u"))));
        TotpItem totp = new TotpItem(field(3, null));
        LoginViewSet login = new LoginViewSet(views, totp);
        assertEquals(login, new LoginViewSet(new ArrayList<>(views), new TotpItem(field(3, null))));
        // A missing TOTP view makes the set differ.
        assertNotEquals(login, new LoginViewSet(views, null));
        // The hash combines the views list and the TOTP item as views.hashCode() * 31 +
        // totp.hashCode().
        assertEquals(views.hashCode() * 31 + totp.hashCode(), login.hashCode());
        // getViews returns the very list passed in, not a copy.
        assertSame(views, login.getViews());
        assertEquals("Login(views=" + views + ", totpView=" + totp + ")", login.toString());

        TotpViewSet totpSet = new TotpViewSet(new ArrayList<>(Arrays.asList(totp)));
        assertEquals(totpSet, new TotpViewSet(new ArrayList<>(Arrays.asList(totp))));
        // A TOTP set never equals a login set.
        assertNotEquals(totpSet, login);
        assertEquals("Totp(views=[" + totp + "])", totpSet.toString());

        ParsedAutofillRequest request = new ParsedAutofillRequest(new ArrayList<>(), null, 3, "pkg", login, null);
        ParsedAutofillRequest same = new ParsedAutofillRequest(new ArrayList<>(), null, 3, "pkg", login, null);
        assertEquals(request, same);
        assertEquals(request.hashCode(), same.hashCode());
        // Changing only the uri or only the suggestion count is enough to make two requests
        // differ.
        assertNotEquals(request, new ParsedAutofillRequest(new ArrayList<>(), null, 3, "pkg", login, "uri"));
        assertNotEquals(request, new ParsedAutofillRequest(new ArrayList<>(), null, 2, "pkg", login, null));
        assertEquals("ParsedAutofillRequest(ignoreAutofillIds=[], inlinePresentationSpecs=null, maxInlineSuggestionsCount=3, "
                + "packageName=pkg, parsedRequestDataSet=" + login + ", uri=null)", request.toString());
    }

    @Test
    public void fillableLoginComparesItsItems() {
        FillableLogin login = new FillableLogin();
        login.username = new UsernameItem(field(1, "u"));
        FillableLogin other = new FillableLogin();
        other.username = new UsernameItem(field(1, "u"));
        assertEquals(login, other);
        // With only a username set, the hash is that field's hash times 31, and the null password
        // adds 0.
        assertEquals(field(1, "u").hashCode() * 31, login.hashCode());
        other.password = new PasswordItem(field(2, "p"));
        // Setting a password on one login only breaks equality.
        assertNotEquals(login, other);
        assertEquals("FillableLogin(username=" + login.username + ", password=null)", login.toString());
    }

    @Test
    public void constantsGiveTheEmptyLoginAndTheAllowedUris() {
        assertNull(AutofillConstants.emptyLogin.username);
        assertNull(AutofillConstants.emptyLogin.password);
        // The allowed URIs are compared as a list, so both their order and their count matter.
        assertEquals(Arrays.asList("androidapp://android", "androidapp://com.syvotia", "androidapp://com.android.settings",
                "androidapp://com.oneplus.applocker"), AutofillConstants.allowedPackageUris);
    }
}
