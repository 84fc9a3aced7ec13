/*
 * Immutable value describing one view in an autofill request: its id, option list, autofill type,
 * whether it has focus and its current text. PasswordItem, UsernameItem, TotpItem and UnusedItem
 * each wrap one of these, and their equality and hashing defer to it.
 */
package autofill;

import android.view.autofill.AutofillId;

import java.util.ArrayList;

import runtime.Intrinsics;

public final class AutofillField {
    public final AutofillId autofillId;
    public final ArrayList autofillOptions;
    public final int autofillType;
    public final boolean focused;
    public final String textValue;

    public AutofillField(AutofillId autofillId, ArrayList autofillOptions, int autofillType, boolean focused, String textValue) {
        this.autofillId = autofillId;
        this.autofillOptions = autofillOptions;
        this.autofillType = autofillType;
        this.focused = focused;
        this.textValue = textValue;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Compares all five fields. textValue may be null and is compared null-safely, while a
            // null autofillId or autofillOptions on this object would throw NullPointerException
            // here.
            return (obj instanceof AutofillField) && this.autofillId.equals(((AutofillField) obj).autofillId) && this.autofillOptions.equals(((AutofillField) obj).autofillOptions) && this.autofillType == ((AutofillField) obj).autofillType && this.focused == ((AutofillField) obj).focused && Intrinsics.areEqual(this.textValue, ((AutofillField) obj).textValue);
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in declaration order as h = h * 31 + next, starting from autofillId's
        // hash. This keeps it consistent with equals, and a null textValue adds 0.
        int hashCode = (this.autofillOptions.hashCode() + (this.autofillId.hashCode() * 31)) * 31;
        int hashCode2 = (Boolean.hashCode(this.focused) + ((Integer.hashCode(this.autofillType) + hashCode) * 31)) * 31;
        String str = this.textValue;
        return hashCode2 + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        // The output reads Data(...) and labels the focused field as isFocused.
        return AutofillHelpers.appendAndBuild(new StringBuilder("Data(autofillId=").append(this.autofillId).append(", autofillOptions=").append(this.autofillOptions).append(", autofillType=").append(this.autofillType).append(", isFocused=").append(this.focused).append(", textValue="), this.textValue, ")");
    }
}
