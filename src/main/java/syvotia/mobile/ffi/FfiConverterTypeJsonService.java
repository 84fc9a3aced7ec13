/*
 * Converts JsonService objects to and from raw native pointers. lower hands out the pointer from
 * uniffiClonePointer, and lift wraps a pointer in a new JsonService. read and write carry that
 * pointer as one 8-byte long in a ByteBuffer, going through lift and lower.
 */
package syvotia.mobile.ffi;

import com.sun.jna.Pointer;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

public final class FfiConverterTypeJsonService implements FfiConverter<JsonService, Pointer> {
    public static final FfiConverterTypeJsonService INSTANCE = new FfiConverterTypeJsonService();

    private FfiConverterTypeJsonService() {
    }

    @Override
    public long allocationSize_I7RO_PI(JsonService value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Eight bytes, because write stores the pointer with a single putLong.
        return 8L;
    }

    @Override
    public Pointer lower(JsonService value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value.uniffiClonePointer();
    }

    @Override
    public JsonService lift(Pointer value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return new JsonService(value);
    }

    @Override
    public JsonService read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        // Each read builds a fresh JsonService around the address; it looks up no existing object.
        return lift(new Pointer(buf.getLong()));
    }

    @Override
    public void write(JsonService value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        buf.putLong(Pointer.nativeValue(lower(value)));
    }

    @Override
    public JsonService liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(JsonService value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
}
