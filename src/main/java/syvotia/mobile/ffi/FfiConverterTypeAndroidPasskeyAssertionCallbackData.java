/*
 * Serializes AndroidPasskeyAssertionCallbackData, whose encoded content is only its authentication
 * response JSON string, as a single length-prefixed string through FfiConverterString. lift, lower
 * and the RustBuffer forms pass INSTANCE to FfiConverterRustBuffer.DefaultImpls.
 */
package syvotia.mobile.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeAndroidPasskeyAssertionCallbackData implements FfiConverterRustBuffer<AndroidPasskeyAssertionCallbackData> {
    public static final FfiConverterTypeAndroidPasskeyAssertionCallbackData INSTANCE = new FfiConverterTypeAndroidPasskeyAssertionCallbackData();

    private FfiConverterTypeAndroidPasskeyAssertionCallbackData() {
    }

    @Override
    public long allocationSize_I7RO_PI(AndroidPasskeyAssertionCallbackData value) {
        // The size equals the single string estimate; for example, a 100-char JSON gives 4 + 300 =
        // 304 bytes.
        return (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAuthenticationResponseJson())
        );
    }

    @Override
    public AndroidPasskeyAssertionCallbackData liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AndroidPasskeyAssertionCallbackData value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    public AndroidPasskeyAssertionCallbackData read(ByteBuffer buf) {
        // read consumes exactly one prefix-and-bytes string, which mirrors write.
        return new AndroidPasskeyAssertionCallbackData(
            FfiConverterString.INSTANCE.read(buf)
        );
    }

    public void write(AndroidPasskeyAssertionCallbackData value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getAuthenticationResponseJson(), buf);
    }

    @Override
    public AndroidPasskeyAssertionCallbackData lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(AndroidPasskeyAssertionCallbackData value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
