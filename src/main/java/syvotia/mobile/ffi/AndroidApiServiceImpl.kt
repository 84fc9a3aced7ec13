/*
 * Kotlin proxy for an AndroidApiService object that lives in the native library. Each override
 * lowers its argument, calls the matching exported function, and lets uniffiRustCallWithError turn
 * an error status into an exception. The wrapper holds one native reference in pointer, and the
 * cleaner registered at construction frees it.
 */
package syvotia.mobile.ffi

import com.sun.jna.Pointer
import syvotia.mobile.ffi.Db_serviceKt.uniffiRustCall
import syvotia.mobile.ffi.Db_serviceKt.uniffiRustCallWithError

/**
 * An AndroidApiService that the native side holds: each method is a native call on its own clone
 * of the pointer, and a declared failure comes back as ApiCallbackException. The native object is
 * released when this wrapper is collected.
 */
open class AndroidApiServiceImpl(val pointer: Pointer) : AndroidApiService {
    /**
     * Registered in the initializer, so every wrapper gets a free action. The action holds only
     * the pointer, never the wrapper: an action that referenced the wrapper would keep it
     * reachable, and it would never run.
     */
    val cleanable: UniffiCleaner.Cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))

    class UniffiCleanAction(private val pointer: Pointer) : Runnable {
        override fun run() {
            uniffiRustCall { status -> UniffiLib.INSTANCE.uniffi_db_service_ffi_fn_free_androidapiservice(pointer, status) }
        }
    }

    fun uniffiClonePointer(): Pointer =
        uniffiRustCall { status -> UniffiLib.INSTANCE.uniffi_db_service_ffi_fn_clone_androidapiservice(pointer, status) }

    override fun clipboardCopyString(clipData: AppClipboardCopyData) {
        // Lowering runs before the native call, so a conversion failure is thrown here and the
        // native side never sees the call.
        val lowered = FfiConverterTypeAppClipboardCopyData.INSTANCE.lower(clipData)
        uniffiRustCallWithError(ApiCallbackException) { status ->
            UniffiLib.INSTANCE.uniffi_db_service_ffi_fn_method_androidapiservice_clipboard_copy_string(uniffiClonePointer(), lowered, status)
        }
    }

    /**
     * The map comes back as a serialized buffer and is lifted with FfiConverterMapStringString
     * only once the call has returned without error.
     */
    override fun autofillClientAppUrlInfo(): Map<String, String> =
        uniffiRustCallWithError(ApiCallbackException) { status ->
            UniffiLib.INSTANCE.uniffi_db_service_ffi_fn_method_androidapiservice_autofill_client_app_url_info(uniffiClonePointer(), status)
        }.let { FfiConverterMapStringString.lift(it) }

    override fun completeAutofill(autoFillData: AutoFillDbData) {
        val lowered = FfiConverterTypeAutoFillDbData.INSTANCE.lower(autoFillData)
        uniffiRustCallWithError(ApiCallbackException) { status ->
            UniffiLib.INSTANCE.uniffi_db_service_ffi_fn_method_androidapiservice_complete_autofill(uniffiClonePointer(), lowered, status)
        }
    }

    override fun completePasskeyAssertion(data: AndroidPasskeyAssertionCallbackData) {
        val lowered = FfiConverterTypeAndroidPasskeyAssertionCallbackData.INSTANCE.lower(data)
        uniffiRustCallWithError(ApiCallbackException) { status ->
            UniffiLib.INSTANCE.uniffi_db_service_ffi_fn_method_androidapiservice_complete_passkey_assertion(uniffiClonePointer(), lowered, status)
        }
    }

    override fun storePasskeyRegistrationResponse(data: AndroidPasskeyRegistrationCallbackData) {
        val lowered = FfiConverterTypeAndroidPasskeyRegistrationCallbackData.INSTANCE.lower(data)
        uniffiRustCallWithError(ApiCallbackException) { status ->
            UniffiLib.INSTANCE.uniffi_db_service_ffi_fn_method_androidapiservice_store_passkey_registration_response(uniffiClonePointer(), lowered, status)
        }
    }

    override fun dbClosed(dbKey: String) {
        val lowered = FfiConverterString.INSTANCE.lower(dbKey)
        uniffiRustCallWithError(ApiCallbackException) { status ->
            UniffiLib.INSTANCE.uniffi_db_service_ffi_fn_method_androidapiservice_db_closed(uniffiClonePointer(), lowered, status)
        }
    }
}
