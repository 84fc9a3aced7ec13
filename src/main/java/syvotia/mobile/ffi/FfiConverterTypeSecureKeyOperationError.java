/*
 * Maps SecureKeyOperationException subclasses to and from the integer tags 1 to 5. The order is
 * StoringKey, StoringKeyDuplicateItem, QueryKey, DeleteKey and InternalSecureKeyOperation. read
 * takes a 4-byte tag followed by a message string, while write emits the tag alone. The RustBuffer
 * methods come from the FfiConverterRustBuffer defaults.
 */
package syvotia.mobile.ffi;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSecureKeyOperationError implements FfiConverterRustBuffer<SecureKeyOperationException> {
    public static final FfiConverterTypeSecureKeyOperationError INSTANCE = new FfiConverterTypeSecureKeyOperationError();

    private FfiConverterTypeSecureKeyOperationError() {
    }

    @Override
    public long allocationSize_I7RO_PI(SecureKeyOperationException value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Four bytes, the size of the single putInt tag that write emits, whatever the message
        // length.
        return 4L;
    }

    @Override
    public SecureKeyOperationException read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        // The tag is read first. For example, a tag of 3 yields a QueryKeyException whose message
        // is the string that follows it.
        int code = buf.getInt();
        if (code == 1) {
            // Each accepted tag consumes one string through FfiConverterString, so the buffer must
            // hold the message right after the tag.
            return new SecureKeyOperationException.StoringKeyException(FfiConverterString.INSTANCE.read(buf));
        }
        if (code == 2) {
            return new SecureKeyOperationException.StoringKeyDuplicateItemException(FfiConverterString.INSTANCE.read(buf));
        }
        if (code == 3) {
            return new SecureKeyOperationException.QueryKeyException(FfiConverterString.INSTANCE.read(buf));
        }
        if (code == 4) {
            return new SecureKeyOperationException.DeleteKeyException(FfiConverterString.INSTANCE.read(buf));
        }
        // Codes outside 1 to 5, such as 0 or 6, throw before any message is read, leaving the
        // buffer just past the tag.
        if (code != 5) {
            throw new RuntimeException("invalid error enum value, something is very wrong!!");
        }
        return new SecureKeyOperationException.InternalSecureKeyOperationException(FfiConverterString.INSTANCE.read(buf));
    }

    // Only the variant tag is written; the message is not sent across.
    @Override
    public void write(SecureKeyOperationException value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        // This branch returns early; the other tags go through the else-if chain to the method's
        // end, with the same effect.
        if (value instanceof SecureKeyOperationException.StoringKeyException) {
            buf.putInt(1);
            return;
        }
        if (value instanceof SecureKeyOperationException.StoringKeyDuplicateItemException) {
            buf.putInt(2);
        } else if (value instanceof SecureKeyOperationException.QueryKeyException) {
            buf.putInt(3);
        } else if (value instanceof SecureKeyOperationException.DeleteKeyException) {
            buf.putInt(4);
        } else {
            // A subclass outside the five known ones throws NoWhenBranchMatchedException, and
            // nothing is written to the buffer.
            if (!(value instanceof SecureKeyOperationException.InternalSecureKeyOperationException)) {
                throw new NoWhenBranchMatchedException();
            }
            buf.putInt(5);
        }
    }

    @Override // syvotia.mobile.ffi.FfiConverterRustBuffer, syvotia.mobile.ffi.FfiConverter
    public SecureKeyOperationException liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override // syvotia.mobile.ffi.FfiConverterRustBuffer, syvotia.mobile.ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(SecureKeyOperationException value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override // syvotia.mobile.ffi.FfiConverterRustBuffer, syvotia.mobile.ffi.FfiConverter
    public SecureKeyOperationException lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }

    @Override // syvotia.mobile.ffi.FfiConverterRustBuffer, syvotia.mobile.ffi.FfiConverter
    public RustBuffer.ByValue lower(SecureKeyOperationException value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
