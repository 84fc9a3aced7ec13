/*
 * Holds a pointer to a native object that exposes no methods on this side. Its only operations
 * here are freeing the object through the cleaner and cloning the pointer. The clean action
 * captures only the pointer, so it does not keep the wrapper reachable.
 */
package syvotia.mobile.ffi

import com.sun.jna.Pointer
import syvotia.mobile.ffi.Db_serviceKt.uniffiRustCall

/**
 * The native core's Android support object, held through its pointer.
 * The native object is released when this wrapper is collected; lowering hands the native side
 * its own clone of the pointer.
 */
open class AndroidSupportServiceExtra(val pointer: Pointer) {
    val cleanable: UniffiCleaner.Cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))

    class UniffiCleanAction(private val pointer: Pointer) : Runnable {
        override fun run() {
            uniffiRustCall { status -> UniffiLib.INSTANCE.uniffi_db_service_ffi_fn_free_androidsupportserviceextra(pointer, status) }
        }
    }

    fun uniffiClonePointer(): Pointer =
        uniffiRustCall { status -> UniffiLib.INSTANCE.uniffi_db_service_ffi_fn_clone_androidsupportserviceextra(pointer, status) }
}
