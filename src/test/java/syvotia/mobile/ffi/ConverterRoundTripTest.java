/*
 * Lowers values into RustBuffers and lifts them back with each generated converter, covering
 * enums, records, sequences, unsigned numbers and errors. roundTrip() pairs lower with lift.
 * buffer() copies hand-written bytes into a freshly allocated RustBuffer, so lifting can be tested
 * on malformed or native-shaped input. As these tests show, an enum starts with a 4-byte
 * big-endian tag counted from 1, followed by its fields, and lifting throws on an unknown tag or
 * on bytes left unread.
 */
package syvotia.mobile.ffi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import S3.g_2;

import java.nio.ByteBuffer;
import java.util.List;

import org.junit.Test;

import unsigned.UByte;
import unsigned.UInt;
import unsigned.ULong;

/** Lowering then lifting through the native buffers, grouped by converter family. */
public class ConverterRoundTripTest {
    private static <T> T roundTrip(FfiConverterRustBuffer<T> converter, T value) {
        return converter.lift(converter.lower(value));
    }

    /** A native buffer holding the bytes written so far into content. */
    private static RustBuffer.ByValue buffer(ByteBuffer content) {
        // flip makes the written bytes the readable range, so remaining() is the exact size to
        // allocate; callers must not flip before passing the buffer.
        content.flip();
        RustBuffer.ByValue buf = RustBuffer.Companion.alloc_VKZWuLQ$app_release(content.remaining());
        buf.asByteBuffer().put(content);
        return buf;
    }

    @Test
    public void enumsRoundTripEachVariant() {
        // Long.MIN_VALUE + 7 has the sign bit set and reads as 2^63 + 7 = 9223372036854775815 when
        // treated as unsigned, so the round trip keeps all 64 bits.
        long pastSignBit = Long.MIN_VALUE + 7;
        FileArgs.FileDecriptor fd = (FileArgs.FileDecriptor) roundTrip(FfiConverterTypeFileArgs.INSTANCE, new FileArgs.FileDecriptor(pastSignBit, null));
        assertEquals("9223372036854775815", Long.toUnsignedString(fd.getFd_s_VKNKU()));
        FileArgs.FileDecriptorWithFullFileName named = (FileArgs.FileDecriptorWithFullFileName) roundTrip(FfiConverterTypeFileArgs.INSTANCE,
                new FileArgs.FileDecriptorWithFullFileName(9, "content://docs/b", "b.kdbx", null));
        // The fd, the full file name and the file name come back in their own fields.
        assertEquals(List.of(9L, "content://docs/b", "b.kdbx"), List.of(named.getFd_s_VKNKU(), named.getFullFileName(), named.getFileName()));
        // Exercises a multi-byte UTF-8 character in a string field.
        FileArgs.FullFileName full = (FileArgs.FullFileName) roundTrip(FfiConverterTypeFileArgs.INSTANCE, new FileArgs.FullFileName("/data/\u00e9.kdbx"));
        assertEquals("/data/\u00e9.kdbx", full.getFullFileName());
        FileArgs.FileNameWithDir withDir = (FileArgs.FileNameWithDir) roundTrip(FfiConverterTypeFileArgs.INSTANCE, new FileArgs.FileNameWithDir("/data", "c.kdbx"));
        assertEquals(List.of("/data", "c.kdbx"), List.of(withDir.getDirPath(), withDir.getFileName()));

        assertEquals(new ApiResponse.Success("{}"), roundTrip(FfiConverterTypeApiResponse.INSTANCE, new ApiResponse.Success("{}")));
        assertEquals(new ApiResponse.Failure("no"), roundTrip(FfiConverterTypeApiResponse.INSTANCE, new ApiResponse.Failure("no")));
        // A null password and an empty OTP stay distinct after the round trip.
        AutoFillDbData.Login login = new AutoFillDbData.Login("me", null, "");
        assertEquals(login, roundTrip(FfiConverterTypeAutoFillDbData.INSTANCE, login));
        // The fieldless variant lifts back to the same singleton instance.
        assertSame(AutoFillDbData.CreditCard.INSTANCE, roundTrip(FfiConverterTypeAutoFillDbData.INSTANCE, AutoFillDbData.CreditCard.INSTANCE));

        // Tag 5 names no FileArgs variant, so lift throws.
        RustBuffer.ByValue unknownTag = buffer(ByteBuffer.allocate(4).putInt(5));
        assertThrows(RuntimeException.class, () -> FfiConverterTypeFileArgs.INSTANCE.lift(unknownTag));
        // Tag 1 followed by a zero length reads as Success(""), which leaves four bytes unread and
        // trips the junk check.
        RustBuffer.ByValue trailingBytes = buffer(ByteBuffer.allocate(12).putInt(1).putInt(0).putInt(0));
        assertEquals("junk remaining in buffer after lifting, something is very wrong!!",
                assertThrows(RuntimeException.class, () -> FfiConverterTypeApiResponse.INSTANCE.lift(trailingBytes)).getMessage());
    }

    @Test
    public void recordsRoundTripTheirFields() {
        // A negative cleanup value of -2 comes back unchanged; the converter does not clamp it.
        AppClipboardCopyData clip = roundTrip(FfiConverterTypeAppClipboardCopyData.INSTANCE, new AppClipboardCopyData("pw", "s\u00e9cret", true, -2, null));
        assertEquals(List.of("pw", "s\u00e9cret", true, -2), List.of(clip.getFieldName(), clip.getFieldValue(), clip.getProtected(), clip.getCleanupAfter_pVg5ArA()));
        // A record with every field null checks the absent case of each optional field.
        FileInfo absent = new FileInfo(null, null, null, null);
        assertEquals(absent, roundTrip(FfiConverterTypeFileInfo.INSTANCE, absent));
        FileInfo present = new FileInfo("a.kdbx", 0L, -1L, "com.android.providers");
        assertEquals(present, roundTrip(FfiConverterTypeFileInfo.INSTANCE, present));
        // The edge byte values 0 and 0xFF are used in the list field.
        KdbxCreated created = new KdbxCreated(List.of(new g_2((byte) 0), new g_2((byte) 0xFF)), "{\"ok\": 1}");
        assertEquals(created, roundTrip(FfiConverterTypeKdbxCreated.INSTANCE, created));
        assertEquals(new PlatformInitOptions(null), roundTrip(FfiConverterTypePlatformInitOptions.INSTANCE, new PlatformInitOptions(null)));
        assertEquals(new PlatformInitOptions("/old"), roundTrip(FfiConverterTypePlatformInitOptions.INSTANCE, new PlatformInitOptions("/old")));
        AndroidPasskeyAssertionCallbackData assertion = new AndroidPasskeyAssertionCallbackData("{\"sig\": 1}");
        assertEquals(assertion, roundTrip(FfiConverterTypeAndroidPasskeyAssertionCallbackData.INSTANCE, assertion));
        AndroidPasskeyRegistrationCallbackData registration = new AndroidPasskeyRegistrationCallbackData("{\"id\": 2}", "db-1");
        assertEquals(registration, roundTrip(FfiConverterTypeAndroidPasskeyRegistrationCallbackData.INSTANCE, registration));
        AndroidPasskeySummaryData summary = new AndroidPasskeySummaryData("uuid", "db-1", "cred", "example.com", "me", "handle");
        assertEquals(summary, roundTrip(FfiConverterTypeAndroidPasskeySummaryData.INSTANCE, summary));
    }

    @Test
    public void sequencesAndUnsignedValuesRoundTrip() {
        // Includes an empty string and multi-byte characters, so each element's length prefix is
        // checked.
        List<String> strings = List.of("", "\u00e9t\u00e9", "a");
        assertEquals(strings, FfiConverterSequenceString.INSTANCE.lift(FfiConverterSequenceString.INSTANCE.lower(strings)));
        List<g_2> bytes = List.of(new g_2((byte) 200), new g_2((byte) 1));
        assertEquals(bytes, FfiConverterSequenceUByte.INSTANCE.lift(FfiConverterSequenceUByte.INSTANCE.lower(bytes)));
        List<AndroidPasskeySummaryData> summaries = List.of(new AndroidPasskeySummaryData("1", "db", "c1", "rp", "u", "h"),
                new AndroidPasskeySummaryData("2", "db", "c2", "rp", "", ""));
        assertEquals(summaries, FfiConverterSequenceTypeAndroidPasskeySummaryData.INSTANCE.lift(FfiConverterSequenceTypeAndroidPasskeySummaryData.INSTANCE.lower(summaries)));
        // An empty list round-trips to an empty list.
        assertEquals(List.of(), FfiConverterSequenceString.INSTANCE.lift(FfiConverterSequenceString.INSTANCE.lower(List.of())));

        // A ULong holding -1 has every bit set, which is 2^64 - 1 = 18446744073709551615 when read
        // as unsigned.
        ULong max = (ULong) FfiConverterULong.INSTANCE.liftFromRustBuffer(FfiConverterULong.INSTANCE.lowerIntoRustBuffer(new ULong(-1L)));
        assertEquals("18446744073709551615", Long.toUnsignedString(max.data));
        assertEquals(new ULong(Long.MIN_VALUE), FfiConverterULong.INSTANCE.liftFromRustBuffer(FfiConverterULong.INSTANCE.lowerIntoRustBuffer(new ULong(Long.MIN_VALUE))));
        // UInt -1 and UByte 255 use every bit of their width and come back equal.
        assertEquals(new UInt(-1), FfiConverterUInt.INSTANCE.liftFromRustBuffer(FfiConverterUInt.INSTANCE.lowerIntoRustBuffer(new UInt(-1))));
        assertEquals(new UByte((byte) 255), FfiConverterUByte.INSTANCE.liftFromRustBuffer(FfiConverterUByte.INSTANCE.lowerIntoRustBuffer(new UByte((byte) 255))));
    }

    @Test
    public void errorsRoundTripEachTag() {
        List<SecureKeyOperationException> variants = List.of(new SecureKeyOperationException.StoringKeyException("a"),
                new SecureKeyOperationException.StoringKeyDuplicateItemException("b"), new SecureKeyOperationException.QueryKeyException("c"),
                new SecureKeyOperationException.DeleteKeyException("d"), new SecureKeyOperationException.InternalSecureKeyOperationException("e"));
        for (int i = 0; i < variants.size(); i++) {
            SecureKeyOperationException variant = variants.get(i);
            // Lowering sends the tag alone; the native side answers with the tag and a message.
            RustBuffer.ByValue lowered = FfiConverterTypeSecureKeyOperationError.INSTANCE.lower(variant);
            ByteBuffer tagOnly = lowered.asByteBuffer();
            // The lowered buffer holds four bytes, the tag i + 1 for the i-th variant in the list,
            // so QueryKeyException gives 3.
            assertEquals(List.of(4, i + 1), List.of(tagOnly.remaining(), tagOnly.getInt()));
            // Freed directly, since this buffer is only inspected and never lifted.
            RustBuffer.Companion.free$app_release(lowered);
            // Nine bytes hold the 4-byte tag, the 4-byte string length and the single ASCII letter
            // of the message.
            ByteBuffer answer = ByteBuffer.allocate(9).putInt(i + 1);
            FfiConverterString.INSTANCE.write(variant.getMessage(), answer);
            SecureKeyOperationException lifted = FfiConverterTypeSecureKeyOperationError.INSTANCE.lift(buffer(answer));
            assertSame(variant.getClass(), lifted.getClass());
            assertEquals(variant.getMessage(), lifted.getMessage());
        }
        // Tag 6 names no variant, so lift throws.
        RustBuffer.ByValue unknownTag = buffer(ByteBuffer.allocate(4).putInt(6));
        assertThrows(RuntimeException.class, () -> FfiConverterTypeSecureKeyOperationError.INSTANCE.lift(unknownTag));

        // ApiCallbackError keeps its reason through lower and lift, unlike the tag-only lowering
        // above.
        ApiCallbackException error = roundTrip(FfiConverterTypeApiCallbackError.INSTANCE, new ApiCallbackException.InternalCallbackException("r\u00e9ason"));
        assertEquals("r\u00e9ason", ((ApiCallbackException.InternalCallbackException) error).getReason());
    }
}
