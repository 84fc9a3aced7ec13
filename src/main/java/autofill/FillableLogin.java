/*
 * Mutable pair of an optional username item and an optional password item, compared and hashed by
 * value. Either field may be null: equals compares them null-safely, and hashCode counts a null as
 * 0, so two null fields give 0 * 31 + 0 = 0.
 */
package autofill;

import runtime.Intrinsics;

public final class FillableLogin {
    public PasswordItem password;
    public UsernameItem username;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FillableLogin)) {
            return false;
        }
        FillableLogin fillableLogin = (FillableLogin) obj;
        return Intrinsics.areEqual(this.username, fillableLogin.username) && Intrinsics.areEqual(this.password, fillableLogin.password);
    }

    public final int hashCode() {
        UsernameItem usernameItem = this.username;
        int hashCode = (usernameItem == null ? 0 : usernameItem.data.hashCode()) * 31;
        PasswordItem passwordItem = this.password;
        return hashCode + (passwordItem != null ? passwordItem.data.hashCode() : 0);
    }

    public final String toString() {
        return "FillableLogin(username=" + this.username + ", password=" + this.password + ")";
    }
}
