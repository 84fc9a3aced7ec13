/*
 * Passes CommonDeviceServiceEx objects across the boundary as 8-byte handles rather than
 * serialized fields. lower stores the object in a static UniffiHandleMap and wraps the returned
 * long in a JNA Pointer, and write puts that pointer's native value into the buffer. In the other
 * direction, read takes a long and lift wraps the pointer in a CommonDeviceServiceExImpl without
 * consulting the map. allocationSize_I7RO_PI is fixed at 8 to match the single long.
 */
package syvotia.mobile.ffi;

import com.sun.jna.Pointer;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

public final class FfiConverterTypeCommonDeviceServiceEx implements FfiConverter<CommonDeviceServiceEx, Pointer> {
    public static final FfiConverterTypeCommonDeviceServiceEx INSTANCE = new FfiConverterTypeCommonDeviceServiceEx();
    /**
     * Shared by every use of INSTANCE; holds the objects passed to lower.
     */
    private static final UniffiHandleMap<CommonDeviceServiceEx> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeCommonDeviceServiceEx() {
    }

    @Override
    public CommonDeviceServiceEx liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(CommonDeviceServiceEx commonDeviceServiceEx) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, commonDeviceServiceEx);
    }

    @Override
    public CommonDeviceServiceEx read(ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        return lift(new Pointer(byteBuffer.getLong()));
    }

    @Override
    public long allocationSize_I7RO_PI(CommonDeviceServiceEx commonDeviceServiceEx) {
        Intrinsics.checkNotNullParameter(commonDeviceServiceEx, "value");
        // the handle is written as a single long
        return 0 + 8;
    }

    /**
     * Gives other code in the module the same map that lower fills.
     */
    public final UniffiHandleMap<CommonDeviceServiceEx> getHandleMap$app_release() {
        return handleMap;
    }

    @Override
    public void write(CommonDeviceServiceEx commonDeviceServiceEx, ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(commonDeviceServiceEx, "value");
        Intrinsics.checkNotNullParameter(byteBuffer, "buf");
        // Going through lower means each write also calls handleMap.insert.
        byteBuffer.putLong(Pointer.nativeValue(lower(commonDeviceServiceEx)));
    }

    @Override
    public CommonDeviceServiceEx lift(Pointer pointer) {
        Intrinsics.checkNotNullParameter(pointer, "value");
        // Builds a new wrapper on each call, so two lifts of the same pointer give distinct
        // objects.
        return new CommonDeviceServiceExImpl(pointer);
    }

    @Override
    public Pointer lower(CommonDeviceServiceEx commonDeviceServiceEx) {
        Intrinsics.checkNotNullParameter(commonDeviceServiceEx, "value");
        return new Pointer(handleMap.insert(commonDeviceServiceEx));
    }
}
