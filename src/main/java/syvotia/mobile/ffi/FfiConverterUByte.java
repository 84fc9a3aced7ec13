/*
 * Converts unsigned bytes between UByte wrappers and the plain byte used natively and in buffers.
 * The untyped FfiConverter methods cast to UByte or Number and delegate to byte-typed methods.
 * Those methods pass the value through unchanged, and read and write move exactly one byte.
 */
package syvotia.mobile.ffi;

import unsigned.UByte;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

public final class FfiConverterUByte implements FfiConverter {
    public static final FfiConverterUByte INSTANCE = new FfiConverterUByte();

    private FfiConverterUByte() {
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        // Throws ClassCastException if value is not a UByte; lower, write and lowerIntoRustBuffer
        // make the same cast.
        return allocationSize_qRK8ubM(((UByte) value).data);
    }

    public long allocationSize_qRK8ubM(byte value) {
        return 1L;
    }

    @Override
    public Object lower(Object value) {
        return lower_7apg3OU(((UByte) value).data);
    }

    @Override
    public Object lift(Object value) {
        // Any Number is accepted and narrowed with byteValue, so an Integer 300 becomes byte 44
        // (300 minus 256).
        return new UByte(lift_Wa3L5BU(((Number) value).byteValue()));
    }

    public byte lift_Wa3L5BU(byte value) {
        return value;
    }

    public Byte lower_7apg3OU(byte value) {
        return value;
    }

    @Override
    public Object read(ByteBuffer buf) {
        return new UByte(read_Wa3L5BU(buf));
    }

    public byte read_Wa3L5BU(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        return lift_Wa3L5BU(buf.get());
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write_0ky7B_Q(((UByte) value).data, buf);
    }

    public void write_0ky7B_Q(byte value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        buf.put(value);
    }

    @Override // syvotia.mobile.ffi.FfiConverter
    public Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return new UByte(liftFromRustBuffer_Wa3L5BU(value));
    }

    public byte liftFromRustBuffer_Wa3L5BU(RustBuffer.ByValue rbuf) {
        // The default's result is cast to UByte and unwrapped here; liftFromRustBuffer then wraps
        // the byte again.
        return ((UByte) FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)).data;
    }

    @Override // syvotia.mobile.ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer_7apg3OU(((UByte) value).data);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_7apg3OU(byte value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, new UByte(value));
    }
}
