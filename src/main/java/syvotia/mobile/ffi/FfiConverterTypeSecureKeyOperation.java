/*
 * Callback-interface converter for SecureKeyOperation; all its behavior is inherited from
 * FfiConverterCallbackInterface through the single INSTANCE.
 */
package syvotia.mobile.ffi;

public final class FfiConverterTypeSecureKeyOperation extends FfiConverterCallbackInterface<SecureKeyOperation> {
    public static final FfiConverterTypeSecureKeyOperation INSTANCE = new FfiConverterTypeSecureKeyOperation();

    private FfiConverterTypeSecureKeyOperation() {
    }
}
