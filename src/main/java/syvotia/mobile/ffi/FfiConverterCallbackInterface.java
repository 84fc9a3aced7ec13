/*
 * Each concrete converter owns its own UniffiHandleMap, so a handle only means something to the
 * converter that issued it. Inside a serialized buffer a handle always takes eight bytes.
 */
package syvotia.mobile.ffi;

import java.nio.ByteBuffer;

/**
 * A service that the app implements for the native side: lowering keeps the object in the handle
 * map and passes its handle, lifting finds the object by its handle.
 */
public abstract class FfiConverterCallbackInterface<CallbackInterface> implements FfiConverter<CallbackInterface, Long> {
    private final UniffiHandleMap<CallbackInterface> handleMap = new UniffiHandleMap<>();

    public final UniffiHandleMap<CallbackInterface> getHandleMap$app_release() {
        return handleMap;
    }

    @Override
    public CallbackInterface lift(Long value) {
        return handleMap.get(value);
    }

    @Override
    public Long lower(CallbackInterface value) {
        return handleMap.insert(value);
    }

    @Override
    public CallbackInterface read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public long allocationSize_I7RO_PI(CallbackInterface value) {
        return 8L;
    }

    @Override
    public void write(CallbackInterface value, ByteBuffer buf) {
        // write goes through lower, so writing an object into a buffer also inserts it into the
        // handle map.
        buf.putLong(lower(value));
    }
}
