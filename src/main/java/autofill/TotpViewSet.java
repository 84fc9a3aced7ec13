/*
 * Request data set made only of TOTP views. Equality and hash code come straight from the views
 * list, and getViews returns that same list, so changes made through it alter this set.
 */
package autofill;

import requests.RequestDataSet;

import java.util.ArrayList;
import java.util.List;

public final class TotpViewSet extends RequestDataSet {
    public final ArrayList views;

    public TotpViewSet(ArrayList arrayList) {
        this.views = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof TotpViewSet) && this.views.equals(((TotpViewSet) obj).views);
    }

    public final int hashCode() {
        return this.views.hashCode();
    }

    @Override
    public final List getViews() {
        return this.views;
    }

    public final String toString() {
        return "Totp(views=" + this.views + ")";
    }
}
