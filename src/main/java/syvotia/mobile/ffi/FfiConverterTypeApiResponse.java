/*
 * Converts ApiResponse to and from its wire form. The form is a 4-byte tag, 1 for Success and 2
 * for Failure, followed by the result string written by FfiConverterString. allocationSize_I7RO_PI
 * sums the same pieces write emits, so a buffer sized by it holds exactly what write produces, and
 * read reverses write. The RustBuffer-level methods delegate to the FfiConverterRustBuffer
 * defaults with this singleton.
 */
package syvotia.mobile.ffi;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

public final class FfiConverterTypeApiResponse implements FfiConverterRustBuffer<ApiResponse> {
    public static final FfiConverterTypeApiResponse INSTANCE = new FfiConverterTypeApiResponse();

    private FfiConverterTypeApiResponse() {
    }

    @Override
    public ApiResponse liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ApiResponse apiResponse) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, apiResponse);
    }

    @Override
    public ApiResponse read(ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        int discriminant = byteBuffer.getInt();
        // Both variants carry one string, so only the tag tells Success from Failure.
        if (discriminant == 1) {
            return new ApiResponse.Success(FfiConverterString.INSTANCE.read(byteBuffer));
        }
        if (discriminant == 2) {
            return new ApiResponse.Failure(FfiConverterString.INSTANCE.read(byteBuffer));
        }
        // Tags outside 1 and 2 mean the bytes at this position are not an ApiResponse.
        throw new RuntimeException("invalid enum value, something is very wrong!!");
    }

    @Override
    public long allocationSize_I7RO_PI(ApiResponse apiResponse) {
        Intrinsics.checkNotNullParameter(apiResponse, "value");
        // 4 bytes for the variant tag plus the payload
        if (apiResponse instanceof ApiResponse.Success) {
            // For example, if the string converter reports 12 bytes for the result, the total is 0
            // + 4 + 12 = 16.
            return 0 + 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((ApiResponse.Success) apiResponse).getResult());
        }
        if (apiResponse instanceof ApiResponse.Failure) {
            return 0 + 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((ApiResponse.Failure) apiResponse).getResult());
        }
        // Reached only by an ApiResponse subtype other than Success or Failure.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public void write(ApiResponse apiResponse, ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(apiResponse, "value");
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        if (apiResponse instanceof ApiResponse.Success) {
            byteBuffer.putInt(1);
            FfiConverterString.INSTANCE.write(((ApiResponse.Success) apiResponse).getResult(), byteBuffer);
            return;
        }
        if (apiResponse instanceof ApiResponse.Failure) {
            // Failure must use 2 so that read rebuilds the same variant.
            byteBuffer.putInt(2);
            FfiConverterString.INSTANCE.write(((ApiResponse.Failure) apiResponse).getResult(), byteBuffer);
            return;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public ApiResponse lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(ApiResponse apiResponse) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, apiResponse);
    }
}
