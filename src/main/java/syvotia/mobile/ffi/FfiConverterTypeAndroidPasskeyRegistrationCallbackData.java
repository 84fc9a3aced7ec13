/*
 * Serializes AndroidPasskeyRegistrationCallbackData as two consecutive length-prefixed strings
 * through FfiConverterString: the registration response JSON, then the org database key. read and
 * write must keep that order. lift, lower and the RustBuffer forms pass INSTANCE to
 * FfiConverterRustBuffer.DefaultImpls.
 */
package syvotia.mobile.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeAndroidPasskeyRegistrationCallbackData implements FfiConverterRustBuffer<AndroidPasskeyRegistrationCallbackData> {
    public static final FfiConverterTypeAndroidPasskeyRegistrationCallbackData INSTANCE = new FfiConverterTypeAndroidPasskeyRegistrationCallbackData();

    private FfiConverterTypeAndroidPasskeyRegistrationCallbackData() {
    }

    @Override
    public long allocationSize_I7RO_PI(AndroidPasskeyRegistrationCallbackData value) {
        // For a 10-char JSON and a 5-char key, this gives (4+30) + (4+15) = 53 bytes.
        return (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getRegistrationResponseJson())
        ) + (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getOrgDbKey())
        );
    }

    @Override
    public AndroidPasskeyRegistrationCallbackData liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AndroidPasskeyRegistrationCallbackData value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    public AndroidPasskeyRegistrationCallbackData read(ByteBuffer buf) {
        // Java evaluates arguments left to right, so the first read supplies the first constructor
        // argument and the second read supplies the second, matching write's order.
        return new AndroidPasskeyRegistrationCallbackData(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf)
        );
    }

    public void write(AndroidPasskeyRegistrationCallbackData value, ByteBuffer buf) {
        // Swapping these two lines without changing read would exchange the two strings when they
        // are read back.
        FfiConverterString.INSTANCE.write(value.getRegistrationResponseJson(), buf);
        FfiConverterString.INSTANCE.write(value.getOrgDbKey(), buf);
    }

    @Override
    public AndroidPasskeyRegistrationCallbackData lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(AndroidPasskeyRegistrationCallbackData value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
