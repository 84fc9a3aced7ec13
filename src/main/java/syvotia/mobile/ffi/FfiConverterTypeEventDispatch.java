/*
 * Passes EventDispatch objects across the boundary as 8-byte handles. lower inserts the object
 * into a static UniffiHandleMap and wraps the returned long in a Pointer, which write stores with
 * putLong. read takes a long back, and lift wraps it in a new EventDispatchImpl. The allocation
 * size is always 8.
 */
package syvotia.mobile.ffi;

import com.sun.jna.Pointer;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

public final class FfiConverterTypeEventDispatch implements FfiConverter<EventDispatch, Pointer> {
    public static final FfiConverterTypeEventDispatch INSTANCE = new FfiConverterTypeEventDispatch();
    /**
     * One map for the class, shared by every call through INSTANCE.
     */
    private static final UniffiHandleMap<EventDispatch> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeEventDispatch() {
    }

    @Override
    public EventDispatch liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(EventDispatch eventDispatch) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, eventDispatch);
    }

    @Override
    public EventDispatch read(ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        return lift(new Pointer(byteBuffer.getLong()));
    }

    @Override
    public long allocationSize_I7RO_PI(EventDispatch eventDispatch) {
        Intrinsics.checkNotNullParameter(eventDispatch, "value");
        // the handle is written as a single long
        return 0 + 8;
    }

    /**
     * Gives other code in the module the same map that lower fills.
     */
    public final UniffiHandleMap<EventDispatch> getHandleMap$app_release() {
        return handleMap;
    }

    @Override
    public void write(EventDispatch eventDispatch, ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(eventDispatch, "value");
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // Each write goes through lower, so it also calls handleMap.insert.
        byteBuffer.putLong(Pointer.nativeValue(lower(eventDispatch)));
    }

    @Override
    public EventDispatch lift(Pointer pointer) {
        Intrinsics.checkNotNullParameter(pointer, "value");
        // No map lookup happens here; the pointer is wrapped as given.
        return new EventDispatchImpl(pointer);
    }

    @Override
    public Pointer lower(EventDispatch eventDispatch) {
        Intrinsics.checkNotNullParameter(eventDispatch, "value");
        return new Pointer(handleMap.insert(eventDispatch));
    }
}
