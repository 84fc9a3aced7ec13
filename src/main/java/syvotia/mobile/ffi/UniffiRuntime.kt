/*
 * Shared runtime pieces: the disposal contract, the no-pointer marker, lifting of error buffers,
 * and the handle map through which the native side names app objects. A dispatcher resolves an
 * incoming handle with get, and the vtable's free slot ends the entry with remove.
 */
package syvotia.mobile.ffi

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/** An object that holds a native resource until destroy() releases it. */
interface Disposable {
    fun destroy()
}

/** Marks the constructor that builds an object with no native counterpart. */
object NoPointer

/** Turns the error buffer of a failed native call into the exception to throw. */
interface UniffiRustCallStatusErrorHandler<E> {
    fun lift(error_buf: RustBuffer.ByValue): E
}

/** For calls that declare no error type: an error status is then itself unexpected. */
object UniffiNullRustCallStatusErrorHandler : UniffiRustCallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        // Freed here because this handler reads nothing from the buffer.
        RustBuffer.free(error_buf)
        return InternalException("Unexpected CALL_ERROR")
    }
}

/**
 * Keeps the app's objects that the native side holds by handle. Handles start at 1, so no handle
 * crosses as a null pointer.
 */
internal class UniffiHandleMap<T : Any> {
    private val map = ConcurrentHashMap<Long, T>()
    private val counter = AtomicLong(1)

    fun insert(obj: T): Long {
        // getAndAdd returns the old value, so the first insert gets 1 and the second gets 2.
        // Inserting the same object twice yields two handles.
        val handle = counter.getAndAdd(1)
        map[handle] = obj
        return handle
    }

    fun get(handle: Long): T = map[handle] ?: throw InternalException("UniffiHandleMap.get: Invalid handle")

    fun remove(handle: Long): T = map.remove(handle) ?: throw InternalException("UniffiHandleMap: Invalid handle")
}
