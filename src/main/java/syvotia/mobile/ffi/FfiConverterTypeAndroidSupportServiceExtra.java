/*
 * Passes AndroidSupportServiceExtra across the FFI as a native Pointer rather than a handle-map
 * entry. lower returns the pointer from value.uniffiClonePointer(), and lift wraps an incoming
 * Pointer in a new AndroidSupportServiceExtra. read and write carry the address as one long,
 * matching the allocation size of 8.
 */
package syvotia.mobile.ffi;

import com.sun.jna.Pointer;

import java.nio.ByteBuffer;

public final class FfiConverterTypeAndroidSupportServiceExtra implements FfiConverter<AndroidSupportServiceExtra, Pointer> {
    public static final FfiConverterTypeAndroidSupportServiceExtra INSTANCE = new FfiConverterTypeAndroidSupportServiceExtra();

    @Override
    public long allocationSize_I7RO_PI(AndroidSupportServiceExtra value) {
        return 8;
    }

    
    private FfiConverterTypeAndroidSupportServiceExtra() {
    }


    @Override
    public AndroidSupportServiceExtra lift(Pointer rbuf) {
        return new AndroidSupportServiceExtra(rbuf);
    }

    @Override
    public AndroidSupportServiceExtra liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public Pointer lower(AndroidSupportServiceExtra value) {
        // No handle map is involved here; the value supplies its own pointer through
        // uniffiClonePointer.
        return value.uniffiClonePointer();
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AndroidSupportServiceExtra value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    public AndroidSupportServiceExtra read(ByteBuffer buf) {
        // The long is turned back into a Pointer and lifted, mirroring write's use of
        // Pointer.nativeValue.
        return lift(new Pointer(buf.getLong()));
    }

    public void write(AndroidSupportServiceExtra value, ByteBuffer buf) {
        buf.putLong(Pointer.nativeValue(lower(value)));
    }
}
