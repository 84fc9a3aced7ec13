/*
 * Marks an AutofillField as a TOTP field. Equality and hash follow the wrapped field, so items
 * wrapping equal fields are equal, while other item kinds holding that field are not.
 */
package autofill;

import runtime.Intrinsics;

public final class TotpItem extends AutofillItem {
    public final AutofillField data;

    public TotpItem(AutofillField autofillField) {
        this.data = autofillField;
    }

    @Override
    public final AutofillField getData() {
        return this.data;
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof TotpItem) && Intrinsics.areEqual(this.data, ((TotpItem) obj).data));
    }

    public final int hashCode() {
        return this.data.hashCode();
    }

    public final String toString() {
        return "Totp(data=" + this.data + ")";
    }
}
