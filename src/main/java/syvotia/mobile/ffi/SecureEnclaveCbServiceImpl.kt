package syvotia.mobile.ffi

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import syvotia.mobile.ffi.Db_serviceKt.uniffiRustCall
import syvotia.mobile.ffi.Db_serviceKt.uniffiRustCallWithError

/**
 * destroy() leaves the counter at 0, so later calls through callWithPointer throw rather than use
 * a freed pointer.
 */
@Suppress("NAME_SHADOWING")
open class SecureEnclaveCbServiceImpl: Disposable, AutoCloseable, SecureEnclaveCbService
{

    constructor(pointer: Pointer) {
        this.pointer = pointer
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) {
        this.pointer = null
        // pointer was just set to null, so this clean action never frees anything when it runs.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    val pointer: Pointer?
    val cleanable: UniffiCleaner.Cleanable

    private val wasDestroyed = AtomicBoolean(false)
    // Starts at 1 for the object's own reference; each in-flight call adds 1, and whoever brings
    // it to 0 frees the native object.
    private val callCounter = AtomicLong(1)

    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // If calls are still in flight, the counter stays above 0 and the last finishing
                // call runs clean() instead.
                cleanable.clean()
            }
        }
    }

    // destroy() is already single-shot through compareAndSet, so repeated close() calls are
    // harmless.
    @Synchronized
    override fun close() {
        this.destroy()
    }

    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Incrementing Long.MAX_VALUE would wrap to a negative count, so refuse instead.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // The block gets a fresh clone from uniffiClonePointer, not the stored pointer itself.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    // A static nested class instead of a closure, so the cleanable's action
    // does not capture `this`.
    class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        override fun run() {
            pointer?.let { ptr ->
                uniffiRustCall() { status ->
                    UniffiLib.INSTANCE.uniffi_db_service_ffi_fn_free_secureenclavecbservice(ptr, status)
                }
            }
        }
    }

    // For an object built with NoPointer, pointer!! throws NullPointerException here.
    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall() { status ->
            UniffiLib.INSTANCE.uniffi_db_service_ffi_fn_clone_secureenclavecbservice(pointer!!, status)
        }
    }

    // A failure raised on the Rust side is thrown as ApiCallbackException; lifting the returned
    // buffer happens after the call counter is released.
    override fun encryptBytes(
        `identifier`: kotlin.String,
        `plainData`: kotlin.ByteArray,
    ): kotlin.ByteArray =
         callWithPointer {
            uniffiRustCallWithError(ApiCallbackException) { _status ->
        UniffiLib.INSTANCE.uniffi_db_service_ffi_fn_method_secureenclavecbservice_encrypt_bytes(
            it,
            FfiConverterString.INSTANCE.lower(`identifier`),FfiConverterByteArray.lower(`plainData`),
        _status)
}
    }.let {
        FfiConverterByteArray.lift(it)
    }
    


    override fun decryptBytes(
        `identifier`: kotlin.String,
        `encryptedData`: kotlin.ByteArray,
    ): kotlin.ByteArray =
         callWithPointer {
            uniffiRustCallWithError(ApiCallbackException) { _status ->
        UniffiLib.INSTANCE.uniffi_db_service_ffi_fn_method_secureenclavecbservice_decrypt_bytes(
            it,
            FfiConverterString.INSTANCE.lower(`identifier`),FfiConverterByteArray.lower(`encryptedData`),
        _status)
}
    }.let {
        FfiConverterByteArray.lift(it)
    }
    


    // The native Boolean result is converted by FfiConverterBoolean after the pointer call
    // completes.
    override fun removeKey(
        `identifier`: kotlin.String,
    ): kotlin.Boolean =
         callWithPointer {
            uniffiRustCallWithError(ApiCallbackException) { _status ->
        UniffiLib.INSTANCE.uniffi_db_service_ffi_fn_method_secureenclavecbservice_remove_key(
            it,
            FfiConverterString.INSTANCE.lower(`identifier`),
        _status)
}
    }.let {
        FfiConverterBoolean.lift(it)
    }
    

    

    
    companion object
    
}
