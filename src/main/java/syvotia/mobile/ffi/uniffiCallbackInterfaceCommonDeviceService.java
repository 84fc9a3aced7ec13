/*
 * Lets native code call methods on a Kotlin-side CommonDeviceService object that supply directory
 * paths, file names and details, translations and wordlists. The static initializer fills a vtable
 * with one singleton callback for each service method plus a free slot, and register$app_release
 * hands that table to the native library. Each method slot finds its service object by handle in
 * FfiConverterTypeCommonDeviceService's handle map and decodes any string argument. It then calls
 * the method and lowers the result into the caller's RustBuffer through setValue$app_release. Only
 * loadResourceWordlist separates ApiCallbackException from other exceptions; every other slot
 * reports all exceptions as unexpected errors.
 */
package syvotia.mobile.ffi;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class uniffiCallbackInterfaceCommonDeviceService {
    /**
     * Sole instance, since the constructor is private; all shared state sits in the static vtable
     * field.
     */
    public static final uniffiCallbackInterfaceCommonDeviceService INSTANCE = new uniffiCallbackInterfaceCommonDeviceService();

    /**
     * Set by the static initializer and replaceable with setVtable$app_release;
     * register$app_release sends whichever table is present when it runs.
     */
    private static UniffiVTableCallbackInterfaceCommonDeviceService.UniffiByValue vtable;

    private uniffiCallbackInterfaceCommonDeviceService() {
    }

    public final UniffiVTableCallbackInterfaceCommonDeviceService.UniffiByValue getVtable$app_release() {
        return vtable;
    }

    // Callbacks handed to the native library, in the order of its vtable slots.
    static {
        UniffiVTableCallbackInterfaceCommonDeviceService.UniffiByValue val;
        val = new UniffiVTableCallbackInterfaceCommonDeviceService.UniffiByValue(
                appHomeDir.INSTANCE,
                appGroupHomeDir.INSTANCE,
                cacheDir.INSTANCE,
                tempDir.INSTANCE,
                uriToFileName.INSTANCE,
                uriToFileInfo.INSTANCE,
                loadLanguageTranslation.INSTANCE,
                loadResourceWordlist.INSTANCE,
                uniffiFree.INSTANCE
        );

        // Assigned only after the whole table is built, so vtable holds a complete table once
        // class initialization ends.
        vtable = val;
    }

    /**
     * Passes the current table to the native library's init function; a null lib throws before the
     * native call.
     */
    public final void register$app_release(UniffiLib lib) {
        Intrinsics.checkNotNullParameter(lib, "lib");
        lib.uniffi_db_service_ffi_fn_init_callback_vtable_commondeviceservice(vtable);
    }

    /**
     * Changes the table for later reads only; the native side receives it only through a later
     * register$app_release.
     */
    public final void setVtable$app_release(UniffiVTableCallbackInterfaceCommonDeviceService.UniffiByValue uniffiByValue) {
        Intrinsics.checkNotNullParameter(uniffiByValue, "<set-?>");
        vtable = uniffiByValue;
    }

    /**
     * Slot for appHomeDir: takes no arguments, and its string result goes into uniffiOutReturn
     * rather than being returned.
     */
    public static final class appHomeDir implements UniffiCallbackInterfaceCommonDeviceServiceMethod0 {
        public static final appHomeDir INSTANCE = new appHomeDir();

        private appHomeDir() {
        }

        private static final String readAppHomeDir(CommonDeviceService obj) {
            return obj.appHomeDir();
        }

        /**
         * Requires a non-null string: a null directory from the service throws inside the try, so
         * it reaches native code as an unexpected error and nothing is written to buf.
         */
        private static final Unit writeResult(RustBuffer buf, String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            buf.setValue$app_release(FfiConverterString.INSTANCE.lower(value));
            return Unit.INSTANCE;
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            Intrinsics.checkNotNullParameter(uniffiOutReturn, "uniffiOutReturn");
            Intrinsics.checkNotNullParameter(uniffiCallStatus, "uniffiCallStatus");
            // The lookup and the parameter checks are outside the try, so failures there are not
            // turned into call-status codes.
            CommonDeviceService commonDeviceService = FfiConverterTypeCommonDeviceService.INSTANCE.getHandleMap$app_release().get(uniffiHandle);
            try {
                // The service is read before the write, so when the service throws,
                // uniffiOutReturn is never set.
                writeResult(uniffiOutReturn, readAppHomeDir(commonDeviceService));
            } catch (Exception e) {
                // 2 = unexpected error
                uniffiCallStatus.code = Db_serviceKt.UNIFFI_CALL_UNEXPECTED_ERROR;
                // The error text is e.toString(), so native code gets the exception's class name
                // and message as a plain string rather than a typed error.
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
            }
        }
    }

    /**
     * Slot for appGroupHomeDir, whose result is optional, unlike appHomeDir.
     */
    public static final class appGroupHomeDir implements UniffiCallbackInterfaceCommonDeviceServiceMethod1 {
        public static final appGroupHomeDir INSTANCE = new appGroupHomeDir();

        private appGroupHomeDir() {
        }

        private static final String readAppGroupHomeDir(CommonDeviceService obj) {
            return obj.appGroupHomeDir();
        }

        /**
         * Uses the optional-string converter with no null check, so a null result is lowered as an
         * absent value instead of failing, while appHomeDir treats null as an error.
         */
        private static final Unit writeResult(RustBuffer buf, String text) {
            buf.setValue$app_release(FfiConverterOptionalString.INSTANCE.lower(text));
            return Unit.INSTANCE;
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            Intrinsics.checkNotNullParameter(uniffiOutReturn, "uniffiOutReturn");
            Intrinsics.checkNotNullParameter(uniffiCallStatus, "uniffiCallStatus");
            CommonDeviceService commonDeviceService = FfiConverterTypeCommonDeviceService.INSTANCE.getHandleMap$app_release().get(uniffiHandle);
            try {
                writeResult(uniffiOutReturn, readAppGroupHomeDir(commonDeviceService));
            } catch (Exception e) {
                uniffiCallStatus.code = Db_serviceKt.UNIFFI_CALL_UNEXPECTED_ERROR;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
            }
        }
    }

    /**
     * Slot for cacheDir: same handling as appHomeDir, so a null directory is reported as an
     * unexpected error.
     */
    public static final class cacheDir implements UniffiCallbackInterfaceCommonDeviceServiceMethod2 {
        public static final cacheDir INSTANCE = new cacheDir();

        private cacheDir() {
        }

        private static final String readCacheDir(CommonDeviceService obj) {
            return obj.cacheDir();
        }

        private static final Unit writeResult(RustBuffer buf, String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            buf.setValue$app_release(FfiConverterString.INSTANCE.lower(value));
            return Unit.INSTANCE;
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            Intrinsics.checkNotNullParameter(uniffiOutReturn, "uniffiOutReturn");
            Intrinsics.checkNotNullParameter(uniffiCallStatus, "uniffiCallStatus");
            CommonDeviceService commonDeviceService = FfiConverterTypeCommonDeviceService.INSTANCE.getHandleMap$app_release().get(uniffiHandle);
            try {
                writeResult(uniffiOutReturn, readCacheDir(commonDeviceService));
            } catch (Exception e) {
                uniffiCallStatus.code = Db_serviceKt.UNIFFI_CALL_UNEXPECTED_ERROR;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
            }
        }
    }

    /**
     * Slot for tempDir: a required string, handled like appHomeDir and cacheDir.
     */
    public static final class tempDir implements UniffiCallbackInterfaceCommonDeviceServiceMethod3 {
        public static final tempDir INSTANCE = new tempDir();

        private tempDir() {
        }

        private static final String readTempDir(CommonDeviceService obj) {
            return obj.tempDir();
        }

        private static final Unit writeResult(RustBuffer buf, String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            buf.setValue$app_release(FfiConverterString.INSTANCE.lower(value));
            return Unit.INSTANCE;
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            Intrinsics.checkNotNullParameter(uniffiOutReturn, "uniffiOutReturn");
            Intrinsics.checkNotNullParameter(uniffiCallStatus, "uniffiCallStatus");
            CommonDeviceService commonDeviceService = FfiConverterTypeCommonDeviceService.INSTANCE.getHandleMap$app_release().get(uniffiHandle);
            try {
                writeResult(uniffiOutReturn, readTempDir(commonDeviceService));
            } catch (Exception e) {
                uniffiCallStatus.code = Db_serviceKt.UNIFFI_CALL_UNEXPECTED_ERROR;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
            }
        }
    }

    /**
     * Slot for uriToFileName: the URI arrives as a serialized string and is decoded inside the
     * try, so a decoding failure is reported like a service failure.
     */
    public static final class uriToFileName implements UniffiCallbackInterfaceCommonDeviceServiceMethod4 {
        public static final uriToFileName INSTANCE = new uriToFileName();

        private uriToFileName() {
        }

        private static final String readFileName(CommonDeviceService obj, RustBuffer.ByValue fullFileNameUri) {
            return obj.uriToFileName(FfiConverterString.INSTANCE.lift(fullFileNameUri));
        }

        /**
         * Optional string: a null file name goes back to native code as absent, not as an error.
         */
        private static final Unit writeResult(RustBuffer buf, String text) {
            buf.setValue$app_release(FfiConverterOptionalString.INSTANCE.lower(text));
            return Unit.INSTANCE;
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue fullFileNameUri, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            Intrinsics.checkNotNullParameter(fullFileNameUri, "fullFileNameUri");
            Intrinsics.checkNotNullParameter(uniffiOutReturn, "uniffiOutReturn");
            Intrinsics.checkNotNullParameter(uniffiCallStatus, "uniffiCallStatus");
            CommonDeviceService commonDeviceService = FfiConverterTypeCommonDeviceService.INSTANCE.getHandleMap$app_release().get(uniffiHandle);
            try {
                writeResult(uniffiOutReturn, readFileName(commonDeviceService, fullFileNameUri));
            } catch (Exception e) {
                uniffiCallStatus.code = Db_serviceKt.UNIFFI_CALL_UNEXPECTED_ERROR;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
            }
        }
    }

    /**
     * Slot for uriToFileInfo: the result is an optional FileInfo record, so a null return is
     * lowered as absent and a non-null record is serialized whole into uniffiOutReturn.
     */
    public static final class uriToFileInfo implements UniffiCallbackInterfaceCommonDeviceServiceMethod5 {
        public static final uriToFileInfo INSTANCE = new uriToFileInfo();

        private uriToFileInfo() {
        }

        private static final FileInfo readFileInfo(CommonDeviceService obj, RustBuffer.ByValue fullFileNameUri) {
            return obj.uriToFileInfo(FfiConverterString.INSTANCE.lift(fullFileNameUri));
        }

        private static final Unit writeResult(RustBuffer buf, FileInfo value) {
            buf.setValue$app_release(FfiConverterOptionalTypeFileInfo.INSTANCE.lower(value));
            return Unit.INSTANCE;
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue fullFileNameUri, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            Intrinsics.checkNotNullParameter(fullFileNameUri, "fullFileNameUri");
            Intrinsics.checkNotNullParameter(uniffiOutReturn, "uniffiOutReturn");
            Intrinsics.checkNotNullParameter(uniffiCallStatus, "uniffiCallStatus");
            CommonDeviceService commonDeviceService = FfiConverterTypeCommonDeviceService.INSTANCE.getHandleMap$app_release().get(uniffiHandle);
            try {
                writeResult(uniffiOutReturn, readFileInfo(commonDeviceService, fullFileNameUri));
            } catch (Exception e) {
                uniffiCallStatus.code = Db_serviceKt.UNIFFI_CALL_UNEXPECTED_ERROR;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
            }
        }
    }

    /**
     * Slot for loadLanguageTranslation: decodes the language id; a null translation is lowered as
     * absent through the optional-string converter.
     */
    public static final class loadLanguageTranslation implements UniffiCallbackInterfaceCommonDeviceServiceMethod6 {
        public static final loadLanguageTranslation INSTANCE = new loadLanguageTranslation();

        private loadLanguageTranslation() {
        }

        private static final String readLanguageTranslation(CommonDeviceService obj, RustBuffer.ByValue languageId) {
            return obj.loadLanguageTranslation(FfiConverterString.INSTANCE.lift(languageId));
        }

        private static final Unit writeResult(RustBuffer buf, String text) {
            buf.setValue$app_release(FfiConverterOptionalString.INSTANCE.lower(text));
            return Unit.INSTANCE;
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue languageId, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            Intrinsics.checkNotNullParameter(languageId, "languageId");
            Intrinsics.checkNotNullParameter(uniffiOutReturn, "uniffiOutReturn");
            Intrinsics.checkNotNullParameter(uniffiCallStatus, "uniffiCallStatus");
            CommonDeviceService commonDeviceService = FfiConverterTypeCommonDeviceService.INSTANCE.getHandleMap$app_release().get(uniffiHandle);
            try {
                writeResult(uniffiOutReturn, readLanguageTranslation(commonDeviceService, languageId));
            } catch (Exception e) {
                uniffiCallStatus.code = Db_serviceKt.UNIFFI_CALL_UNEXPECTED_ERROR;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
            }
        }
    }

    /**
     * Slot for loadResourceWordlist, the only slot in this table with a declared error type. Its
     * result must be non-null, unlike the optional-string slots.
     */
    public static final class loadResourceWordlist implements UniffiCallbackInterfaceCommonDeviceServiceMethod7 {
        public static final loadResourceWordlist INSTANCE = new loadResourceWordlist();

        private loadResourceWordlist() {
        }

        /**
         * Declares IOException. callback catches it with all other exceptions, and unless it is
         * also an ApiCallbackException it gets the unexpected-error code.
         */
        private static final String readResourceWordlist(CommonDeviceService obj, RustBuffer.ByValue wordlistFileName) throws IOException {
            return obj.loadResourceWordlist(FfiConverterString.INSTANCE.lift(wordlistFileName));
        }

        private static final Unit writeResult(RustBuffer buf, String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            buf.setValue$app_release(FfiConverterString.INSTANCE.lower(value));
            return Unit.INSTANCE;
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue wordlistFileName, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            Intrinsics.checkNotNullParameter(wordlistFileName, "wordlistFileName");
            Intrinsics.checkNotNullParameter(uniffiOutReturn, "uniffiOutReturn");
            Intrinsics.checkNotNullParameter(uniffiCallStatus, "uniffiCallStatus");
            CommonDeviceService commonDeviceService = FfiConverterTypeCommonDeviceService.INSTANCE.getHandleMap$app_release().get(uniffiHandle);
            try {
                writeResult(uniffiOutReturn, readResourceWordlist(commonDeviceService, wordlistFileName));
            } catch (Exception e) {
                // 1 = declared callback error, 2 = unexpected error
                if (e instanceof ApiCallbackException) {
                    // A declared error is lowered with FfiConverterTypeApiCallbackError so native
                    // code receives a typed value, and the return skips the generic branch below.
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
     * Free slot: removes the handle from the map that all method slots read. It has no call
     * status, so any exception from remove propagates to the caller.
     */
    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {
        }

        @Override
        public void callback(long uniffiHandle) throws InternalException {
            FfiConverterTypeCommonDeviceService.INSTANCE.getHandleMap$app_release().remove(uniffiHandle);
        }
    }
}
