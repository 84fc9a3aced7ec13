/*
 * Immutable value passed to clipboardCopyString on the native service proxies, which lower it with
 * FfiConverterTypeAppClipboardCopyData. Every field is set once in the constructor and read back
 * unchanged by its getter.
 */
package syvotia.mobile.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A field value for the clipboard: protected marks it sensitive, and cleanupAfter (unsigned, in
 * seconds) clears it when above 0. The constructor marker after it is unused.
 */
public final class AppClipboardCopyData {
    private final String fieldName;
    private final String fieldValue;
    private final boolean isProtected;
    /**
     * An unsigned count stored in a Java int: from Java, a value over 2147483647 reads negative,
     * e.g. 4294967295 reads as -1.
     */
    private final int cleanupAfter;

    public AppClipboardCopyData(String fieldName, String fieldValue, boolean isProtected, int cleanupAfter, DefaultConstructorMarker marker) {
        this.fieldName = fieldName;
        this.fieldValue = fieldValue;
        this.isProtected = isProtected;
        this.cleanupAfter = cleanupAfter;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public boolean getProtected() {
        return isProtected;
    }

    public int getCleanupAfter_pVg5ArA() {
        return cleanupAfter;
    }
}
