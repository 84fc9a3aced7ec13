/*
 * Converts unsigned 32-bit integers between UInt wrappers and plain ints. The untyped FfiConverter
 * entry points cast to UInt or Number and delegate to int-typed methods that pass the bits through
 * unchanged. read and write move four bytes with getInt and putInt, in the buffer's byte order.
 */
package syvotia.mobile.ffi;

import unsigned.UInt;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

public final class FfiConverterUInt implements FfiConverter {
    public static final FfiConverterUInt INSTANCE = new FfiConverterUInt();

    private FfiConverterUInt() {
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_j8A87jM(((UInt) value).data);
    }

    public long allocationSize_j8A87jM(int value) {
        // Fixed at four bytes whatever the value, matching the single putInt in write_qim9Vi0.
        return 4L;
    }

    @Override
    public Object lower(Object value) {
        return lower_WZ4Q5Ns(((UInt) value).data);
    }

    @Override
    public Object lift(Object value) {
        // intValue keeps only the low 32 bits, so a Long 4294967295 arrives as int -1, the same
        // bit pattern.
        return new UInt(lift_OGnWXxg(((Number) value).intValue()));
    }

    public int lift_OGnWXxg(int value) {
        return value;
    }

    public Integer lower_WZ4Q5Ns(int value) {
        return value;
    }

    @Override
    public Object read(ByteBuffer buf) {
        return new UInt(read_OGnWXxg(buf));
    }

    public int read_OGnWXxg(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        return lift_OGnWXxg(buf.getInt());
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write_qim9Vi0(((UInt) value).data, buf);
    }

    public void write_qim9Vi0(int value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        buf.putInt(value);
    }

    @Override // syvotia.mobile.ffi.FfiConverter
    public Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return new UInt(liftFromRustBuffer_OGnWXxg(value));
    }

    public int liftFromRustBuffer_OGnWXxg(RustBuffer.ByValue rbuf) {
        // Casts the default's result to UInt and returns its raw data; any other type would throw
        // ClassCastException.
        return ((UInt) FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)).data;
    }

    @Override // syvotia.mobile.ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer_WZ4Q5Ns(((UInt) value).data);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_WZ4Q5Ns(int value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, new UInt(value));
    }
}
