/*
 * Exposes the functions of the native db_service_ffi library as static Java methods, along with
 * the call machinery they share. Each public wrapper null-checks its arguments and lowers them
 * with the matching converter. It then calls the native function on the UniffiLib instance with a
 * fresh UniffiRustCallStatus and checks that status. Only after the check passes does it lift the
 * returned buffer into a String or an ApiResponse. uniffiCheckCallStatus turns a failed status
 * into an exception, thrown unchecked through rethrow. uniffiCheckContractApiVersion and
 * uniffiCheckApiChecksums compare values reported by the loaded library with fixed expected
 * values, and the uniffiTraitInterfaceCall helpers report Kotlin-side failures back through a
 * status object.
 */
package syvotia.mobile.ffi;

import com.sun.jna.Library;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * Holds no fields besides constants, and each wrapper builds its own status object, so calls share
 * no per-call state through this class.
 */
public final class Db_serviceKt {
    /**
     * These byte values are the codes carried in a call status, 0 for success, 1 for error and 2
     * for unexpected error; uniffiTraitInterfaceCall writes 2 into the code when a Kotlin-side
     * call throws.
     */
    public static final byte UNIFFI_CALL_ERROR = 1;
    public static final byte UNIFFI_CALL_SUCCESS = 0;
    public static final byte UNIFFI_CALL_UNEXPECTED_ERROR = 2;
    public static final int IDX_CALLBACK_FREE = 0;
    /**
     * Int constants with the same 0, 1 and 2 values as the byte call codes above.
     */
    public static final int UNIFFI_CALLBACK_ERROR = 1;
    public static final int UNIFFI_CALLBACK_SUCCESS = 0;
    public static final int UNIFFI_CALLBACK_UNEXPECTED_ERROR = 2;

    /**
     * Takes FileArgs and a JSON string and returns the native add-custom-icon function's string
     * result. FileArgs is lowered by its own type converter, and the JSON text by the string
     * converter.
     */
    public static final String addCustomIconFromFile(FileArgs fileArgs, String jsonArgs) {
        Intrinsics.checkNotNullParameter(fileArgs, "fileArgs");
        Intrinsics.checkNotNullParameter(jsonArgs, "jsonArgs");
        // One string converter instance serves both directions here: it lowers jsonArgs into a
        // buffer and later lifts the reply.
        FfiConverterString converter = FfiConverterString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        // A fresh status is created for each call; the native function fills in its code and error
        // buffer.
        UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue buffer = UniffiLib.Companion.getINSTANCE$app_release().uniffi_db_service_ffi_fn_func_add_custom_icon_from_file(FfiConverterTypeFileArgs.INSTANCE.lower(fileArgs), converter.lower(jsonArgs), callStatus);
        // The status is checked before the buffer is lifted, so on failure an exception is thrown
        // and the returned buffer is never decoded as a string.
        uniffiCheckCallStatus(errorHandler, callStatus);
        return converter.lift(buffer);
    }

    /**
     * Hands the Android service implementation to the native side after its converter lowers it.
     * Nothing is returned; failures surface only as an exception from the status check.
     */
    public static final void androidCallbackServiceInitialize(AndroidApiService androidApiService) {
        Intrinsics.checkNotNullParameter(androidApiService, "androidApiService");
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
        UniffiLib.Companion.getINSTANCE$app_release().uniffi_db_service_ffi_fn_func_android_callback_service_initialize(FfiConverterTypeAndroidApiService.INSTANCE.lower(androidApiService), callStatus);
        uniffiCheckCallStatus(errorHandler, callStatus);
    }

    /**
     * Takes only FileArgs and returns the native string result once the status check passes.
     */
    public static final String copyPickedKeyFile(FileArgs fileArgs) {
        Intrinsics.checkNotNullParameter(fileArgs, "fileArgs");
        FfiConverterString converter = FfiConverterString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
        // Only the FileArgs converter lowers an argument here; the string converter is used once,
        // to lift the result.
        RustBuffer.ByValue buffer = UniffiLib.Companion.getINSTANCE$app_release().uniffi_db_service_ffi_fn_func_copy_picked_key_file(FfiConverterTypeFileArgs.INSTANCE.lower(fileArgs), callStatus);
        uniffiCheckCallStatus(errorHandler, callStatus);
        return converter.lift(buffer);
    }

    // Uses java.lang.ref.Cleaner where the runtime provides it, the JNA based cleaner otherwise.
    static final UniffiCleaner create(UniffiCleaner.Companion companion) {
        // Class.forName only probes whether the class exists. Success selects JavaLangRefCleaner,
        // and a ClassNotFoundException selects UniffiJnaCleaner instead.
        try {
            Class.forName("java.lang.ref.Cleaner");
            return new JavaLangRefCleaner();
        } catch (ClassNotFoundException e) {
            return new UniffiJnaCleaner();
        }
    }

    /**
     * Unlike the string-returning wrappers, this one lifts the result buffer with the ApiResponse
     * converter, giving a structured response.
     */
    public static final ApiResponse createTempKdbx(FileArgs fileArgs, String jsonArgs) {
        Intrinsics.checkNotNullParameter(fileArgs, "fileArgs");
        Intrinsics.checkNotNullParameter(jsonArgs, "jsonArgs");
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
        // The string converter is reached through its singleton inline, because it is needed only
        // to lower jsonArgs.
        RustBuffer.ByValue buffer = UniffiLib.Companion.getINSTANCE$app_release().uniffi_db_service_ffi_fn_func_create_temp_kdbx(FfiConverterTypeFileArgs.INSTANCE.lower(fileArgs), FfiConverterString.INSTANCE.lower(jsonArgs), callStatus);
        uniffiCheckCallStatus(errorHandler, callStatus);
        return FfiConverterTypeApiResponse.INSTANCE.lift(buffer);
    }

    /**
     * Takes no arguments, so the native call receives only the status object; any failure appears
     * as an exception from the status check.
     */
    public static final void dbServiceEnableLogging() {
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
        UniffiLib.Companion.getINSTANCE$app_release().uniffi_db_service_ffi_fn_func_db_service_enable_logging(callStatus);
        uniffiCheckCallStatus(errorHandler, callStatus);
    }

    /**
     * All six dependencies must be non-null. Each is lowered by its own type converter, in
     * parameter order, and all six are passed in a single native call.
     */
    public static final void dbServiceInitialize(CommonDeviceService commonDeviceService, SecureKeyOperation secureKeyOperation, EventDispatch eventDispatch, CommonDeviceServiceEx commonDeviceServiceEx, SecureEnclaveCbService secureEnclaveCbService, PlatformInitOptions platformInitOptions) {
        Intrinsics.checkNotNullParameter(commonDeviceService, "commonDeviceService");
        Intrinsics.checkNotNullParameter(secureKeyOperation, "secureKeyOperation");
        Intrinsics.checkNotNullParameter(eventDispatch, "eventDispatcher");
        Intrinsics.checkNotNullParameter(commonDeviceServiceEx, "commonDeviceServiceEx");
        Intrinsics.checkNotNullParameter(secureEnclaveCbService, "secureEnclaveCbService");
        Intrinsics.checkNotNullParameter(platformInitOptions, "platformInitOptions");
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
        // Java evaluates every lowering before the native call starts, so if any converter throws,
        // the native initialize function is never reached.
        UniffiLib.Companion.getINSTANCE$app_release().uniffi_db_service_ffi_fn_func_db_service_initialize(FfiConverterTypeCommonDeviceService.INSTANCE.lower(commonDeviceService), FfiConverterTypeSecureKeyOperation.INSTANCE.lower(secureKeyOperation), FfiConverterTypeEventDispatch.INSTANCE.lower(eventDispatch), FfiConverterTypeCommonDeviceServiceEx.INSTANCE.lower(commonDeviceServiceEx), FfiConverterTypeSecureEnclaveCbService.INSTANCE.lower(secureEnclaveCbService), FfiConverterTypePlatformInitOptions.INSTANCE.lower(platformInitOptions), callStatus);
        uniffiCheckCallStatus(errorHandler, callStatus);
    }

    /**
     * Sends the URI string and lifts the reply into an ApiResponse; here the string converter is
     * used only for lowering.
     */
    public static final ApiResponse ensureDbWritable(String fullFileNameUri) {
        Intrinsics.checkNotNullParameter(fullFileNameUri, "fullFileNameUri");
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue buffer = UniffiLib.Companion.getINSTANCE$app_release().uniffi_db_service_ffi_fn_func_ensure_db_writable(FfiConverterString.INSTANCE.lower(fullFileNameUri), callStatus);
        uniffiCheckCallStatus(errorHandler, callStatus);
        return FfiConverterTypeApiResponse.INSTANCE.lift(buffer);
    }

    /**
     * String in, string out: the same converter lowers the URI and lifts the native result.
     */
    public static final String extractFileProvider(String fullFileNameUri) {
        Intrinsics.checkNotNullParameter(fullFileNameUri, "fullFileNameUri");
        FfiConverterString converter = FfiConverterString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue buffer = UniffiLib.Companion.getINSTANCE$app_release().uniffi_db_service_ffi_fn_func_extract_file_provider(converter.lower(fullFileNameUri), callStatus);
        uniffiCheckCallStatus(errorHandler, callStatus);
        return converter.lift(buffer);
    }

    /**
     * Reads the system property uniffi.component.<componentName>.libraryOverride and falls back to
     * db_service_ffi when it is unset. For example, componentName db_service_ffi gives the key
     * uniffi.component.db_service_ffi.libraryOverride. The method is static synchronized, so
     * concurrent lookups lock on the class.
     */
    static final synchronized String findLibraryName(String componentName) {
        String property = System.getProperty("uniffi.component." + componentName + ".libraryOverride");
        return property != null ? property : "db_service_ffi";
    }

    /**
     * Same shape as addCustomIconFromFile: FileArgs and JSON are lowered, and the native
     * picked-file handler's string result is lifted after the status check.
     */
    public static final String handlePickedFile(FileArgs fileArgs, String jsonArgs) {
        Intrinsics.checkNotNullParameter(fileArgs, "fileArgs");
        Intrinsics.checkNotNullParameter(jsonArgs, "jsonArgs");
        FfiConverterString converter = FfiConverterString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue buffer = UniffiLib.Companion.getINSTANCE$app_release().uniffi_db_service_ffi_fn_func_handle_picked_file(FfiConverterTypeFileArgs.INSTANCE.lower(fileArgs), converter.lower(jsonArgs), callStatus);
        uniffiCheckCallStatus(errorHandler, callStatus);
        return converter.lift(buffer);
    }

    /**
     * Both the command name and its argument text are lowered as strings, and the native result
     * returns as a string for the caller to interpret.
     */
    public static final String invokeCommand(String commandName, String args) {
        Intrinsics.checkNotNullParameter(commandName, "commandName");
        Intrinsics.checkNotNullParameter(args, "args");
        FfiConverterString converter = FfiConverterString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
        // The two strings are lowered left to right, before the native call runs.
        RustBuffer.ByValue buffer = UniffiLib.Companion.getINSTANCE$app_release().uniffi_db_service_ffi_fn_func_invoke_command(converter.lower(commandName), converter.lower(args), callStatus);
        uniffiCheckCallStatus(errorHandler, callStatus);
        return converter.lift(buffer);
    }

    // Only usable when inlined with a reified type parameter.
    private static final <Lib extends Library> Lib loadIndirect(String componentName) {
        findLibraryName(componentName);
        throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }

    /**
     * Lowers FileArgs and the JSON string, then lifts the native read function's result into an
     * ApiResponse once the status check passes.
     */
    public static final ApiResponse readKdbx(FileArgs fileArgs, String jsonArgs) {
        Intrinsics.checkNotNullParameter(fileArgs, "fileArgs");
        Intrinsics.checkNotNullParameter(jsonArgs, "jsonArgs");
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue buffer = UniffiLib.Companion.getINSTANCE$app_release().uniffi_db_service_ffi_fn_func_read_kdbx(FfiConverterTypeFileArgs.INSTANCE.lower(fileArgs), FfiConverterString.INSTANCE.lower(jsonArgs), callStatus);
        uniffiCheckCallStatus(errorHandler, callStatus);
        return FfiConverterTypeApiResponse.INSTANCE.lift(buffer);
    }

    /**
     * The boolean is lowered by FfiConverterBoolean before the call; its meaning is decided by the
     * native function.
     */
    public static final ApiResponse saveKdbx(FileArgs fileArgs, boolean flag) {
        Intrinsics.checkNotNullParameter(fileArgs, "fileArgs");
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue buffer = UniffiLib.Companion.getINSTANCE$app_release().uniffi_db_service_ffi_fn_func_save_kdbx(FfiConverterTypeFileArgs.INSTANCE.lower(fileArgs), FfiConverterBoolean.INSTANCE.lower(flag), callStatus);
        uniffiCheckCallStatus(errorHandler, callStatus);
        return FfiConverterTypeApiResponse.INSTANCE.lift(buffer);
    }

    /**
     * Asks the loaded library for one checksum for each exported function, trait method and
     * constructor, and compares each with a fixed expected value. The checks run in sequence and
     * stop at the first mismatch with a RuntimeException. The method calls only the checksum
     * getters and changes no state.
     */
    static final void uniffiCheckApiChecksums(IntegrityCheckingUniffiLib integrityCheckingUniffiLib) {
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_func_add_custom_icon_from_file() != ((short) 30112)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        // Both sides are compared as shorts, so a negative literal is an ordinary expected value,
        // not an error marker.
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_func_copy_picked_key_file() != ((short) -30359)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_func_create_temp_kdbx() != ((short) 3510)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_func_db_service_enable_logging() != ((short) 27628)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_func_ensure_db_writable() != ((short) -27039)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_func_extract_file_provider() != ((short) -2286)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_func_invoke_command() != ((short) -1803)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_func_read_kdbx() != ((short) 27336)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_func_save_kdbx() != ((short) -17796)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_func_upload_attachment() != ((short) 20335)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_func_verify_db_file_checksum() != ((short) -9466)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_func_write_to_backup_on_error() != ((short) 25235)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_func_android_callback_service_initialize() != ((short) 3941)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_func_db_service_initialize() != ((short) -15002)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_func_handle_picked_file() != ((short) -3102)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        // From here the checks cover trait methods and constructors rather than free functions; a
        // mismatch in any of them fails the same way.
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_method_eventdispatch_send_otp_update() != ((short) 7119)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_method_eventdispatch_send_tick_update() != ((short) -2432)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_method_jsonservice_error_json_string() != ((short) -13379)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_method_jsonservice_form_with_file_name() != ((short) 2775)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_method_jsonservice_map_as_error_json_string() != ((short) -10023)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_method_jsonservice_map_as_ok_json_string() != ((short) -31772)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_method_jsonservice_ok_json_string() != ((short) -11061)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_method_androidapiservice_clipboard_copy_string() != ((short) -16083)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_method_androidapiservice_autofill_client_app_url_info() != ((short) 15642)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_method_androidapiservice_complete_autofill() != ((short) 29361)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_method_androidapiservice_complete_passkey_assertion() != ((short) -22769)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_method_androidapiservice_store_passkey_registration_response() != ((short) 20251)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_method_androidapiservice_db_closed() != ((short) 18477)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_method_androidsupportserviceextra_complete_save_as_on_error() != ((short) 15929)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_method_androidsupportserviceextra_create_kdbx() != ((short) -15689)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_method_androidsupportserviceextra_find_matching_passkeys() != ((short) 5566)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_method_androidsupportserviceextra_invoke() != ((short) -26141)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_method_androidsupportserviceextra_save_key_file() != ((short) -6553)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_method_commondeviceserviceex_clipboard_copy_string() != ((short) -19628)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_method_secureenclavecbservice_encrypt_bytes() != ((short) 4689)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_method_secureenclavecbservice_decrypt_bytes() != ((short) 596)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_method_secureenclavecbservice_remove_key() != ((short) -4600)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        // The two constructor checks sit between the method groups. Their position has no effect,
        // because every check must pass for the method to return normally.
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_constructor_jsonservice_new() != ((short) -31552)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_constructor_androidsupportserviceextra_new() != ((short) 20320)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_method_commondeviceservice_app_home_dir() != ((short) 32526)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_method_commondeviceservice_app_group_home_dir() != ((short) 25448)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_method_commondeviceservice_cache_dir() != ((short) -8873)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_method_commondeviceservice_temp_dir() != ((short) 13364)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_method_commondeviceservice_uri_to_file_name() != ((short) 18616)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_method_commondeviceservice_uri_to_file_info() != ((short) -26977)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_method_commondeviceservice_load_language_translation() != ((short) -28357)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_method_commondeviceservice_load_resource_wordlist() != ((short) -9784)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_method_securekeyoperation_store_key() != ((short) -10094)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_method_securekeyoperation_store_session_key() != ((short) 15227)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_method_securekeyoperation_get_key() != ((short) 9305)) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (integrityCheckingUniffiLib.uniffi_db_service_ffi_checksum_method_securekeyoperation_delete_key() != ((short) -16144)) {
            // Reaching the end without throwing means every reported checksum matched its expected
            // value.
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
    }

    /**
     * Decodes the status filled in by a native call, testing in this order. Success returns at
     * once, and an error code is lifted by the handler into its exception type and thrown. A code
     * that is neither success, error nor panic becomes an InternalException. A panic uses the
     * error buffer's text as the message when the buffer is non-empty, and the fixed text Rust
     * panic otherwise.
     */
    static final <E extends Exception> void uniffiCheckCallStatus(UniffiRustCallStatusErrorHandler<E> uniffiRustCallStatusErrorHandler, UniffiRustCallStatus uniffiRustCallStatus) {
        // Every throw inside this try, including an exception returned by the handler, is caught
        // and passed through rethrow. rethrow throws the same object unchecked, so callers need no
        // throws clause.
        try {
            if (uniffiRustCallStatus.isSuccess()) {
                return;
            }
            if (uniffiRustCallStatus.isError()) {
                throw ((Throwable) uniffiRustCallStatusErrorHandler.lift(uniffiRustCallStatus.error_buf));
            }
            if (!uniffiRustCallStatus.isPanic()) {
                throw new InternalException("Unknown rust call status: " + uniffiRustCallStatus + ".code");
            }
            // len counts the bytes in the error buffer; a len of 0 means the panic carried no
            // message, so lifting is skipped.
            if (uniffiRustCallStatus.error_buf.len > 0) {
                throw new InternalException(FfiConverterString.INSTANCE.lift(uniffiRustCallStatus.error_buf));
            }
            throw new InternalException("Rust panic");
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The library must report contract version 29, the only value this check accepts; any other
     * value throws a RuntimeException.
     */
    static final void uniffiCheckContractApiVersion(IntegrityCheckingUniffiLib integrityCheckingUniffiLib) {
        if (29 != integrityCheckingUniffiLib.ffi_db_service_ffi_uniffi_contract_version()) {
            throw new RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project");
        }
    }

    /**
     * Calls the library instance getter only for the effect of accessing it; the returned instance
     * is discarded.
     */
    public static final void uniffiEnsureInitialized() {
        UniffiLib.Companion.getINSTANCE$app_release();
    }

    /**
     * Runs a native-call lambda with a fresh status and the null error handler. The lambda's
     * result is returned only if the status check passes; otherwise the exception from
     * uniffiCheckCallStatus replaces it. The cast to U is unchecked.
     */
    static final <U> U uniffiRustCall(Function1<? super UniffiRustCallStatus, ? extends U> call) {
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        // The lambda must pass this same status object to the native function, because it is the
        // object checked next.
        Object result = call.invoke(uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        return (U) result;
    }

    /**
     * Works like uniffiRustCall, but the caller's handler decides how an error buffer becomes an
     * exception of type E. Panics and unknown codes still become InternalException through
     * uniffiCheckCallStatus.
     */
    static final <U, E extends Exception> U uniffiRustCallWithError(UniffiRustCallStatusErrorHandler<E> uniffiRustCallStatusErrorHandler, Function1<? super UniffiRustCallStatus, ? extends U> call) {
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        U result = call.invoke(uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiRustCallStatusErrorHandler, uniffiRustCallStatus);
        return result;
    }

    /**
     * Runs a Kotlin-side implementation for a native caller: makeCall produces the value and
     * writeReturn stores it. On success the status is left exactly as the caller set it.
     */
    public static final <T> void uniffiTraitInterfaceCall(UniffiRustCallStatus uniffiRustCallStatus, Function0<? extends T> makeCall, Function1<? super T, kotlin.Unit> writeReturn) {
        Intrinsics.checkNotNullParameter(uniffiRustCallStatus, "callStatus");
        Intrinsics.checkNotNullParameter(makeCall, "makeCall");
        Intrinsics.checkNotNullParameter(writeReturn, "writeReturn");
        // Only Exception is caught; an Error thrown by makeCall or writeReturn propagates out of
        // this method, and the status is left unchanged.
        try {
            // writeReturn runs inside the try, so an exception while storing the value is reported
            // the same way as one thrown by makeCall.
            writeReturn.invoke(makeCall.invoke());
        } catch (Exception e) {
            // The message is the exception's toString, so the native side receives the class name and
            // message as one string.
            uniffiRustCallStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR;
            uniffiRustCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
        }
    }

    /**
     * The success path matches uniffiTraitInterfaceCall: makeCall's value goes straight to
     * writeReturn and the status is left unchanged.
     */
    public static final <T, E extends Throwable> void uniffiTraitInterfaceCallWithError(UniffiRustCallStatus uniffiRustCallStatus, Function0<? extends T> makeCall, Function1<? super T, kotlin.Unit> writeReturn, Function1<? super E, String> lowerError) {
        Intrinsics.checkNotNullParameter(uniffiRustCallStatus, "callStatus");
        Intrinsics.checkNotNullParameter(makeCall, "makeCall");
        Intrinsics.checkNotNullParameter(writeReturn, "writeReturn");
        Intrinsics.checkNotNullParameter(lowerError, "lowerError");
        try {
            writeReturn.invoke(makeCall.invoke());
        } catch (Exception e) {
            // Error lowering needs a reified type parameter, so it only works when inlined.
            throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
        }
    }

    /**
     * Lowers FileArgs and the JSON string, then returns the native upload function's string result
     * after the status check.
     */
    public static final String uploadAttachment(FileArgs fileArgs, String jsonArgs) {
        Intrinsics.checkNotNullParameter(fileArgs, "fileArgs");
        Intrinsics.checkNotNullParameter(jsonArgs, "jsonArgs");
        FfiConverterString converter = FfiConverterString.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue buffer = UniffiLib.Companion.getINSTANCE$app_release().uniffi_db_service_ffi_fn_func_upload_attachment(FfiConverterTypeFileArgs.INSTANCE.lower(fileArgs), converter.lower(jsonArgs), callStatus);
        uniffiCheckCallStatus(errorHandler, callStatus);
        return converter.lift(buffer);
    }

    /**
     * Runs block on the disposable and then destroys it, whether block returns or throws. A null
     * disposable is still passed to block, but destroy is skipped for it.
     */
    public static final <T extends Disposable, R> R use(T disposable, Function1<? super T, ? extends R> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        try {
            return block.invoke(disposable);
        } finally {
            if (disposable != null) {
                try {
                    disposable.destroy();
                } catch (Throwable ignored) {
                    // Errors while destroying are ignored.
                }
            }
        }
    }

    /**
     * Takes only FileArgs and lifts the native checksum-verification result into an ApiResponse.
     */
    public static final ApiResponse verifyDbFileChecksum(FileArgs fileArgs) {
        Intrinsics.checkNotNullParameter(fileArgs, "fileArgs");
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue buffer = UniffiLib.Companion.getINSTANCE$app_release().uniffi_db_service_ffi_fn_func_verify_db_file_checksum(FfiConverterTypeFileArgs.INSTANCE.lower(fileArgs), callStatus);
        uniffiCheckCallStatus(errorHandler, callStatus);
        return FfiConverterTypeApiResponse.INSTANCE.lift(buffer);
    }

    /**
     * URI string in, ApiResponse out; the result is lifted only after the status check passes.
     */
    public static final ApiResponse writeToBackupOnError(String fullFileNameUri) {
        Intrinsics.checkNotNullParameter(fullFileNameUri, "fullFileNameUri");
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue buffer = UniffiLib.Companion.getINSTANCE$app_release().uniffi_db_service_ffi_fn_func_write_to_backup_on_error(FfiConverterString.INSTANCE.lower(fullFileNameUri), callStatus);
        uniffiCheckCallStatus(errorHandler, callStatus);
        return FfiConverterTypeApiResponse.INSTANCE.lift(buffer);
    }

    // Rethrows any throwable without declaring it, as the calling code has no checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes this cast do nothing at runtime, so the original throwable, with
        // its type and stack trace, is what propagates. The declared RuntimeException return type
        // lets callers write throw rethrow(t), although the method never actually returns.
        throw (T) thrown;
    }
}
