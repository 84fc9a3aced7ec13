/*
 * Defines the contract every transported type implements, with shared logic for whole-buffer
 * transfers. lowerIntoRustBuffer sizes a native buffer with allocationSize_I7RO_PI, fills it
 * through write and records the bytes used. liftFromRustBuffer reads through read and requires the
 * whole buffer to be consumed. Both free the buffer when they fail, and lifting also frees it on
 * success, so a lifted buffer must not be touched again.
 */
package syvotia.mobile.ffi;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Moves one type across the native boundary: lift and lower convert to and from the value passed
 * in a call, read and write to and from the bytes of a serialized buffer.
 */
public interface FfiConverter<KotlinType, FfiType> {
    KotlinType lift(FfiType value);

    FfiType lower(KotlinType value);

    KotlinType read(ByteBuffer buf);

    /** An upper bound of the bytes that write takes. */
    long allocationSize_I7RO_PI(KotlinType value);

    void write(KotlinType value, ByteBuffer buf);

    default KotlinType liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    default RustBuffer.ByValue lowerIntoRustBuffer(KotlinType value) {
        return DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    /**
     * The default-method bodies live here as statics so other implementations, such as
     * FfiConverterRustBuffer's, can delegate to them.
     */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** Reads one value that must fill the buffer exactly, then frees the buffer. */
        public static <K, F> K liftFromRustBuffer(FfiConverter<K, F> converter, RustBuffer.ByValue rbuf) {
            ByteBuffer byteBuf = rbuf.asByteBuffer();
            try {
                K item = converter.read(byteBuf);
                // Leftover bytes mean read took fewer bytes than were written, so the value is
                // refused rather than returned.
                if (byteBuf.hasRemaining()) {
                    throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
                }
                return item;
            } finally {
                // Inside finally, so the buffer is freed whether read succeeds, throws, or fails
                // the leftover check.
                RustBuffer.Companion.free$app_release(rbuf);
            }
        }

        /** Writes the value into a new buffer whose len is the bytes written. */
        public static <K, F> RustBuffer.ByValue lowerIntoRustBuffer(FfiConverter<K, F> converter, K value) {
            // The estimate is narrowed to int, so it must fit in an int; write may use fewer
            // bytes, since the estimate is an upper bound.
            RustBuffer.ByValue rbuf = RustBuffer.Companion.alloc_VKZWuLQ$app_release((int) converter.allocationSize_I7RO_PI(value));
            try {
                ByteBuffer bbuf = rbuf.data.getByteBuffer(0, rbuf.capacity).order(ByteOrder.BIG_ENDIAN);
                converter.write(value, bbuf);
                // len records the bytes actually written, e.g. capacity 14 with 9 bytes written
                // gives len 9, so only the value is read back.
                rbuf.writeField("len", (long) bbuf.position());
                return rbuf;
            } catch (Throwable t) {
                // On failure the buffer is freed before rethrowing; on success it passes to the
                // caller.
                RustBuffer.Companion.free$app_release(rbuf);
                throw t;
            }
        }
    }
}
