/*
 * Marks an AutofillField as not used for filling, printed as NotUsed. Equality and hash follow the
 * wrapped field, yet it never equals another item kind.
 */
package autofill;

import runtime.Intrinsics;

public final class UnusedItem extends AutofillItem {
    public final AutofillField data;

    public UnusedItem(AutofillField autofillField) {
        this.data = autofillField;
    }

    @Override
    public final AutofillField getData() {
        return this.data;
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof UnusedItem) && Intrinsics.areEqual(this.data, ((UnusedItem) obj).data));
    }

    public final int hashCode() {
        return this.data.hashCode();
    }

    public final String toString() {
        return "NotUsed(data=" + this.data + ")";
    }
}
