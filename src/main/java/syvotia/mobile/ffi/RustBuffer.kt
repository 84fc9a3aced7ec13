/*
 * Mirrors the native buffer struct for JNA, so buffers can be passed and returned by value. alloc
 * and free go through uniffiRustCall, and setValue lets a dispatcher fill a caller's buffer in
 * place.
 */
package syvotia.mobile.ffi

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A byte buffer owned by the native library: it comes from its rustbuffer alloc and goes back
 * through its rustbuffer free. Field order is the native layout.
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    class ByValue : RustBuffer(), Structure.ByValue

    /**
     * Copies the fields, not the bytes, so both structs then refer to the same native memory; the
     * getKey dispatcher uses this to fill its out-return.
     */
    internal fun setValue(other: RustBuffer) {
        capacity = other.capacity
        len = other.len
        data = other.data
    }

    /** The len bytes in network (big-endian) order, or null for a buffer without data. */
    fun asByteBuffer(): ByteBuffer? = data?.getByteBuffer(0, len)?.also { it.order(ByteOrder.BIG_ENDIAN) }

    companion object {
        /** A buffer of size bytes, len included: the native side sets len to the size. */
        @JvmName("alloc_VKZWuLQ\$app_release")
        internal fun alloc(size: Int): ByValue = Db_serviceKt.uniffiRustCall { status ->
            UniffiLib.INSTANCE.ffi_db_service_ffi_rustbuffer_alloc(size.toLong(), status)
        }.also {
            // Failing here keeps a null data pointer from reaching code that writes into the
            // buffer.
            if (it.data == null) {
                throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=$size)")
            }
        }

        internal fun free(buf: ByValue) {
            Db_serviceKt.uniffiRustCall { status -> UniffiLib.INSTANCE.ffi_db_service_ffi_rustbuffer_free(buf, status) }
        }
    }
}
