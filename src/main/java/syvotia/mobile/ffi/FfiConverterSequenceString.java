/*
 * Converts a List<String> to and from the byte layout used inside a RustBuffer: a four-byte count
 * followed by each element in the length-prefixed form that FfiConverterString reads and writes.
 * The typed read, write and allocationSize_I7RO_PI overloads do the work. The Object overloads
 * only cast and forward to them. lift, lower and their RustBuffer variants pass this shared
 * INSTANCE to FfiConverterRustBuffer.DefaultImpls.
 */
package syvotia.mobile.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class FfiConverterSequenceString implements FfiConverterRustBuffer {
    public static final FfiConverterSequenceString INSTANCE = new FfiConverterSequenceString();

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_I7RO_PI((List<String>) value);
    }

    private FfiConverterSequenceString() {
    }

    @Override
    public List<String> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (List<String>) FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public Object lift(Object value) {
        return lift((RustBuffer.ByValue) value);
    }

    @Override
    public List<String> lift(RustBuffer.ByValue value) {
        return (List<String>) FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(Object value) {
        return lower((List<String>) value);
    }

    public RustBuffer.ByValue lower(List<String> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer((List<String>) value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<String> value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    public List<String> read(ByteBuffer buf) {
        // The count uses buf's current byte order, and a negative count makes the ArrayList
        // constructor throw IllegalArgumentException.
        int len = buf.getInt();
        List<String> list = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            // Each string consumes its own length prefix and bytes, so elements come back in the
            // order write emitted them.
            list.add(FfiConverterString.INSTANCE.read(buf));
        }
        return list;
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write((List<String>) value, buf);
    }

    public void write(List<String> value, ByteBuffer buf) {
        // The count goes first so read knows how many strings follow. An empty list writes only
        // these four bytes.
        buf.putInt(value.size());
        value.iterator().forEachRemaining((v) -> FfiConverterString.INSTANCE.write(v, buf));
    }

    public long allocationSize_I7RO_PI(List<String> value) {
        // For ["ab", "c"] the per-string estimates are 4+6 and 4+3, so the result is 4+10+7 = 21
        // bytes. That is an upper bound, since the exact encoding is 15 bytes.
        long sumOfList = value.stream().mapToLong(v -> FfiConverterString.INSTANCE.allocationSize_I7RO_PI(v)).sum();
        return ((long)4) + sumOfList;
    }
}
