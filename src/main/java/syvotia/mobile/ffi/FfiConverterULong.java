/*
 * Converts unsigned 64-bit integers between ULong wrappers and plain longs. The untyped
 * FfiConverter methods cast and delegate to long-typed methods that return the value unchanged.
 * read and write move eight bytes with getLong and putLong.
 */
package syvotia.mobile.ffi;

import unsigned.ULong;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

public final class FfiConverterULong implements FfiConverter {
    public static final FfiConverterULong INSTANCE = new FfiConverterULong();

    private FfiConverterULong() {
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_PUiSbYQ(((ULong) value).data);
    }

    public long allocationSize_PUiSbYQ(long value) {
        // Always eight bytes, the width of the putLong in write_4PLdz1A.
        return 8L;
    }

    @Override
    public Object lower(Object value) {
        return lower_VKZWuLQ(((ULong) value).data);
    }

    @Override
    public Object lift(Object value) {
        // longValue is applied to any Number, so a Double 2.9 lifts to 2. An Integer -1 becomes
        // long -1, which is all ones in 64 bits.
        return new ULong(lift_I7RO_PI(((Number) value).longValue()));
    }

    public long lift_I7RO_PI(long value) {
        return value;
    }

    public Long lower_VKZWuLQ(long value) {
        return value;
    }

    @Override
    public Object read(ByteBuffer buf) {
        return new ULong(read_I7RO_PI(buf));
    }

    public long read_I7RO_PI(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        // No sign handling is done: the eight bytes are taken as a signed long and kept as the
        // ULong's data as they are.
        return lift_I7RO_PI(buf.getLong());
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write_4PLdz1A(((ULong) value).data, buf);
    }

    public void write_4PLdz1A(long value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        buf.putLong(value);
    }

    @Override // syvotia.mobile.ffi.FfiConverter
    public Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return new ULong(liftFromRustBuffer_I7RO_PI(value));
    }

    public long liftFromRustBuffer_I7RO_PI(RustBuffer.ByValue rbuf) {
        return ((ULong) FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)).data;
    }

    @Override // syvotia.mobile.ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer_VKZWuLQ(((ULong) value).data);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_VKZWuLQ(long value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, new ULong(value));
    }
}
