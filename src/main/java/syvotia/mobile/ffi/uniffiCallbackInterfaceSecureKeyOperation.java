/*
 * Receives the core's SecureKeyOperation calls and runs them on the app object registered under
 * the incoming handle. Each slot class is a stateless singleton: it resolves the handle in
 * FfiConverterTypeSecureKeyOperation's handle map, lifts its argument buffers to strings, and
 * calls the Kotlin method. It then either writes the result into the out-return or hands the
 * exception to writeError. UniffiLib registers the vtable while it loads, before any callback can
 * arrive.
 */
package syvotia.mobile.ffi;

import kotlin.Unit;

import com.sun.jna.Pointer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bridges the native SecureKeyOperation vtable to Kotlin objects kept in a handle map. A
 * SecureKeyOperationException goes out as code 1 in its converter's form, any other Exception as
 * code 2 with its toString text.
 */
public final class uniffiCallbackInterfaceSecureKeyOperation {
    /**
     * The one instance that UniffiLib uses to register this vtable.
     */
    public static final uniffiCallbackInterfaceSecureKeyOperation INSTANCE = new uniffiCallbackInterfaceSecureKeyOperation();
    /**
     * The constructor order gives the slot layout: storeKey (Method0), storeSessionKey (Method1),
     * getKey (Method2), deleteKey (Method3), then uniffiFree.
     */
    private static UniffiVTableCallbackInterfaceSecureKeyOperation.UniffiByValue vtable = new UniffiVTableCallbackInterfaceSecureKeyOperation.UniffiByValue(storeKey.INSTANCE, storeSessionKey.INSTANCE, getKey.INSTANCE, deleteKey.INSTANCE, uniffiFree.INSTANCE);

    private uniffiCallbackInterfaceSecureKeyOperation() {
    }

    public final UniffiVTableCallbackInterfaceSecureKeyOperation.UniffiByValue getVtable$app_release() {
        return vtable;
    }

    /**
     * Passes whichever vtable is current at the time of the call.
     */
    public final void register$app_release(UniffiLib lib) {
        Intrinsics.checkNotNullParameter(lib, "lib");
        lib.uniffi_db_service_ffi_fn_init_callback_vtable_securekeyoperation(vtable);
    }

    public final void setVtable$app_release(UniffiVTableCallbackInterfaceSecureKeyOperation.UniffiByValue vtable) {
        Intrinsics.checkNotNullParameter(vtable, "<set-?>");
        uniffiCallbackInterfaceSecureKeyOperation.vtable = vtable;
    }

    /**
     * Sets only code and error_buf and leaves any out-return untouched. The test is instanceof, so
     * a subclass of SecureKeyOperationException also takes the first branch.
     */
    private static void writeError(UniffiRustCallStatus uniffiCallStatus, Exception e) {
        if (e instanceof SecureKeyOperationException) {
            uniffiCallStatus.code = Db_serviceKt.UNIFFI_CALL_ERROR;
            uniffiCallStatus.error_buf = FfiConverterTypeSecureKeyOperationError.INSTANCE.lower((SecureKeyOperationException) e);
        } else {
            uniffiCallStatus.code = Db_serviceKt.UNIFFI_CALL_UNEXPECTED_ERROR;
            uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
        }
    }

    /**
     * Fills slot Method0; storeSessionKey below differs only in the method it calls.
     */
    public static final class storeKey implements UniffiCallbackInterfaceSecureKeyOperationMethod0 {
        public static final storeKey INSTANCE = new storeKey();

        private storeKey() {
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue dbKey, RustBuffer.ByValue data, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // These null checks and the handle lookup run before the try, so their failures escape
            // this method instead of being written into the call status.
            Intrinsics.checkNotNullParameter(dbKey, "dbKey");
            Intrinsics.checkNotNullParameter(data, "data");
            Intrinsics.checkNotNullParameter(uniffiOutReturn, "uniffiOutReturn");
            Intrinsics.checkNotNullParameter(uniffiCallStatus, "uniffiCallStatus");
            // An unknown or already freed handle makes get throw InternalException here.
            SecureKeyOperation uniffiObj = FfiConverterTypeSecureKeyOperation.INSTANCE.getHandleMap$app_release().get(uniffiHandle);
            try {
                // Nothing is returned, so uniffiOutReturn is never written.
                uniffiObj.storeKey(FfiConverterString.INSTANCE.lift(dbKey), FfiConverterString.INSTANCE.lift(data));
            } catch (Exception e) {
                // storeKey returns nothing, so on success the status is left as the caller
                // supplied it.
                writeError(uniffiCallStatus, e);
            }
        }
    }

    public static final class storeSessionKey implements UniffiCallbackInterfaceSecureKeyOperationMethod1 {
        public static final storeSessionKey INSTANCE = new storeSessionKey();

        private storeSessionKey() {
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue dbKey, RustBuffer.ByValue data, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            Intrinsics.checkNotNullParameter(dbKey, "dbKey");
            Intrinsics.checkNotNullParameter(data, "data");
            Intrinsics.checkNotNullParameter(uniffiOutReturn, "uniffiOutReturn");
            Intrinsics.checkNotNullParameter(uniffiCallStatus, "uniffiCallStatus");
            SecureKeyOperation uniffiObj = FfiConverterTypeSecureKeyOperation.INSTANCE.getHandleMap$app_release().get(uniffiHandle);
            try {
                // Lifting dbKey and data happens inside the try, so an exception from lifting is
                // reported through writeError like a failure of storeSessionKey itself.
                uniffiObj.storeSessionKey(FfiConverterString.INSTANCE.lift(dbKey), FfiConverterString.INSTANCE.lift(data));
            } catch (Exception e) {
                writeError(uniffiCallStatus, e);
            }
        }
    }

    /**
     * Method2: the only slot with a RustBuffer out-return, filled through writeResult.
     */
    public static final class getKey implements UniffiCallbackInterfaceSecureKeyOperationMethod2 {
        public static final getKey INSTANCE = new getKey();

        private getKey() {
        }

        /**
         * Optional string: a key that is not stored comes back as null and is lowered as absent.
         */
        private static final Unit writeResult(RustBuffer buf, String key) {
            // setValue copies the lowered buffer's fields into the caller's struct, so the native
            // side receives those bytes through uniffiOutReturn, and nothing is freed here.
            buf.setValue$app_release(FfiConverterOptionalString.INSTANCE.lower(key));
            return Unit.INSTANCE;
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue dbKey, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            Intrinsics.checkNotNullParameter(dbKey, "dbKey");
            Intrinsics.checkNotNullParameter(uniffiOutReturn, "uniffiOutReturn");
            Intrinsics.checkNotNullParameter(uniffiCallStatus, "uniffiCallStatus");
            SecureKeyOperation uniffiObj = FfiConverterTypeSecureKeyOperation.INSTANCE.getHandleMap$app_release().get(uniffiHandle);
            try {
                // uniffiOutReturn is written only when getKey returns.
                writeResult(uniffiOutReturn, uniffiObj.getKey(FfiConverterString.INSTANCE.lift(dbKey)));
            } catch (Exception e) {
                // On failure the out-return keeps whatever the caller put there; only the status
                // shows that no key was produced.
                writeError(uniffiCallStatus, e);
            }
        }
    }

    public static final class deleteKey implements UniffiCallbackInterfaceSecureKeyOperationMethod3 {
        public static final deleteKey INSTANCE = new deleteKey();

        private deleteKey() {
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue dbKey, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            Intrinsics.checkNotNullParameter(dbKey, "dbKey");
            Intrinsics.checkNotNullParameter(uniffiOutReturn, "uniffiOutReturn");
            Intrinsics.checkNotNullParameter(uniffiCallStatus, "uniffiCallStatus");
            SecureKeyOperation uniffiObj = FfiConverterTypeSecureKeyOperation.INSTANCE.getHandleMap$app_release().get(uniffiHandle);
            try {
                // deleteKey has no result, so uniffiOutReturn, though checked for null above, is
                // never written.
                uniffiObj.deleteKey(FfiConverterString.INSTANCE.lift(dbKey));
            } catch (Exception e) {
                writeError(uniffiCallStatus, e);
            }
        }
    }

    /**
     * Fills the free slot, the last in the vtable.
     */
    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {
        }

        /**
         * A second free of the same handle finds no entry, so remove throws InternalException, as
         * the throws clause allows.
         */
        @Override
        public void callback(long handle) throws InternalException {
            // After removal, this handle no longer resolves to its SecureKeyOperation.
            FfiConverterTypeSecureKeyOperation.INSTANCE.getHandleMap$app_release().remove(handle);
        }
    }
}
