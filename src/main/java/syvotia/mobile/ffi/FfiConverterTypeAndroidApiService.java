/*
 * Passes AndroidApiService objects across the FFI as 64-bit handles. lower stores the object in a
 * static UniffiHandleMap and wraps the returned handle in a Pointer. lift does not consult the
 * map; it wraps an incoming Pointer in a new AndroidApiServiceImpl. read and write carry the value
 * as one long, which matches the allocation size of 8.
 */
package syvotia.mobile.ffi;

import com.sun.jna.Pointer;

import java.nio.ByteBuffer;

public final class FfiConverterTypeAndroidApiService implements FfiConverter<AndroidApiService, Pointer> {
    public static final FfiConverterTypeAndroidApiService INSTANCE = new FfiConverterTypeAndroidApiService();

    @Override
    public long allocationSize_I7RO_PI(AndroidApiService value) {
        return 8;
    }
    
    private FfiConverterTypeAndroidApiService() {
    }

    /**
     * Being static, this one map is shared by INSTANCE and by every caller of
     * getHandleMap$app_release.
     */
    private static final UniffiHandleMap<AndroidApiService> handleMap = new UniffiHandleMap<>();
    public final UniffiHandleMap<AndroidApiService> getHandleMap$app_release() {
        return handleMap; 
    }
    
    public AndroidApiService lift(Pointer rbuf) {
        return new AndroidApiServiceImpl(rbuf);
    }

    @Override
    public AndroidApiService liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    public Pointer lower(AndroidApiService value) {
        // Each call inserts a new entry, even for an object already stored, and write reaches this
        // path through lower.
        return new Pointer(handleMap.insert(value));
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AndroidApiService value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    public AndroidApiService read(ByteBuffer buf) {
        return lift(new Pointer(buf.getLong()));
    }

    public void write(AndroidApiService value, ByteBuffer buf) {
        buf.putLong(Pointer.nativeValue(lower(value)));
    }
}
