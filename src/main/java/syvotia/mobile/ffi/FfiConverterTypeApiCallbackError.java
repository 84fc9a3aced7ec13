/*
 * Converts ApiCallbackException values to and from their byte form for the foreign-function
 * boundary. The one known variant, InternalCallbackException, is encoded as a 4-byte tag of 1
 * followed by its reason string through FfiConverterString. read, write and allocationSize_I7RO_PI
 * must agree on that tag and layout. The RustBuffer-level methods delegate to the
 * FfiConverterRustBuffer defaults, passing this singleton.
 */
package syvotia.mobile.ffi;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

public final class FfiConverterTypeApiCallbackError implements FfiConverterRustBuffer<ApiCallbackException> {
    /**
     * The only instance; the private constructor prevents others.
     */
    public static final FfiConverterTypeApiCallbackError INSTANCE = new FfiConverterTypeApiCallbackError();

    private FfiConverterTypeApiCallbackError() {
    }

    @Override
    public ApiCallbackException liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ApiCallbackException apiCallbackException) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, apiCallbackException);
    }

    @Override
    public ApiCallbackException read(ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // The tag is read before the payload, so the buffer position must be at the start of an
        // encoded error.
        int errorCode = byteBuffer.getInt();
        if (errorCode == 1) {
            return new ApiCallbackException.InternalCallbackException(FfiConverterString.INSTANCE.read(byteBuffer));
        }
        // Any tag other than 1, including 0, stops decoding here rather than guessing a variant.
        throw new RuntimeException("invalid error enum value, something is very wrong!!");
    }

    @Override
    public long allocationSize_I7RO_PI(ApiCallbackException apiCallbackException) {
        Intrinsics.checkNotNullParameter(apiCallbackException, "value");
        if (apiCallbackException instanceof ApiCallbackException.InternalCallbackException) {
            // 4 bytes for the variant tag
            return 0 + 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((ApiCallbackException.InternalCallbackException) apiCallbackException).getReason());
        }
        // Reached only by an ApiCallbackException subtype this converter does not encode.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public void write(ApiCallbackException apiCallbackException, ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(apiCallbackException, "value");
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        if (apiCallbackException instanceof ApiCallbackException.InternalCallbackException) {
            // Tag 1 matches the check in read, and the reason string follows it directly.
            byteBuffer.putInt(1);
            FfiConverterString.INSTANCE.write(((ApiCallbackException.InternalCallbackException) apiCallbackException).getReason(), byteBuffer);
            return;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public ApiCallbackException lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(ApiCallbackException apiCallbackException) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, apiCallbackException);
    }
}
