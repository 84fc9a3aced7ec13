/*
 * Encodes strings as UTF-8 in two layouts. lift and lower use a whole RustBuffer whose length is
 * the byte count, with no prefix. read and write put a four-byte byte-length prefix before the
 * bytes inside a shared ByteBuffer, which is the form the sequence and record converters build on.
 * toUtf8 supplies the encoded bytes for both lower and write.
 */
package syvotia.mobile.ffi;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;

public final class FfiConverterString implements FfiConverter<String, RustBuffer.ByValue> {
    public static final FfiConverterString INSTANCE = new FfiConverterString();

    // Worst case of three bytes per char, plus the four-byte length prefix.
    @Override
    public long allocationSize_I7RO_PI(String value) {
        return 4L + value.length() * 3L;
    }

    private FfiConverterString() {
    }

    @Override
    public String lift(RustBuffer.ByValue rbuf) {
        try {
            // The bytes are copied out into a Java array before the buffer is released, because
            // the string must not depend on rbuf after it is freed.
            byte[] byteArr = new byte[(int) rbuf.len];
            rbuf.asByteBuffer().get(byteArr);
            return new String(byteArr, Charsets.UTF_8);
        } finally {
            // The finally block frees the RustBuffer even if copying or decoding throws, so
            // callers must not touch rbuf once lift returns.
            RustBuffer.Companion.free$app_release(rbuf);
        }
    }

    @Override
    public String liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(String value) {
        // Encoding first lets the RustBuffer be allocated with the exact byte count from limit(),
        // rather than the larger allocationSize_I7RO_PI estimate.
        ByteBuffer byteBuf = toUtf8(value);
        RustBuffer.ByValue buf = RustBuffer.Companion.alloc_VKZWuLQ$app_release(byteBuf.limit());
        
        buf.asByteBuffer().put(byteBuf);
        return buf;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(String value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public String read(ByteBuffer buf) {
        // The prefix counts bytes, not chars; for example "é" is stored as prefix 2 followed by
        // two bytes.
        byte[] arr = new byte[buf.getInt()];
        buf.get(arr);
        return new String(arr, Charsets.UTF_8);
    }

    @Override
    public void write(String value, ByteBuffer buf) {
        ByteBuffer utf8Buf = toUtf8(value);
        // limit() of the freshly encoded buffer is its byte length, and put then advances buf past
        // those bytes, ready for the next value.
        buf.putInt(utf8Buf.limit());
        buf.put(utf8Buf);
    }

    public final ByteBuffer toUtf8(String value) {
        try {
            // With REPORT, malformed input such as an unpaired surrogate raises
            // CharacterCodingException instead of being silently replaced.
            ByteBuffer bbuf = Charsets.UTF_8.newEncoder()
                    .onMalformedInput(CodingErrorAction.REPORT)
                    .encode(CharBuffer.wrap(value));
            return bbuf;
        } catch (CharacterCodingException e) {
            // The checked exception leaves toUtf8 undeclared, so it propagates unchanged through
            // lower and write.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
