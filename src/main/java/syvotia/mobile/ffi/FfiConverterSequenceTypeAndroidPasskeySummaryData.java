/*
 * Converts a List<AndroidPasskeySummaryData> to and from the RustBuffer byte layout: a four-byte
 * element count, then each record encoded by FfiConverterTypeAndroidPasskeySummaryData. The typed
 * read, write and allocationSize_I7RO_PI overloads carry the logic. The Object overloads cast and
 * forward, and lift, lower and the RustBuffer forms hand INSTANCE to
 * FfiConverterRustBuffer.DefaultImpls.
 */
package syvotia.mobile.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class FfiConverterSequenceTypeAndroidPasskeySummaryData implements FfiConverterRustBuffer {
    public static final FfiConverterSequenceTypeAndroidPasskeySummaryData INSTANCE = new FfiConverterSequenceTypeAndroidPasskeySummaryData();

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_I7RO_PI((List<AndroidPasskeySummaryData>) value);
    }

    private FfiConverterSequenceTypeAndroidPasskeySummaryData() {
    }

    @Override
    public List<AndroidPasskeySummaryData> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (List<AndroidPasskeySummaryData>) FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public Object lift(Object value) {
        return lift((RustBuffer.ByValue) value);
    }

    @Override
    public List<AndroidPasskeySummaryData> lift(RustBuffer.ByValue value) {
        return (List<AndroidPasskeySummaryData>) FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(Object value) {
        return lower((List<AndroidPasskeySummaryData>) value);
    }

    public RustBuffer.ByValue lower(List<AndroidPasskeySummaryData> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer((List<AndroidPasskeySummaryData>) value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<AndroidPasskeySummaryData> value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    public List<AndroidPasskeySummaryData> read(ByteBuffer buf) {
        // The count is read in buf's current byte order, and a negative value makes the ArrayList
        // constructor throw IllegalArgumentException.
        int len = buf.getInt();
        List<AndroidPasskeySummaryData> list = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            // Each record consumes six consecutive length-prefixed strings, so records must be
            // read back in the same sequence write produced.
            list.add(FfiConverterTypeAndroidPasskeySummaryData.INSTANCE.read(buf));
        }
        return list;
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write((List<AndroidPasskeySummaryData>) value, buf);
    }

    public void write(List<AndroidPasskeySummaryData> value, ByteBuffer buf) {
        // The count precedes the records, so an empty list is encoded as just these four bytes.
        buf.putInt(value.size());
        value.iterator().forEachRemaining((v) -> FfiConverterTypeAndroidPasskeySummaryData.INSTANCE.write(v, buf));
    }

    public long allocationSize_I7RO_PI(List<AndroidPasskeySummaryData> value) {
        // Each record contributes the sum of its six string estimates, so an empty list sizes to
        // exactly 4. One record whose six strings are each 2 chars sizes to 4 + 6×10 = 64.
        long sumOfList = value.stream().mapToLong(v -> FfiConverterTypeAndroidPasskeySummaryData.INSTANCE.allocationSize_I7RO_PI(v)).sum();
        return ((long)4) + sumOfList;
    }
}
