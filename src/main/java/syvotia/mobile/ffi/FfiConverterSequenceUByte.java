/*
 * Converts a List<g_2> to and from the RustBuffer byte layout as a four-byte count followed by one
 * value per element. Each element is written from its field e through FfiConverterUByte. On
 * reading, each value from FfiConverterUByte.read_Wa3L5BU is wrapped in a new g_2. The Object
 * overloads cast and forward, and lift and lower delegate to FfiConverterRustBuffer.DefaultImpls.
 */
package syvotia.mobile.ffi;

import S3.g_2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class FfiConverterSequenceUByte implements FfiConverterRustBuffer {
    public static final FfiConverterSequenceUByte INSTANCE = new FfiConverterSequenceUByte();

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_I7RO_PI((List<g_2>) value);
    }

    private FfiConverterSequenceUByte() {
    }

    @Override
    public List<g_2> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (List<g_2>) FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public Object lift(Object value) {
        return lift((RustBuffer.ByValue) value);
    }

    @Override
    public List<g_2> lift(RustBuffer.ByValue value) {
        return (List<g_2>) FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(Object value) {
        return lower((List<g_2>) value);
    }

    public RustBuffer.ByValue lower(List<g_2> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer((List<g_2>) value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<g_2> value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    public List<g_2> read(ByteBuffer buf) {
        // A negative count makes the ArrayList constructor throw IllegalArgumentException before
        // any element is read.
        int len = buf.getInt();
        List<g_2> list = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            // Every element read is wrapped in a fresh g_2 instance.
            list.add(new g_2(FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf)));
        }
        return list;
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write((List<g_2>) value, buf);
    }

    public void write(List<g_2> value, ByteBuffer buf) {
        buf.putInt(value.size());
        // Only field e of each element is encoded, so nothing else in a g_2 crosses the boundary.
        value.iterator().forEachRemaining((v) -> FfiConverterUByte.INSTANCE.write_0ky7B_Q(v.e, buf));
    }

    public long allocationSize_I7RO_PI(List<g_2> value) {
        // The result is the four-byte count plus the sum of allocationSize_qRK8ubM over each
        // element's e. An empty list sizes to 4.
        long sumOfList = value.stream().mapToLong(v -> FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(v.e)).sum();
        return ((long)4) + sumOfList;
    }
}
