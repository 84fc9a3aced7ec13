/*
 * Serializes a KdbxCreated record field by field into a byte buffer. The buffer bytes go through
 * FfiConverterSequenceUByte, then the API response text goes through FfiConverterString. The
 * RustBuffer methods come from the FfiConverterRustBuffer defaults. read and write must visit the
 * two fields in the same order, or every later byte is misread.
 */
package syvotia.mobile.ffi;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

public final class FfiConverterTypeKdbxCreated implements FfiConverterRustBuffer<KdbxCreated> {
    public static final FfiConverterTypeKdbxCreated INSTANCE = new FfiConverterTypeKdbxCreated();

    private FfiConverterTypeKdbxCreated() {
    }

    @Override
    public long allocationSize_I7RO_PI(KdbxCreated value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The record adds no header of its own, so its size is just the two field sizes added
        // together; a new field needs its size added here too.
        long bufferSize = FfiConverterSequenceUByte.INSTANCE.allocationSize_I7RO_PI(value.getBuffer());
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getApiResponse()) + bufferSize;
    }

    @Override
    public KdbxCreated read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        // Constructor argument order matches the wire order: the byte sequence first, then
        // apiResponse.
        return new KdbxCreated(FfiConverterSequenceUByte.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public void write(KdbxCreated value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        // Writing apiResponse before the buffer would break read, which expects the sequence
        // first.
        FfiConverterSequenceUByte.INSTANCE.write(value.getBuffer(), buf);
        FfiConverterString.INSTANCE.write(value.getApiResponse(), buf);
    }

    @Override // syvotia.mobile.ffi.FfiConverterRustBuffer, syvotia.mobile.ffi.FfiConverter
    public KdbxCreated liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override // syvotia.mobile.ffi.FfiConverterRustBuffer, syvotia.mobile.ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(KdbxCreated value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override // syvotia.mobile.ffi.FfiConverterRustBuffer, syvotia.mobile.ffi.FfiConverter
    public KdbxCreated lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }

    @Override // syvotia.mobile.ffi.FfiConverterRustBuffer, syvotia.mobile.ffi.FfiConverter
    public RustBuffer.ByValue lower(KdbxCreated value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
