/*
 * Converts AutoFillDbData to and from a tagged byte layout. Tag 1 is Login, followed by three
 * optional strings for username, password and otp. Tag 2 is CreditCard, which carries nothing
 * after its tag, and read turns it into the shared CreditCard.INSTANCE rather than a new object.
 * allocationSize_I7RO_PI and write follow the same variant checks and field order, and the
 * RustBuffer methods delegate to the FfiConverterRustBuffer defaults.
 */
package syvotia.mobile.ffi;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

public final class FfiConverterTypeAutoFillDbData implements FfiConverterRustBuffer<AutoFillDbData> {
    public static final FfiConverterTypeAutoFillDbData INSTANCE = new FfiConverterTypeAutoFillDbData();

    private FfiConverterTypeAutoFillDbData() {
    }

    @Override
    public AutoFillDbData liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AutoFillDbData autoFillDbData) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, autoFillDbData);
    }

    @Override
    public AutoFillDbData read(ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        int discriminant = byteBuffer.getInt();
        if (discriminant == 1) {
            // The three reads run left to right, giving username, password, then otp, the same
            // order write uses.
            return new AutoFillDbData.Login(FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer));
        }
        if (discriminant == 2) {
            // No bytes follow tag 2, so the buffer position stays right after the tag.
            return AutoFillDbData.CreditCard.INSTANCE;
        }
        // Tags other than 1 and 2 are rejected rather than mapped to a default.
        throw new RuntimeException("invalid enum value, something is very wrong!!");
    }

    @Override
    public long allocationSize_I7RO_PI(AutoFillDbData autoFillDbData) {
        Intrinsics.checkNotNullParameter(autoFillDbData, "value");
        if (autoFillDbData instanceof AutoFillDbData.Login) {
            // For example, if the three optional-string sizes are 5, 9 and 3, the total is 4 + 5 +
            // 9 + 3 = 21.
            return (0
                + 4
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(((AutoFillDbData.Login) autoFillDbData).getUsername())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(((AutoFillDbData.Login) autoFillDbData).getPassword())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(((AutoFillDbData.Login) autoFillDbData).getOtp()));
        }
        if (autoFillDbData instanceof AutoFillDbData.CreditCard) {
            // only the variant tag, no payload
            return (long) 0 + 4;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public void write(AutoFillDbData autoFillDbData, ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(autoFillDbData, "value");
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        if (autoFillDbData instanceof AutoFillDbData.Login) {
            byteBuffer.putInt(1);
            FfiConverterOptionalString.INSTANCE.write(((AutoFillDbData.Login) autoFillDbData).getUsername(), byteBuffer);
            FfiConverterOptionalString.INSTANCE.write(((AutoFillDbData.Login) autoFillDbData).getPassword(), byteBuffer);
            FfiConverterOptionalString.INSTANCE.write(((AutoFillDbData.Login) autoFillDbData).getOtp(), byteBuffer);
            return;
        }
        if (autoFillDbData instanceof AutoFillDbData.CreditCard) {
            // Only the tag is written, which is why the CreditCard size is exactly 4.
            byteBuffer.putInt(2);
            return;
        }
        // Reached only by a subtype other than Login or CreditCard.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public AutoFillDbData lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(AutoFillDbData autoFillDbData) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, autoFillDbData);
    }
}
