/*
 * Holds two shared constants built once when the class loads: a FillableLogin whose username and
 * password are both null, and a fixed list of four androidapp package URIs.
 */
package autofill;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class AutofillConstants {
    public static final FillableLogin emptyLogin;
    public static final List allowedPackageUris;

    static {
        FillableLogin fillableLogin = new FillableLogin();
        fillableLogin.username = null;
        fillableLogin.password = null;
        emptyLogin = fillableLogin;
        allowedPackageUris = CollectionsKt.listOf(new String[]{"androidapp://android", "androidapp://com.syvotia", "androidapp://com.android.settings", "androidapp://com.oneplus.applocker"});
    }
}
