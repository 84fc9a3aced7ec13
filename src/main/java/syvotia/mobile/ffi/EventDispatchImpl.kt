/*
 * Proxy for a native EventDispatch. sendOtpUpdate and sendTickUpdate each pass one JSON string to
 * the matching native method with a cloned pointer, and an error status is raised as
 * ApiCallbackException. The clean action captures only the pointer, so it can run once the wrapper
 * is unreachable.
 */
package syvotia.mobile.ffi

import com.sun.jna.Pointer
import syvotia.mobile.ffi.Db_serviceKt.uniffiRustCall
import syvotia.mobile.ffi.Db_serviceKt.uniffiRustCallWithError

/**
 * An EventDispatch that the native side holds: each method is a native call on its own clone of
 * the pointer. The native object is released when this wrapper is collected.
 */
open class EventDispatchImpl(val pointer: Pointer) : EventDispatch {
    val cleanable: UniffiCleaner.Cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))

    class UniffiCleanAction(private val pointer: Pointer) : Runnable {
        override fun run() {
            uniffiRustCall { status -> UniffiLib.INSTANCE.uniffi_db_service_ffi_fn_free_eventdispatch(pointer, status) }
        }
    }

    fun uniffiClonePointer(): Pointer =
        uniffiRustCall { status -> UniffiLib.INSTANCE.uniffi_db_service_ffi_fn_clone_eventdispatch(pointer, status) }

    override fun sendOtpUpdate(jsonString: String) {
        // The string is lowered outside the call, so a conversion failure never reaches the native
        // side; the JSON is not parsed here.
        val lowered = FfiConverterString.INSTANCE.lower(jsonString)
        uniffiRustCallWithError(ApiCallbackException) { status ->
            UniffiLib.INSTANCE.uniffi_db_service_ffi_fn_method_eventdispatch_send_otp_update(uniffiClonePointer(), lowered, status)
        }
    }

    override fun sendTickUpdate(jsonString: String) {
        val lowered = FfiConverterString.INSTANCE.lower(jsonString)
        uniffiRustCallWithError(ApiCallbackException) { status ->
            UniffiLib.INSTANCE.uniffi_db_service_ffi_fn_method_eventdispatch_send_tick_update(uniffiClonePointer(), lowered, status)
        }
    }
}
