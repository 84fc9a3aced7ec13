/*
 * Converts FileInfo records to and from a tagless byte sequence of four optional fields: file
 * name, file size, last modified and location. read, write and allocationSize_I7RO_PI handle the
 * fields in this same order through the optional-string and optional-long converters. Changing the
 * order in one of the three methods means changing it in all of them. The RustBuffer methods
 * delegate to the FfiConverterRustBuffer defaults.
 */
package syvotia.mobile.ffi;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

public final class FfiConverterTypeFileInfo implements FfiConverterRustBuffer<FileInfo> {
    public static final FfiConverterTypeFileInfo INSTANCE = new FfiConverterTypeFileInfo();

    private FfiConverterTypeFileInfo() {
    }

    @Override
    public FileInfo liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FileInfo fileInfo) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, fileInfo);
    }

    @Override
    public FileInfo read(ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // Constructor arguments are evaluated left to right, so the reads take the fields in the
        // order write put them.
        return new FileInfo(
            FfiConverterOptionalString.INSTANCE.read(byteBuffer),
            FfiConverterOptionalLong.INSTANCE.read(byteBuffer),
            FfiConverterOptionalLong.INSTANCE.read(byteBuffer),
            FfiConverterOptionalString.INSTANCE.read(byteBuffer)
        );
    }

    @Override
    public long allocationSize_I7RO_PI(FileInfo fileInfo) {
        Intrinsics.checkNotNullParameter(fileInfo, "value");
        // The size is the sum of the four field sizes with no tag, so a FileInfo with every field
        // absent costs only what the optional converters report for four empty values.
        return 0
            + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(fileInfo.getFileName())
            + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(fileInfo.getFileSize())
            + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(fileInfo.getLastModified())
            + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(fileInfo.getLocation());
    }

    @Override
    public void write(FileInfo fileInfo, ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(fileInfo, "value");
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        FfiConverterOptionalString.INSTANCE.write(fileInfo.getFileName(), byteBuffer);
        // Both longs use the optional converter, with size before last-modified, and read relies
        // on that order.
        FfiConverterOptionalLong.INSTANCE.write(fileInfo.getFileSize(), byteBuffer);
        FfiConverterOptionalLong.INSTANCE.write(fileInfo.getLastModified(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(fileInfo.getLocation(), byteBuffer);
    }

    @Override
    public FileInfo lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(FileInfo fileInfo) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, fileInfo);
    }
}
