/*
 * Lets native code call methods on a Kotlin-side AndroidApiService object through a table of
 * callback objects. The static initializer builds one vtable that holds a singleton for each
 * service method plus a free slot, and register$app_release passes that table to the native
 * library's init function. When native code calls a slot, the callback finds the service object by
 * its handle in FfiConverterTypeAndroidApiService's handle map and decodes its argument from a
 * RustBuffer. It then calls the matching method and records any exception in the
 * UniffiRustCallStatus it was given. The free slot removes the handle from that same shared map.
 */
package syvotia.mobile.ffi;

import kotlin.Unit;

import com.sun.jna.Pointer;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class uniffiCallbackInterfaceAndroidApiService {
    /**
     * Sole instance, since the constructor is private; the only state is the static vtable field,
     * so every caller works on the same table.
     */
    public static final uniffiCallbackInterfaceAndroidApiService INSTANCE = new uniffiCallbackInterfaceAndroidApiService();

    /**
     * Filled once by the static initializer and replaceable through setVtable$app_release;
     * register$app_release reads it when called, so a replacement reaches native code only if it
     * is set before registering.
     */
    private static UniffiVTableCallbackInterfaceAndroidApiService.UniffiByValue vtable;

    private uniffiCallbackInterfaceAndroidApiService() {
    }

    public final UniffiVTableCallbackInterfaceAndroidApiService.UniffiByValue getVtable$app_release() {
        return vtable;
    }

    // Callbacks handed to the native library, in the order of its vtable slots.
    static {
        UniffiVTableCallbackInterfaceAndroidApiService.UniffiByValue val;
        val = new UniffiVTableCallbackInterfaceAndroidApiService.UniffiByValue(
                clipboardCopyString.INSTANCE,
                autofillClientAppUrlInfo.INSTANCE,
                completeAutofill.INSTANCE,
                completePasskeyAssertion.INSTANCE,
                storePasskeyRegistrationResponse.INSTANCE,
                dbClosed.INSTANCE,
                uniffiFree.INSTANCE
        );

        vtable = val;
    }

    /**
     * Hands the current vtable to the native library. A null lib fails checkNotNullParameter
     * before any native call is made.
     */
    public final void register$app_release(UniffiLib lib) {
        Intrinsics.checkNotNullParameter(lib, "lib");
        lib.uniffi_db_service_ffi_fn_init_callback_vtable_androidapiservice(vtable);
    }

    /**
     * Replaces the shared table for all later reads, but does not register it with the native
     * library by itself.
     */
    public final void setVtable$app_release(UniffiVTableCallbackInterfaceAndroidApiService.UniffiByValue uniffiByValue) {
        Intrinsics.checkNotNullParameter(uniffiByValue, "<set-?>");
        vtable = uniffiByValue;
    }

    /**
     * Slot for clipboardCopyString: the argument arrives serialized in a RustBuffer and the method
     * returns nothing, so nothing is ever written through uniffiOutReturn.
     */
    public static final class clipboardCopyString implements UniffiCallbackInterfaceAndroidApiServiceMethod0 {
        public static final clipboardCopyString INSTANCE = new clipboardCopyString();

        private clipboardCopyString() {
        }

        /**
         * Decodes the buffer with FfiConverterTypeAppClipboardCopyData before calling the service,
         * so a decoding failure is caught by callback just like a failure of the method itself.
         */
        private static final Unit copyToClipboard(AndroidApiService obj, RustBuffer.ByValue clipData) {
            obj.clipboardCopyString(FfiConverterTypeAppClipboardCopyData.INSTANCE.lift(clipData));
            return Unit.INSTANCE;
        }

        /**
         * Consumes the Unit result; a void slot has no value to lower, so the uniffiOutReturn
         * pointer is left untouched.
         */
        private static final Unit discardResult(Unit unused) {
            Intrinsics.checkNotNullParameter(unused, "<unused var>");
            return Unit.INSTANCE;
        }

        /**
         * The three parameter checks run before the try, so a null argument throws out of callback
         * instead of being written into the call status.
         */
        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue clipData, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            Intrinsics.checkNotNullParameter(clipData, "clipData");
            Intrinsics.checkNotNullParameter(uniffiOutReturn, "uniffiOutReturn");
            Intrinsics.checkNotNullParameter(uniffiCallStatus, "uniffiCallStatus");
            // The handle lookup is also outside the try, so only exceptions from decoding, the
            // service call or lowering become call-status codes.
            AndroidApiService androidApiService = FfiConverterTypeAndroidApiService.INSTANCE.getHandleMap$app_release().get(uniffiHandle);
            try {
                // On success the status is never written, so it keeps whatever value the native
                // caller set before the call.
                discardResult(copyToClipboard(androidApiService, clipData));
            } catch (Exception e) {
                // 1 = declared callback error, 2 = unexpected error
                if (e instanceof ApiCallbackException) {
                    // ApiCallbackException is the declared error type: it is lowered with its own
                    // converter, so native code receives a structured error value and returns here
                    // without reaching the generic branch.
                    uniffiCallStatus.code = Db_serviceKt.UNIFFI_CALL_ERROR;
                    uniffiCallStatus.error_buf = FfiConverterTypeApiCallbackError.INSTANCE.lower((ApiCallbackException) e);
                    return;
                }
                // Any other exception becomes an unexpected error whose buffer holds only
                // e.toString(), that is, the class name followed by the message when there is one.
                uniffiCallStatus.code = Db_serviceKt.UNIFFI_CALL_UNEXPECTED_ERROR;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
            }
        }
    }

    /**
     * Slot for autofillClientAppUrlInfo: it takes no arguments and returns a map, which is written
     * into the caller-supplied uniffiOutReturn buffer instead of being returned.
     */
    public static final class autofillClientAppUrlInfo implements UniffiCallbackInterfaceAndroidApiServiceMethod1 {
        public static final autofillClientAppUrlInfo INSTANCE = new autofillClientAppUrlInfo();

        private autofillClientAppUrlInfo() {
        }

        private static final Map<String, String> readUrlInfo(AndroidApiService obj) {
            return obj.autofillClientAppUrlInfo();
        }

        /**
         * Stores the lowered map in buf through setValue$app_release. A null map fails
         * checkNotNullParameter inside the try, so the caller sees an unexpected-error status and
         * buf is not set.
         */
        private static final Unit writeUrlInfo(RustBuffer buf, Map<String, String> value) {
            Intrinsics.checkNotNullParameter(value, "value");
            buf.setValue$app_release(FfiConverterMapStringString.INSTANCE.lower(value));
            return Unit.INSTANCE;
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            Intrinsics.checkNotNullParameter(uniffiOutReturn, "uniffiOutReturn");
            Intrinsics.checkNotNullParameter(uniffiCallStatus, "uniffiCallStatus");
            AndroidApiService androidApiService = FfiConverterTypeAndroidApiService.INSTANCE.getHandleMap$app_release().get(uniffiHandle);
            try {
                // The service is read first and the buffer is written second, so if the service
                // throws, uniffiOutReturn keeps its previous contents.
                writeUrlInfo(uniffiOutReturn, readUrlInfo(androidApiService));
            } catch (Exception e) {
                if (e instanceof ApiCallbackException) {
                    uniffiCallStatus.code = Db_serviceKt.UNIFFI_CALL_ERROR;
                    uniffiCallStatus.error_buf = FfiConverterTypeApiCallbackError.INSTANCE.lower((ApiCallbackException) e);
                    return;
                }
                uniffiCallStatus.code = Db_serviceKt.UNIFFI_CALL_UNEXPECTED_ERROR;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
            }
        }
    }

    /**
     * Slot for completeAutofill: same shape as clipboardCopyString, with the argument decoded by
     * FfiConverterTypeAutoFillDbData and no return value.
     */
    public static final class completeAutofill implements UniffiCallbackInterfaceAndroidApiServiceMethod2 {
        public static final completeAutofill INSTANCE = new completeAutofill();

        private completeAutofill() {
        }

        private static final Unit applyAutofill(AndroidApiService obj, RustBuffer.ByValue autoFillData) {
            obj.completeAutofill(FfiConverterTypeAutoFillDbData.INSTANCE.lift(autoFillData));
            return Unit.INSTANCE;
        }

        private static final Unit discardResult(Unit unused) {
            Intrinsics.checkNotNullParameter(unused, "<unused var>");
            return Unit.INSTANCE;
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue autoFillData, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            Intrinsics.checkNotNullParameter(autoFillData, "autoFillData");
            Intrinsics.checkNotNullParameter(uniffiOutReturn, "uniffiOutReturn");
            Intrinsics.checkNotNullParameter(uniffiCallStatus, "uniffiCallStatus");
            AndroidApiService androidApiService = FfiConverterTypeAndroidApiService.INSTANCE.getHandleMap$app_release().get(uniffiHandle);
            try {
                discardResult(applyAutofill(androidApiService, autoFillData));
            } catch (Exception e) {
                if (e instanceof ApiCallbackException) {
                    uniffiCallStatus.code = Db_serviceKt.UNIFFI_CALL_ERROR;
                    uniffiCallStatus.error_buf = FfiConverterTypeApiCallbackError.INSTANCE.lower((ApiCallbackException) e);
                    return;
                }
                uniffiCallStatus.code = Db_serviceKt.UNIFFI_CALL_UNEXPECTED_ERROR;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
            }
        }
    }

    /**
     * Slot for completePasskeyAssertion: decodes its argument with
     * FfiConverterTypeAndroidPasskeyAssertionCallbackData, returns nothing and maps errors like
     * the other slots.
     */
    public static final class completePasskeyAssertion implements UniffiCallbackInterfaceAndroidApiServiceMethod3 {
        public static final completePasskeyAssertion INSTANCE = new completePasskeyAssertion();

        private completePasskeyAssertion() {
        }

        private static final Unit applyPasskeyAssertion(AndroidApiService obj, RustBuffer.ByValue data) {
            obj.completePasskeyAssertion(FfiConverterTypeAndroidPasskeyAssertionCallbackData.INSTANCE.lift(data));
            return Unit.INSTANCE;
        }

        private static final Unit discardResult(Unit unused) {
            Intrinsics.checkNotNullParameter(unused, "<unused var>");
            return Unit.INSTANCE;
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue data, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            Intrinsics.checkNotNullParameter(data, "data");
            Intrinsics.checkNotNullParameter(uniffiOutReturn, "uniffiOutReturn");
            Intrinsics.checkNotNullParameter(uniffiCallStatus, "uniffiCallStatus");
            AndroidApiService androidApiService = FfiConverterTypeAndroidApiService.INSTANCE.getHandleMap$app_release().get(uniffiHandle);
            try {
                discardResult(applyPasskeyAssertion(androidApiService, data));
            } catch (Exception e) {
                if (e instanceof ApiCallbackException) {
                    uniffiCallStatus.code = Db_serviceKt.UNIFFI_CALL_ERROR;
                    uniffiCallStatus.error_buf = FfiConverterTypeApiCallbackError.INSTANCE.lower((ApiCallbackException) e);
                    return;
                }
                uniffiCallStatus.code = Db_serviceKt.UNIFFI_CALL_UNEXPECTED_ERROR;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
            }
        }
    }

    /**
     * Slot for storePasskeyRegistrationResponse: decodes its argument with
     * FfiConverterTypeAndroidPasskeyRegistrationCallbackData and returns nothing.
     */
    public static final class storePasskeyRegistrationResponse implements UniffiCallbackInterfaceAndroidApiServiceMethod4 {
        public static final storePasskeyRegistrationResponse INSTANCE = new storePasskeyRegistrationResponse();

        private storePasskeyRegistrationResponse() {
        }

        private static final Unit storePasskeyRegistration(AndroidApiService obj, RustBuffer.ByValue data) {
            obj.storePasskeyRegistrationResponse(FfiConverterTypeAndroidPasskeyRegistrationCallbackData.INSTANCE.lift(data));
            return Unit.INSTANCE;
        }

        private static final Unit discardResult(Unit unused) {
            Intrinsics.checkNotNullParameter(unused, "<unused var>");
            return Unit.INSTANCE;
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue data, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            Intrinsics.checkNotNullParameter(data, "data");
            Intrinsics.checkNotNullParameter(uniffiOutReturn, "uniffiOutReturn");
            Intrinsics.checkNotNullParameter(uniffiCallStatus, "uniffiCallStatus");
            AndroidApiService androidApiService = FfiConverterTypeAndroidApiService.INSTANCE.getHandleMap$app_release().get(uniffiHandle);
            try {
                discardResult(storePasskeyRegistration(androidApiService, data));
            } catch (Exception e) {
                if (e instanceof ApiCallbackException) {
                    uniffiCallStatus.code = Db_serviceKt.UNIFFI_CALL_ERROR;
                    uniffiCallStatus.error_buf = FfiConverterTypeApiCallbackError.INSTANCE.lower((ApiCallbackException) e);
                    return;
                }
                uniffiCallStatus.code = Db_serviceKt.UNIFFI_CALL_UNEXPECTED_ERROR;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
            }
        }
    }

    /**
     * Slot for dbClosed: the argument is a plain string decoded with FfiConverterString and passed
     * to the service as the db key.
     */
    public static final class dbClosed implements UniffiCallbackInterfaceAndroidApiServiceMethod5 {
        public static final dbClosed INSTANCE = new dbClosed();

        private dbClosed() {
        }

        private static final Unit notifyDbClosed(AndroidApiService obj, RustBuffer.ByValue dbKey) {
            obj.dbClosed(FfiConverterString.INSTANCE.lift(dbKey));
            return Unit.INSTANCE;
        }

        private static final Unit discardResult(Unit unused) {
            Intrinsics.checkNotNullParameter(unused, "<unused var>");
            return Unit.INSTANCE;
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue dbKey, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            Intrinsics.checkNotNullParameter(dbKey, "dbKey");
            Intrinsics.checkNotNullParameter(uniffiOutReturn, "uniffiOutReturn");
            Intrinsics.checkNotNullParameter(uniffiCallStatus, "uniffiCallStatus");
            AndroidApiService androidApiService = FfiConverterTypeAndroidApiService.INSTANCE.getHandleMap$app_release().get(uniffiHandle);
            try {
                discardResult(notifyDbClosed(androidApiService, dbKey));
            } catch (Exception e) {
                if (e instanceof ApiCallbackException) {
                    uniffiCallStatus.code = Db_serviceKt.UNIFFI_CALL_ERROR;
                    uniffiCallStatus.error_buf = FfiConverterTypeApiCallbackError.INSTANCE.lower((ApiCallbackException) e);
                    return;
                }
                uniffiCallStatus.code = Db_serviceKt.UNIFFI_CALL_UNEXPECTED_ERROR;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
            }
        }
    }

    /**
     * Last slot of the table: removes the handle from the handle map that every method slot reads.
     * It takes no call status, so anything thrown by remove, including the declared
     * InternalException, propagates to the caller.
     */
    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {
        }

        @Override
        public void callback(long uniffiHandle) throws InternalException {
            FfiConverterTypeAndroidApiService.INSTANCE.getHandleMap$app_release().remove(uniffiHandle);
        }
    }
}
