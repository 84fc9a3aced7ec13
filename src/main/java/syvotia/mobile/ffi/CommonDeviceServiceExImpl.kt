/*
 * Proxy for a native CommonDeviceServiceEx with a single method. clipboardCopyString lowers its
 * AppClipboardCopyData, calls the native method with a cloned pointer, and raises an error status
 * as ApiCallbackException. The clean action captures only the pointer, so it does not keep the
 * wrapper reachable and can free the native object once the wrapper is gone.
 */
package syvotia.mobile.ffi

import com.sun.jna.Pointer
import syvotia.mobile.ffi.Db_serviceKt.uniffiRustCall
import syvotia.mobile.ffi.Db_serviceKt.uniffiRustCallWithError

/**
 * A CommonDeviceServiceEx that the native side holds: the call goes to the native side on its own
 * clone of the pointer. The native object is released when this wrapper is collected.
 */
open class CommonDeviceServiceExImpl(val pointer: Pointer) : CommonDeviceServiceEx {
    val cleanable: UniffiCleaner.Cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))

    class UniffiCleanAction(private val pointer: Pointer) : Runnable {
        override fun run() {
            uniffiRustCall { status -> UniffiLib.INSTANCE.uniffi_db_service_ffi_fn_free_commondeviceserviceex(pointer, status) }
        }
    }

    fun uniffiClonePointer(): Pointer =
        uniffiRustCall { status -> UniffiLib.INSTANCE.uniffi_db_service_ffi_fn_clone_commondeviceserviceex(pointer, status) }

    override fun clipboardCopyString(clipData: AppClipboardCopyData) {
        // Lowering happens before the native call, so a conversion error stops the call before it
        // reaches the native side.
        val lowered = FfiConverterTypeAppClipboardCopyData.INSTANCE.lower(clipData)
        uniffiRustCallWithError(ApiCallbackException) { status ->
            UniffiLib.INSTANCE.uniffi_db_service_ffi_fn_method_commondeviceserviceex_clipboard_copy_string(uniffiClonePointer(), lowered, status)
        }
    }
}
