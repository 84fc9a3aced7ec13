/*
 * Converts AppClipboardCopyData records to and from a flat byte sequence with no tag. The fields
 * are the field name, the field value, the protected flag and the cleanup-after unsigned int, in
 * that order. write, read and allocationSize_I7RO_PI walk the fields in this same order, handing
 * each to the matching string, boolean or unsigned-int converter, so reordering one means
 * reordering all three. The RustBuffer methods delegate to the FfiConverterRustBuffer defaults.
 */
package syvotia.mobile.ffi;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

public final class FfiConverterTypeAppClipboardCopyData
implements FfiConverterRustBuffer<AppClipboardCopyData> {
    public static final FfiConverterTypeAppClipboardCopyData INSTANCE = new FfiConverterTypeAppClipboardCopyData();

    private FfiConverterTypeAppClipboardCopyData() {
    }

    @Override
    public AppClipboardCopyData liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AppClipboardCopyData appClipboardCopyData) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, appClipboardCopyData);
    }

    @Override
    public AppClipboardCopyData read(ByteBuffer byteBuffer) {
        // Constructor arguments are evaluated left to right, so the four reads consume the buffer
        // in the order write filled it.
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // the trailing null is the constructor marker for the unsigned cleanup value
        return new AppClipboardCopyData(
            FfiConverterString.INSTANCE.read(byteBuffer),
            FfiConverterString.INSTANCE.read(byteBuffer),
            FfiConverterBoolean.INSTANCE.read(byteBuffer),
            FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer),
            null
        );
    }

    @Override
    public long allocationSize_I7RO_PI(AppClipboardCopyData appClipboardCopyData) {
        Intrinsics.checkNotNullParameter(appClipboardCopyData, "value");
        // The size is the plain sum of the four field sizes, since a record has no tag or length
        // of its own; a field added to write must be added here too.
        return 0
            + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(appClipboardCopyData.getFieldName())
            + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(appClipboardCopyData.getFieldValue())
            + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(appClipboardCopyData.getProtected())
            + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(appClipboardCopyData.getCleanupAfter_pVg5ArA());
    }

    @Override
    public void write(AppClipboardCopyData appClipboardCopyData, ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(appClipboardCopyData, "value");
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        FfiConverterString.INSTANCE.write(appClipboardCopyData.getFieldName(), byteBuffer);
        FfiConverterString.INSTANCE.write(appClipboardCopyData.getFieldValue(), byteBuffer);
        FfiConverterBoolean.INSTANCE.write(appClipboardCopyData.getProtected(), byteBuffer);
        // The unsigned cleanup value goes last, and read expects it right after the boolean.
        FfiConverterUInt.INSTANCE.write_qim9Vi0(appClipboardCopyData.getCleanupAfter_pVg5ArA(), byteBuffer);
    }

    @Override
    public AppClipboardCopyData lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(AppClipboardCopyData appClipboardCopyData) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, appClipboardCopyData);
    }
}
