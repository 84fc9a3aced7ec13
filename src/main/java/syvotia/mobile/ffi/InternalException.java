/*
 * Checked exception whose constructor rejects a null message through Intrinsics, after super has
 * already run.
 */
package syvotia.mobile.ffi;

import kotlin.jvm.internal.Intrinsics;

public final class InternalException extends Exception {
    public InternalException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
