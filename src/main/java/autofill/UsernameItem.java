/*
 * Marks an AutofillField as a username field. Equality and hash follow the wrapped field, so two
 * items wrapping equal fields match, yet a UsernameItem never equals a PasswordItem wrapping the
 * same field.
 */
package autofill;

import runtime.Intrinsics;

public final class UsernameItem extends CredentialItem {
    public final AutofillField data;

    public UsernameItem(AutofillField autofillField) {
        this.data = autofillField;
    }

    @Override
    public final AutofillField getData() {
        return this.data;
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof UsernameItem) && Intrinsics.areEqual(this.data, ((UsernameItem) obj).data));
    }

    public final int hashCode() {
        return this.data.hashCode();
    }

    public final String toString() {
        return "Username(data=" + this.data + ")";
    }
}
