/*
 * Request data set for a login form: the views it holds plus an optional TOTP item. equals and
 * hashCode cover both, with a null totpView compared null-safely and hashed as 0, e.g. views hash
 * 5 and no TOTP gives 155.
 */
package autofill;

import requests.RequestDataSet;

import runtime.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class LoginViewSet extends RequestDataSet {
    public final ArrayList views;
    public final TotpItem totpView;

    public LoginViewSet(ArrayList arrayList, TotpItem totpItem) {
        this.views = arrayList;
        this.totpView = totpItem;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginViewSet)) {
            return false;
        }
        LoginViewSet loginViewSet = (LoginViewSet) obj;
        return this.views.equals(loginViewSet.views) && Intrinsics.areEqual(this.totpView, loginViewSet.totpView);
    }

    public final int hashCode() {
        int hashCode = this.views.hashCode() * 31;
        TotpItem totpItem = this.totpView;
        return hashCode + (totpItem == null ? 0 : totpItem.data.hashCode());
    }

    @Override
    public final List getViews() {
        // Returns the held list itself, so changes made through it alter this set and its hash
        // code.
        return this.views;
    }

    public final String toString() {
        return "Login(views=" + this.views + ", totpView=" + this.totpView + ")";
    }
}
