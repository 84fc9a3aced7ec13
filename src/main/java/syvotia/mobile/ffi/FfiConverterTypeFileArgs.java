/*
 * Converts FileArgs, a four-variant value, to and from a tagged byte layout. Tag 1 is
 * FileDecriptor with an unsigned long. Tag 2 is FileDecriptorWithFullFileName with an unsigned
 * long, a full file name and a file name. Tag 3 is FullFileName with one string, and tag 4 is
 * FileNameWithDir with a directory path then a file name. read, write and allocationSize_I7RO_PI
 * follow the same tags and field order, and the RustBuffer methods delegate to the
 * FfiConverterRustBuffer defaults.
 */
package syvotia.mobile.ffi;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

public final class FfiConverterTypeFileArgs implements FfiConverterRustBuffer<FileArgs> {
    public static final FfiConverterTypeFileArgs INSTANCE = new FfiConverterTypeFileArgs();

    private FfiConverterTypeFileArgs() {
    }

    @Override
    public FileArgs liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FileArgs fileArgs) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, fileArgs);
    }

    @Override
    public FileArgs read(ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // The tag comes first and picks which fields follow; no length precedes the payload, so
        // the variant alone decides how many bytes are consumed.
        int discriminant = byteBuffer.getInt();
        // the trailing null arguments are constructor markers for the unsigned descriptor
        if (discriminant == 1) {
            return new FileArgs.FileDecriptor(FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer), null);
        }
        if (discriminant == 2) {
            // Arguments are read left to right: descriptor, then full file name, then file name,
            // the same order write uses.
            return new FileArgs.FileDecriptorWithFullFileName(FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer),
                    FfiConverterString.INSTANCE.read(byteBuffer), null);
        }
        if (discriminant == 3) {
            return new FileArgs.FullFileName(FfiConverterString.INSTANCE.read(byteBuffer));
        }
        if (discriminant == 4) {
            // The first string read becomes the directory path and the second the file name.
            return new FileArgs.FileNameWithDir(FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer));
        }
        // Tags outside 1 to 4 stop decoding here.
        throw new RuntimeException("invalid enum value, something is very wrong!!");
    }

    @Override
    public long allocationSize_I7RO_PI(FileArgs fileArgs) {
        Intrinsics.checkNotNullParameter(fileArgs, "value");
        if (fileArgs instanceof FileArgs.FileDecriptor) {
            // The size is the 4-byte tag plus what the unsigned-long converter reports for the
            // descriptor.
            return (0
                + 4
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(((FileArgs.FileDecriptor) fileArgs).getFd_s_VKNKU()));
        }
        if (fileArgs instanceof FileArgs.FileDecriptorWithFullFileName) {
            // For example, if the three field converters report 8, 20 and 6 bytes, the total is 4
            // + 8 + 20 + 6 = 38.
            return (0
                + 4
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(((FileArgs.FileDecriptorWithFullFileName) fileArgs).getFd_s_VKNKU())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((FileArgs.FileDecriptorWithFullFileName) fileArgs).getFullFileName())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((FileArgs.FileDecriptorWithFullFileName) fileArgs).getFileName()));
        }
        if (fileArgs instanceof FileArgs.FullFileName) {
            return (0
                + 4
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((FileArgs.FullFileName) fileArgs).getFullFileName()));
        }
        if (fileArgs instanceof FileArgs.FileNameWithDir) {
            return (0
                + 4
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((FileArgs.FileNameWithDir) fileArgs).getDirPath())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((FileArgs.FileNameWithDir) fileArgs).getFileName()));
        }
        // Reached only by a FileArgs subtype that none of the four checks match.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public void write(FileArgs fileArgs, ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(fileArgs, "value");
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        if (fileArgs instanceof FileArgs.FileDecriptor) {
            byteBuffer.putInt(1);
            FfiConverterULong.INSTANCE.write_4PLdz1A(((FileArgs.FileDecriptor) fileArgs).getFd_s_VKNKU(), byteBuffer);
            return;
        }
        if (fileArgs instanceof FileArgs.FileDecriptorWithFullFileName) {
            // Each tag written here must be the one read maps back to the same variant; swapping 2
            // and 3 would make read parse the wrong fields.
            byteBuffer.putInt(2);
            FfiConverterULong.INSTANCE.write_4PLdz1A(((FileArgs.FileDecriptorWithFullFileName) fileArgs).getFd_s_VKNKU(), byteBuffer);
            FfiConverterString.INSTANCE.write(((FileArgs.FileDecriptorWithFullFileName) fileArgs).getFullFileName(), byteBuffer);
            FfiConverterString.INSTANCE.write(((FileArgs.FileDecriptorWithFullFileName) fileArgs).getFileName(), byteBuffer);
            return;
        }
        if (fileArgs instanceof FileArgs.FullFileName) {
            byteBuffer.putInt(3);
            FfiConverterString.INSTANCE.write(((FileArgs.FullFileName) fileArgs).getFullFileName(), byteBuffer);
            return;
        }
        if (fileArgs instanceof FileArgs.FileNameWithDir) {
            byteBuffer.putInt(4);
            // The directory path is written before the file name, matching the order in which read
            // assigns them.
            FfiConverterString.INSTANCE.write(((FileArgs.FileNameWithDir) fileArgs).getDirPath(), byteBuffer);
            FfiConverterString.INSTANCE.write(((FileArgs.FileNameWithDir) fileArgs).getFileName(), byteBuffer);
            return;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public FileArgs lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(FileArgs fileArgs) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, fileArgs);
    }
}
