/*
 * Converters for values sent to and read from native calls. For each one, read consumes exactly
 * the bytes that write produces, and allocationSize_I7RO_PI counts them. That lets
 * lowerIntoRustBuffer size its buffer and liftFromRustBuffer reject leftovers. Multi-byte numbers
 * follow the buffer's byte order, which lowerIntoRustBuffer sets to big-endian. The optional and
 * map converters nest FfiConverterString or FfiConverterTypeFileInfo, and their sizes add the
 * inner sizes.
 */
package syvotia.mobile.ffi

import java.nio.ByteBuffer

/** A boolean crosses as one byte, 1 for true; any byte other than 0 lifts to true. */
object FfiConverterBoolean : FfiConverter<Boolean, Byte> {
    override fun lift(value: Byte): Boolean = value.toInt() != 0

    override fun lower(value: Boolean): Byte = if (value) 1.toByte() else 0.toByte()

    override fun read(buf: ByteBuffer): Boolean = lift(buf.get())

    override fun allocationSize_I7RO_PI(value: Boolean): Long = 1L

    override fun write(value: Boolean, buf: ByteBuffer) {
        buf.put(lower(value))
    }
}

/** A four-byte length, then the bytes. */
object FfiConverterByteArray : FfiConverterRustBuffer<ByteArray> {
    override fun read(buf: ByteBuffer): ByteArray {
        // A signed four-byte length, then exactly that many bytes: 00 00 00 03 41 42 43 reads as a
        // three-byte array. A length past the remaining bytes makes get throw
        // BufferUnderflowException.
        val bytes = ByteArray(buf.getInt())
        buf.get(bytes)
        return bytes
    }

    /**
     * Four length bytes plus the content, so a 10-byte array takes 14.
     */
    override fun allocationSize_I7RO_PI(value: ByteArray): Long = 4L + value.size

    override fun write(value: ByteArray, buf: ByteBuffer) {
        buf.putInt(value.size)
        buf.put(value)
    }
}

/** Optional values: a byte 0 for absent, or 1 followed by the value. */
object FfiConverterOptionalString : FfiConverterRustBuffer<String?> {
    override fun read(buf: ByteBuffer): String? =
        if (buf.get().toInt() == 0) null else FfiConverterString.INSTANCE.read(buf)

    /**
     * One tag byte plus the string's own size; null takes only the tag.
     */
    override fun allocationSize_I7RO_PI(value: String?): Long =
        if (value == null) 1L else 1L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value)

    override fun write(value: String?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterString.INSTANCE.write(value, buf)
        }
    }
}

/**
 * Tag byte 0 for null, or tag 1 and eight bytes, so a present value always takes 9 bytes and null
 * takes 1.
 */
object FfiConverterOptionalLong : FfiConverterRustBuffer<Long?> {
    override fun read(buf: ByteBuffer): Long? = if (buf.get().toInt() == 0) null else buf.getLong()

    override fun allocationSize_I7RO_PI(value: Long?): Long = if (value == null) 1L else 9L

    override fun write(value: Long?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            buf.putLong(value)
        }
    }
}

/**
 * Same tag layout, with the value itself read and written by FfiConverterTypeFileInfo.
 */
object FfiConverterOptionalTypeFileInfo : FfiConverterRustBuffer<FileInfo?> {
    override fun read(buf: ByteBuffer): FileInfo? =
        if (buf.get().toInt() == 0) null else FfiConverterTypeFileInfo.INSTANCE.read(buf)

    override fun allocationSize_I7RO_PI(value: FileInfo?): Long =
        if (value == null) 1L else 1L + FfiConverterTypeFileInfo.INSTANCE.allocationSize_I7RO_PI(value)

    override fun write(value: FileInfo?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeFileInfo.INSTANCE.write(value, buf)
        }
    }
}

/** A four-byte entry count, then each key and its value as strings. */
object FfiConverterMapStringString : FfiConverterRustBuffer<Map<String, String>> {
    override fun read(buf: ByteBuffer): Map<String, String> {
        val count = buf.getInt()
        // LinkedHashMap keeps entries in the order read; a repeated key keeps its first position
        // but takes the later value.
        val map = LinkedHashMap<String, String>(count)
        repeat(count) {
            val key = FfiConverterString.INSTANCE.read(buf)
            map[key] = FfiConverterString.INSTANCE.read(buf)
        }
        return map
    }

    /**
     * Four count bytes plus the string sizes of every key and every value.
     */
    override fun allocationSize_I7RO_PI(value: Map<String, String>): Long =
        4L + value.entries.sumOf {
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(it.key) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(it.value)
        }

    override fun write(value: Map<String, String>, buf: ByteBuffer) {
        buf.putInt(value.size)
        // Written in the map's iteration order, key before value, which is the order read expects.
        value.forEach { (key, entry) ->
            FfiConverterString.INSTANCE.write(key, buf)
            FfiConverterString.INSTANCE.write(entry, buf)
        }
    }
}
