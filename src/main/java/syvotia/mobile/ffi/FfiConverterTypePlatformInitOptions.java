/*
 * Serializes PlatformInitOptions, a record whose only field is the optional previousAppHomeDir
 * string. Sizing, reading and writing that field are handed to FfiConverterOptionalString. Lifting
 * and lowering through a RustBuffer, and the RustBuffer wrappers, come from the
 * FfiConverterRustBuffer defaults.
 */
package syvotia.mobile.ffi;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

public final class FfiConverterTypePlatformInitOptions implements FfiConverterRustBuffer<PlatformInitOptions> {
    public static final FfiConverterTypePlatformInitOptions INSTANCE = new FfiConverterTypePlatformInitOptions();

    private FfiConverterTypePlatformInitOptions() {
    }

    @Override
    public long allocationSize_I7RO_PI(PlatformInitOptions value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // With a single field, the record's size is exactly the optional string's size. Adding a
        // field means adding its size here and keeping read and write in the same order.
        return FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getPreviousAppHomeDir());
    }

    @Override
    public PlatformInitOptions read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        // Whatever present-or-absent value FfiConverterOptionalString reads is passed unchanged
        // into the constructor.
        return new PlatformInitOptions(FfiConverterOptionalString.INSTANCE.read(buf));
    }

    @Override
    public void write(PlatformInitOptions value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        // Mirrors read field for field, so the bytes written are exactly what read consumes.
        FfiConverterOptionalString.INSTANCE.write(value.getPreviousAppHomeDir(), buf);
    }

    @Override // syvotia.mobile.ffi.FfiConverterRustBuffer, syvotia.mobile.ffi.FfiConverter
    public PlatformInitOptions liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override // syvotia.mobile.ffi.FfiConverterRustBuffer, syvotia.mobile.ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(PlatformInitOptions value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override // syvotia.mobile.ffi.FfiConverterRustBuffer, syvotia.mobile.ffi.FfiConverter
    public PlatformInitOptions lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }

    @Override // syvotia.mobile.ffi.FfiConverterRustBuffer, syvotia.mobile.ffi.FfiConverter
    public RustBuffer.ByValue lower(PlatformInitOptions value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
