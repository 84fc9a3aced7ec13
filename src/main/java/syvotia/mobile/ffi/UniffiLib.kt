/*
 * Declares the native entry points that the Kotlin side calls, in four groups: buffer alloc and
 * free, one vtable init per callback service, top-level core functions that take and return
 * lowered buffers, and clone, free and method calls on native objects held by pointer. Every
 * function ends with a UniffiRustCallStatus that the native side fills on failure. The callers
 * shown wrap each call in uniffiRustCall rather than reading the status themselves. Nothing here
 * can be called until INSTANCE has loaded the library.
 */
package syvotia.mobile.ffi

import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.Pointer

/** JNA binding to the native library db_service_ffi; each method is the native symbol of its name. */
internal interface UniffiLib : Library {
    companion object {
        /**
         * Loads the library once: checks its contract version and checksums, then registers the
         * vtable of every service that the native side calls back.
         */
        internal val INSTANCE: UniffiLib by lazy {
            val libraryName = Db_serviceKt.findLibraryName("db_service_ffi")
            // This first handle serves only the version and checksum checks and is not kept. Any
            // exception those checks throw leaves this initializer before any vtable is
            // registered.
            Native.load(libraryName, IntegrityCheckingUniffiLib::class.java).also { lib ->
                Db_serviceKt.uniffiCheckContractApiVersion(lib)
                Db_serviceKt.uniffiCheckApiChecksums(lib)
            }
            // The value of the lazy block is this second load, with every vtable registered.
            Native.load(libraryName, UniffiLib::class.java).also { lib ->
                uniffiCallbackInterfaceCommonDeviceService.INSTANCE.`register$app_release`(lib)
                uniffiCallbackInterfaceSecureKeyOperation.INSTANCE.`register$app_release`(lib)
                uniffiCallbackInterfaceEventDispatch.INSTANCE.`register$app_release`(lib)
                uniffiCallbackInterfaceCommonDeviceServiceEx.INSTANCE.`register$app_release`(lib)
                uniffiCallbackInterfaceSecureEnclaveCbService.INSTANCE.`register$app_release`(lib)
                uniffiCallbackInterfaceAndroidApiService.INSTANCE.`register$app_release`(lib)
            }
        }

        /**
         * Created on first access, such as a JsonService construction, independently of INSTANCE.
         */
        internal val CLEANER: UniffiCleaner by lazy { Db_serviceKt.create(UniffiCleaner.Companion) }
    }

    /**
     * size is a Long here, but RustBuffer.alloc widens an Int argument, so one allocation through
     * it can ask for at most Int.MAX_VALUE bytes.
     */
    fun ffi_db_service_ffi_rustbuffer_alloc(size: Long, status: UniffiRustCallStatus): RustBuffer.ByValue
    fun ffi_db_service_ffi_rustbuffer_free(buf: RustBuffer.ByValue, status: UniffiRustCallStatus)

    /**
     * Each takes the vtable struct by value; the register methods of the uniffiCallbackInterface
     * objects call these while INSTANCE loads.
     */
    fun uniffi_db_service_ffi_fn_init_callback_vtable_androidapiservice(vtable: UniffiVTableCallbackInterfaceAndroidApiService)
    fun uniffi_db_service_ffi_fn_init_callback_vtable_commondeviceservice(vtable: UniffiVTableCallbackInterfaceCommonDeviceService)
    fun uniffi_db_service_ffi_fn_init_callback_vtable_commondeviceserviceex(vtable: UniffiVTableCallbackInterfaceCommonDeviceServiceEx)
    fun uniffi_db_service_ffi_fn_init_callback_vtable_eventdispatch(vtable: UniffiVTableCallbackInterfaceEventDispatch)
    fun uniffi_db_service_ffi_fn_init_callback_vtable_secureenclavecbservice(vtable: UniffiVTableCallbackInterfaceSecureEnclaveCbService)
    fun uniffi_db_service_ffi_fn_init_callback_vtable_securekeyoperation(vtable: UniffiVTableCallbackInterfaceSecureKeyOperation)

    /**
     * Top-level core operations: most take a fileArgs buffer and, where present, a jsonArgs
     * buffer, and return their result as one lowered buffer.
     */
    fun uniffi_db_service_ffi_fn_func_add_custom_icon_from_file(fileArgs: RustBuffer.ByValue, jsonArgs: RustBuffer.ByValue, status: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_db_service_ffi_fn_func_android_callback_service_initialize(androidApiService: Pointer, status: UniffiRustCallStatus)
    fun uniffi_db_service_ffi_fn_func_copy_picked_key_file(fileArgs: RustBuffer.ByValue, status: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_db_service_ffi_fn_func_create_temp_kdbx(fileArgs: RustBuffer.ByValue, jsonArgs: RustBuffer.ByValue, status: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_db_service_ffi_fn_func_db_service_enable_logging(status: UniffiRustCallStatus)
    /**
     * The first two services cross as Long handles and the next three as pointers; the start-up
     * options travel lowered in a buffer.
     */
    fun uniffi_db_service_ffi_fn_func_db_service_initialize(
        commonDeviceService: Long, secureKeyOperation: Long, eventDispatch: Pointer, commonDeviceServiceEx: Pointer,
        secureEnclaveCbService: Pointer, platformInitOptions: RustBuffer.ByValue, status: UniffiRustCallStatus,
    )
    fun uniffi_db_service_ffi_fn_func_ensure_db_writable(fullFileNameUri: RustBuffer.ByValue, status: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_db_service_ffi_fn_func_extract_file_provider(fullFileNameUri: RustBuffer.ByValue, status: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_db_service_ffi_fn_func_handle_picked_file(fileArgs: RustBuffer.ByValue, jsonArgs: RustBuffer.ByValue, status: UniffiRustCallStatus): RustBuffer.ByValue
    /**
     * Runs a core command chosen by name, with its arguments in a second buffer.
     */
    fun uniffi_db_service_ffi_fn_func_invoke_command(commandName: RustBuffer.ByValue, args: RustBuffer.ByValue, status: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_db_service_ffi_fn_func_read_kdbx(fileArgs: RustBuffer.ByValue, jsonArgs: RustBuffer.ByValue, status: UniffiRustCallStatus): RustBuffer.ByValue
    /**
     * overwrite crosses as a single byte rather than a boolean.
     */
    fun uniffi_db_service_ffi_fn_func_save_kdbx(fileArgs: RustBuffer.ByValue, overwrite: Byte, status: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_db_service_ffi_fn_func_upload_attachment(fileArgs: RustBuffer.ByValue, jsonArgs: RustBuffer.ByValue, status: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_db_service_ffi_fn_func_verify_db_file_checksum(fileArgs: RustBuffer.ByValue, status: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_db_service_ffi_fn_func_write_to_backup_on_error(fullFileNameUri: RustBuffer.ByValue, status: UniffiRustCallStatus): RustBuffer.ByValue

    /**
     * Each native object type has a clone and free pair. JsonService calls free from its clean
     * action and clone when its pointer is handed to the native side.
     */
    fun uniffi_db_service_ffi_fn_clone_androidapiservice(ptr: Pointer, status: UniffiRustCallStatus): Pointer
    fun uniffi_db_service_ffi_fn_free_androidapiservice(ptr: Pointer, status: UniffiRustCallStatus)
    /**
     * Object-side counterparts of the AndroidApiService methods, invoked with a native object's
     * pointer instead of through a vtable handle.
     */
    fun uniffi_db_service_ffi_fn_method_androidapiservice_clipboard_copy_string(ptr: Pointer, clipData: RustBuffer.ByValue, status: UniffiRustCallStatus)
    fun uniffi_db_service_ffi_fn_method_androidapiservice_autofill_client_app_url_info(ptr: Pointer, status: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_db_service_ffi_fn_method_androidapiservice_complete_autofill(ptr: Pointer, autoFillData: RustBuffer.ByValue, status: UniffiRustCallStatus)
    fun uniffi_db_service_ffi_fn_method_androidapiservice_complete_passkey_assertion(ptr: Pointer, data: RustBuffer.ByValue, status: UniffiRustCallStatus)
    fun uniffi_db_service_ffi_fn_method_androidapiservice_store_passkey_registration_response(ptr: Pointer, data: RustBuffer.ByValue, status: UniffiRustCallStatus)
    fun uniffi_db_service_ffi_fn_method_androidapiservice_db_closed(ptr: Pointer, dbKey: RustBuffer.ByValue, status: UniffiRustCallStatus)

    fun uniffi_db_service_ffi_fn_clone_commondeviceserviceex(ptr: Pointer, status: UniffiRustCallStatus): Pointer
    fun uniffi_db_service_ffi_fn_free_commondeviceserviceex(ptr: Pointer, status: UniffiRustCallStatus)
    fun uniffi_db_service_ffi_fn_method_commondeviceserviceex_clipboard_copy_string(ptr: Pointer, clipData: RustBuffer.ByValue, status: UniffiRustCallStatus)

    fun uniffi_db_service_ffi_fn_clone_eventdispatch(ptr: Pointer, status: UniffiRustCallStatus): Pointer
    fun uniffi_db_service_ffi_fn_free_eventdispatch(ptr: Pointer, status: UniffiRustCallStatus)
    fun uniffi_db_service_ffi_fn_method_eventdispatch_send_otp_update(ptr: Pointer, jsonString: RustBuffer.ByValue, status: UniffiRustCallStatus)
    fun uniffi_db_service_ffi_fn_method_eventdispatch_send_tick_update(ptr: Pointer, jsonString: RustBuffer.ByValue, status: UniffiRustCallStatus)

    fun uniffi_db_service_ffi_fn_clone_secureenclavecbservice(ptr: Pointer, status: UniffiRustCallStatus): Pointer
    fun uniffi_db_service_ffi_fn_free_secureenclavecbservice(ptr: Pointer, status: UniffiRustCallStatus)
    fun uniffi_db_service_ffi_fn_method_secureenclavecbservice_encrypt_bytes(ptr: Pointer, identifier: RustBuffer.ByValue, plainData: RustBuffer.ByValue, status: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_db_service_ffi_fn_method_secureenclavecbservice_decrypt_bytes(ptr: Pointer, identifier: RustBuffer.ByValue, encryptedData: RustBuffer.ByValue, status: UniffiRustCallStatus): RustBuffer.ByValue
    /**
     * The Boolean result of remove_key comes back as a Byte.
     */
    fun uniffi_db_service_ffi_fn_method_secureenclavecbservice_remove_key(ptr: Pointer, identifier: RustBuffer.ByValue, status: UniffiRustCallStatus): Byte

    fun uniffi_db_service_ffi_fn_clone_jsonservice(ptr: Pointer, status: UniffiRustCallStatus): Pointer
    fun uniffi_db_service_ffi_fn_free_jsonservice(ptr: Pointer, status: UniffiRustCallStatus)

    /**
     * Only clone and free are declared for this object type.
     */
    fun uniffi_db_service_ffi_fn_clone_androidsupportserviceextra(ptr: Pointer, status: UniffiRustCallStatus): Pointer
    fun uniffi_db_service_ffi_fn_free_androidsupportserviceextra(ptr: Pointer, status: UniffiRustCallStatus)
}
