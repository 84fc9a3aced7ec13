/*
 * Marks an AutofillField as a password field. Equality and hash follow the wrapped field, so two
 * items wrapping equal fields match, yet a PasswordItem never equals a UsernameItem wrapping the
 * same field.
 */
package autofill;

import runtime.Intrinsics;

public final class PasswordItem extends CredentialItem {
    public final AutofillField data;

    public PasswordItem(AutofillField autofillField) {
        this.data = autofillField;
    }

    @Override
    public final AutofillField getData() {
        return this.data;
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof PasswordItem) && Intrinsics.areEqual(this.data, ((PasswordItem) obj).data));
    }

    public final int hashCode() {
        return this.data.hashCode();
    }

    public final String toString() {
        return "Password(data=" + this.data + ")";
    }
}
