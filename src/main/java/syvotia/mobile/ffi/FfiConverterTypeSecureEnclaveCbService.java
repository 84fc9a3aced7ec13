/*
 * Passes Java-side SecureEnclaveCbService objects across the native boundary as handles. lower
 * stores the object in a static UniffiHandleMap and sends the handle as a pointer, while lift
 * turns an incoming pointer into a SecureEnclaveCbServiceImpl wrapper. read and write move that
 * handle as one 8-byte long through lift and lower.
 */
package syvotia.mobile.ffi;

import com.sun.jna.Pointer;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSecureEnclaveCbService implements FfiConverter<SecureEnclaveCbService, Pointer> {
    public static final FfiConverterTypeSecureEnclaveCbService INSTANCE = new FfiConverterTypeSecureEnclaveCbService();
    /**
     * Shared by every lower call on the singleton, and exposed to the package's other code through
     * getHandleMap$app_release.
     */
    private static final UniffiHandleMap<SecureEnclaveCbService> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeSecureEnclaveCbService() {
    }

    @Override
    public long allocationSize_I7RO_PI(SecureEnclaveCbService value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return 8L;
    }

    public final UniffiHandleMap<SecureEnclaveCbService> getHandleMap$app_release() {
        return handleMap;
    }

    @Override
    public Pointer lower(SecureEnclaveCbService value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Each call inserts the object again, so writing the same service twice makes two insert
        // calls.
        return new Pointer(handleMap.insert(value));
    }

    @Override
    public SecureEnclaveCbService lift(Pointer value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Does not consult handleMap: an incoming pointer is always wrapped as an Impl, even if it
        // carries a handle made by lower.
        return new SecureEnclaveCbServiceImpl(value);
    }

    @Override
    public SecureEnclaveCbService read(ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        return lift(new Pointer(buf.getLong()));
    }

    @Override
    public void write(SecureEnclaveCbService value, ByteBuffer buf) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(buf, "buf");
        buf.putLong(Pointer.nativeValue(lower(value)));
    }

    @Override
    public SecureEnclaveCbService liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SecureEnclaveCbService value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
}
