/*
 * Runs without Robolectric and checks GestureHandlerHelper's plain static utilities against
 * hand-worked values. They cover XOR masking through an okio cursor, hex and flag helpers,
 * rethrowing a wrapped exception, and loading the native library once. They also cover SVG and
 * suffixed length conversion, stepping toward an end, mapping a single bit to its index, pointer
 * event names, Cache-Control parsing, combining contexts and draining a reader. The native-load
 * test first resets the static flags on GestureHandlerHelper and LibraryLoader, because those
 * flags persist between tests.
 */
package app.gesture;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.horcrux.svg.Q_2;
import com.horcrux.svg.SVGLength$UnitType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.List;

import org.junit.Test;

import coroutines.CombinedContext;
import coroutines.EmptyContext;
import coroutines.ExecutionContext;
import functions.FoldOperation;
import http.CachePolicy;
import http.HeaderList;
import loader.LibraryLoader;
import okio.Buffer;

public class GestureHandlerHelperTest {
    /** XORs the whole buffer through its read-write cursor. */
    private static void xor(Buffer buffer, byte[] key) {
        // try-with-resources closes the cursor before the buffer is read again.
        try (Buffer.UnsafeCursor cursor = buffer.readAndWriteUnsafe()) {
            GestureHandlerHelper.xorWithKey(cursor, key);
        }
    }

    @Test
    public void xorRunsTheKeyOnAcrossSegmentsAndUndoesItself() {
        // Two and a half of the buffer's 8192-byte segments: 8192 is not a multiple of the key's
        // length, so a key that restarted at a segment would show.
        byte[] data = new byte[8192 * 2 + 4096];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        byte[] key = {0x10, 0x20, 0x30};
        Buffer buffer = new Buffer().write(data);
        xor(buffer, key);
        byte[] masked = buffer.snapshot().toByteArray();
        for (int i = 0; i < data.length; i++) {
            // The key index is the absolute byte position mod 3. For example, byte 8192 uses
            // key[8192 % 3] = key[2] = 0x30, even though it is the first byte of the second
            // segment.
            assertEquals(data[i] ^ key[i % 3], masked[i]);
        }

        // XOR with the same key twice gives back the original data.
        xor(buffer, key);
        assertArrayEquals(data, buffer.snapshot().toByteArray());

        // An empty key throws ArithmeticException instead of leaving the bytes unchanged.
        assertThrows(ArithmeticException.class, () -> xor(buffer, new byte[0]));
    }

    @Test
    public void hasFlagNeedsEveryBit() {
        // Every bit of the flag must be set in the value: 0b011 fails on its low bit, and a flag
        // of 0 always counts as present.
        assertTrue(GestureHandlerHelper.hasFlag(0b110, 0b010));
        assertFalse(GestureHandlerHelper.hasFlag(0b110, 0b011));
        assertTrue(GestureHandlerHelper.hasFlag(5, 0));
    }

    @Test
    public void hexRoundTripsAndRejectsOddLengthOrNonHex() {
        // Hex input is case-insensitive and output is lowercase. "abc" has odd length and "0g" has
        // a non-hex digit, so both throw.
        assertArrayEquals(new byte[] {0x0a, (byte) 0xff}, GestureHandlerHelper.hexToBytes("0aFF"));
        assertEquals("0aff80", GestureHandlerHelper.bytesToHex(GestureHandlerHelper.hexToBytes("0aFF80")));
        assertEquals(0, GestureHandlerHelper.hexToBytes("").length);
        assertThrows(IllegalArgumentException.class, () -> GestureHandlerHelper.hexToBytes("abc"));
        assertThrows(IllegalArgumentException.class, () -> GestureHandlerHelper.hexToBytes("0g"));
    }

    @Test
    public void failureRethrowsItsCheckedExceptionUnwrapped() {
        IOException exception = new IOException("disk");
        try {
            // The checked IOException comes back as the same object, not wrapped. A plain value
            // such as "value" returns without throwing.
            GestureHandlerHelper.rethrowIfFailed(GestureHandlerHelper.wrapThrowable(exception));
            fail();
        } catch (Exception thrown) {
            assertSame(exception, thrown);
        }
        GestureHandlerHelper.rethrowIfFailed("value");
        assertThrows(NullPointerException.class, () -> GestureHandlerHelper.wrapThrowable(null));
    }

    @Test
    public void nativeLibraryLoadsOnceAndIsTriedAgainAfterAFailure() {
        // With LibraryLoader.initialized set to false the load throws UnsatisfiedLinkError and the
        // flag stays false, so the next call tries again. After that, two calls load
        // "native-imagetranscoder" only once.
        GestureHandlerHelper.nativeLibraryLoaded = false;
        LibraryLoader.loaded.clear();
        LibraryLoader.initialized = false;
        assertThrows(UnsatisfiedLinkError.class, GestureHandlerHelper::loadNativeLibrary);
        assertFalse(GestureHandlerHelper.nativeLibraryLoaded);

        LibraryLoader.initialized = true;
        GestureHandlerHelper.loadNativeLibrary();
        GestureHandlerHelper.loadNativeLibrary();
        assertTrue(GestureHandlerHelper.nativeLibraryLoaded);
        assertEquals(List.of("native-imagetranscoder"), LibraryLoader.loaded);
    }

    @Test
    public void svgLengthsConvertByUnit() {
        // value 2, relative 200, scale 3, font size 10
        SVGLength$UnitType[] units = SVGLength$UnitType.values();
        // Each expected value is 2 times the unit's factor times scale 3, with percent taken of
        // 200. These are the same products as the suffixed strings below, for example 540 = 2 * 90
        // * 3 and 60 = 2 * 10 * 3.
        double[] expected = {6, 6, 4, 60, 30, 6, 2 * 35.43307 * 3, 2 * 3.543307 * 3, 540, 7.5, 90};
        for (int i = 0; i < units.length; i++) {
            assertEquals(units[i].name(), expected[i],
                    GestureHandlerHelper.svgLengthToPixels(new Q_2(2, units[i]), 200, 3, 10), 1e-9);
        }
        // A null length converts to 0.
        assertEquals(0.0, GestureHandlerHelper.svgLengthToPixels(null, 200, 3, 10), 0);
    }

    @Test
    public void lengthStringsConvertBySuffix() {
        String[] lengths = {"2cm", "2em", "2in", "2mm", "2pc", "2pt", "2px", " 2 ", "50%", "normal", "", "  "};
        // The suffix picks the factor and scale 3 applies: 2in = 2 * 90 * 3 = 540, 2pc = 2 * 15 *
        // 3 = 90 and 2pt = 2 * 1.25 * 3 = 7.5. "50%" is half of 200 = 100, with no scale. A bare
        // number counts as px after trimming, and "normal" or a blank string gives 0.
        double[] expected = {2 * 35.43307 * 3, 60, 540, 2 * 3.543307 * 3, 90, 7.5, 6, 6, 100, 0, 0, 0};
        for (int i = 0; i < lengths.length; i++) {
            assertEquals(lengths[i], expected[i], GestureHandlerHelper.parseLength(lengths[i], 200, 3, 10), 1e-9);
        }
        // A suffix with no number in front fails to parse.
        assertThrows(NumberFormatException.class, () -> GestureHandlerHelper.parseLength("px", 200, 3, 10));
    }

    @Test
    public void roundToStepStopsAtTheLastStepBeforeEnd() {
        // Stepping goes from the start toward the end and stops at the last step that does not
        // pass it: 0, 3, 6, 9 gives 9; -7 … 8 gives 8; 10, 7, 4, 1 gives 1; 7 … -8 gives -8.
        assertEquals(9, GestureHandlerHelper.roundToStep(0, 10, 3));
        assertEquals(8, GestureHandlerHelper.roundToStep(-7, 10, 3));
        assertEquals(1, GestureHandlerHelper.roundToStep(10, 0, -3));
        assertEquals(-8, GestureHandlerHelper.roundToStep(7, -10, -3));
        // When the step points away from the end, the result is the end itself. A step of 0
        // throws.
        assertEquals(0, GestureHandlerHelper.roundToStep(10, 0, 3));
        assertEquals(10, GestureHandlerHelper.roundToStep(0, 10, -3));
        assertThrows(IllegalArgumentException.class, () -> GestureHandlerHelper.roundToStep(0, 10, 0));
    }

    @Test
    public void typeToIndexTakesSingleBitsOnly() {
        // A single bit 2^n maps to n, for n up to 9. 0, the two-bit value 3 and 1024 = 2^10 all
        // throw, with a message ending in type=<value>.
        assertEquals(0, GestureHandlerHelper.typeToIndex(1));
        assertEquals(4, GestureHandlerHelper.typeToIndex(16));
        assertEquals(9, GestureHandlerHelper.typeToIndex(512));
        for (int type : new int[] {0, 3, 1024}) {
            IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                    () -> GestureHandlerHelper.typeToIndex(type));
            assertTrue(e.getMessage().endsWith("type=" + type));
        }
    }

    @Test
    public void topPointerEventsAreLeaveUpAndOut() {
        // Only these three names match, and null gives false instead of throwing.
        assertTrue(GestureHandlerHelper.isTopPointerEvent("topPointerLeave"));
        assertTrue(GestureHandlerHelper.isTopPointerEvent("topPointerUp"));
        assertTrue(GestureHandlerHelper.isTopPointerEvent("topPointerOut"));
        assertFalse(GestureHandlerHelper.isTopPointerEvent("topPointerDown"));
        assertFalse(GestureHandlerHelper.isTopPointerEvent(null));
        // Same hash code as "topPointerUp".
        assertEquals("topPointerUp".hashCode(), "topPointerVQ".hashCode());
        // A string with the same hash code still fails, so the match compares the whole string.
        assertFalse(GestureHandlerHelper.isTopPointerEvent("topPointerVQ"));
    }

    @Test
    public void cacheControlReadsEveryDirective() {
        // s-maxage accepts spaces and a quoted value, max-stale with no value means
        // Integer.MAX_VALUE, and a non-numeric min-fresh stays -1. headerValue keeps the raw text
        // because it came from a single Cache-Control header.
        String value = "no-cache, no-store, max-age=60, s-maxage = \"30\", private, public, must-revalidate,"
                + " max-stale, min-fresh=abc, only-if-cached, no-transform, immutable";
        CachePolicy policy = GestureHandlerHelper.parseCacheControl(new HeaderList("Expires", "0", "Cache-Control", value));
        assertTrue(policy.noCache && policy.noStore && policy.isPrivate && policy.isPublic && policy.mustRevalidate);
        assertTrue(policy.onlyIfCached && policy.noTransform && policy.immutable);
        assertEquals(60, policy.maxAgeSeconds);
        assertEquals(30, policy.sMaxAgeSeconds);
        assertEquals(Integer.MAX_VALUE, policy.maxStaleSeconds);
        assertEquals(-1, policy.minFreshSeconds);
        assertEquals(value, policy.headerValue);

        policy = GestureHandlerHelper.parseCacheControl(
                new HeaderList("cache-control", "private=\"Set-Cookie, Vary\"; max-age= 5 ,min-fresh=-3"));
        assertTrue(policy.isPrivate);
        assertFalse(policy.noCache);
        assertEquals(5, policy.maxAgeSeconds);
        assertEquals(0, policy.minFreshSeconds);
        assertEquals(-1, policy.sMaxAgeSeconds);

        policy = GestureHandlerHelper.parseCacheControl(new HeaderList("Cache-Control", "max-age=1", "Pragma", "no-cache"));
        assertTrue(policy.noCache);
        assertEquals(1, policy.maxAgeSeconds);
        assertNull(policy.headerValue);

        policy = GestureHandlerHelper.parseCacheControl(
                new HeaderList("Cache-Control", "max-age=1", "CACHE-CONTROL", "public"));
        assertTrue(policy.isPublic);
        assertEquals(1, policy.maxAgeSeconds);
        assertNull(policy.headerValue);
    }

    @Test
    public void combinedContextKeepsElementsInOrder() {
        ExecutionContext a = new Element();
        ExecutionContext b = new Element();
        ExecutionContext c = new Element();
        assertSame(a, GestureHandlerHelper.combineContext(a, EmptyContext.INSTANCE));
        assertSame(b, GestureHandlerHelper.combineContext(EmptyContext.INSTANCE, b));
        CombinedContext combined = (CombinedContext) GestureHandlerHelper.combineContext(a, new CombinedContext(b, c));
        assertSame(c, combined.element);
        CombinedContext inner = (CombinedContext) combined.left;
        assertSame(a, inner.left);
        assertSame(b, inner.element);
    }

    @Test
    public void readFullyReadsPastOneChunkAndLeavesTheReaderOpen() throws IOException {
        // 10,000 characters are more than one read chunk. read() returning -1, rather than
        // throwing IOException, shows the reader was drained but not closed.
        String text = "x".repeat(10_000) + "end";
        BufferedReader reader = new BufferedReader(new StringReader(text));
        assertEquals(text, GestureHandlerHelper.readFully(reader));
        assertEquals(-1, reader.read());
    }

    /**
     * A single element that passes itself to the fold operation, which is enough for
     * combineContext to treat it as one element.
     */
    private static final class Element implements ExecutionContext {
        @Override
        public Object fold(Object initial, FoldOperation operation) {
            return operation.invoke(initial, this);
        }
    }
}
