/*
 * Serializes AndroidPasskeySummaryData as six consecutive length-prefixed strings through
 * FfiConverterString: entryUuid, dbKey, credentialIdB64url, rpId, username and userHandleB64url,
 * in that order. The sequence converter reuses read and write for each list element. lift, lower
 * and the RustBuffer forms pass INSTANCE to FfiConverterRustBuffer.DefaultImpls.
 */
package syvotia.mobile.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeAndroidPasskeySummaryData implements FfiConverterRustBuffer<AndroidPasskeySummaryData> {
    public static final FfiConverterTypeAndroidPasskeySummaryData INSTANCE = new FfiConverterTypeAndroidPasskeySummaryData();

    private FfiConverterTypeAndroidPasskeySummaryData() {
    }

    @Override
    public long allocationSize_I7RO_PI(AndroidPasskeySummaryData value) {
        // The result is the sum of six string estimates, each 4 + 3×length. For example, six
        // 2-char fields give 6 × 10 = 60 bytes.
        return (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getEntryUuid())
        ) + (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getDbKey())
        ) + (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getCredentialIdB64url())
        ) + (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getRpId())
        ) + (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUsername())
        ) + (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUserHandleB64url())
        );
    }

    @Override
    public AndroidPasskeySummaryData liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AndroidPasskeySummaryData value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    public AndroidPasskeySummaryData read(ByteBuffer buf) {
        // Arguments are evaluated left to right, so the nth read fills the nth constructor
        // parameter. That order must line up with the field order used in write.
        return new AndroidPasskeySummaryData(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf)
        );
    }

    public void write(AndroidPasskeySummaryData value, ByteBuffer buf) {
        // The write order defines the wire layout, so moving any of these lines must be mirrored
        // in read.
        FfiConverterString.INSTANCE.write(value.getEntryUuid(), buf);
        FfiConverterString.INSTANCE.write(value.getDbKey(), buf);
        FfiConverterString.INSTANCE.write(value.getCredentialIdB64url(), buf);
        FfiConverterString.INSTANCE.write(value.getRpId(), buf);
        FfiConverterString.INSTANCE.write(value.getUsername(), buf);
        FfiConverterString.INSTANCE.write(value.getUserHandleB64url(), buf);
    }

    @Override
    public AndroidPasskeySummaryData lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(AndroidPasskeySummaryData value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
