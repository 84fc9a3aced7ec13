/*
 * Tests assorted CoreUtils helpers under Robolectric, one behaviour per test, covering text,
 * buffers, stylus angles, content-provider lookups, view placement, database wrappers, byte
 * matching, URI stripping and constructor bundle flags. The Files provider and the source helper
 * work together: the test sets a static cursor, registers the provider, and CoreUtils then queries
 * that cursor through a real ContentResolver. Each test stands alone except for that shared
 * static.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.view.MotionEvent;
import android.view.View;

import app.builders.CollectionBuilder;
import app.credentials.Payload;
import app.db.WrappedDatabase;
import app.dispatch.RefHolder;
import app.files.FileSource;
import app.gesture.StylusInfo;
import app.result.ResultData;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoreUtilsTest {
    /**
     * These are the two androidx credential bundle keys that the CoreUtils constructor writes;
     * only the last test reads them.
     */
    private static final String AUTO_SELECT = "androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED";
    private static final String PREFER = "androidx.credentials.BUNDLE_KEY_PREFER_IMMEDIATELY_AVAILABLE_CREDENTIALS";

    @Test
    public void asciiBytesReplaceOtherCharacters() {
        // The accented character is outside ASCII and comes back as '?', one byte per character.
        assertArrayEquals(new byte[] {'a', '?', 'b'}, CoreUtils.getAsciiBytes("a\u00e9b"));
    }

    @Test
    public void finishedBufferIsReadOnlyAndEmptyOneIsShared() {
        CollectionBuilder empty = CoreUtils.createBuffer();
        CollectionBuilder finished = CoreUtils.finishBuffer(empty);
        // Finishing an empty buffer returns the shared EMPTY instance, and the original buffer is
        // also marked read-only.
        assertSame(CollectionBuilder.EMPTY, finished);
        assertTrue(empty.isReadOnly && finished.isReadOnly);
        // A second finish on a read-only buffer throws.
        assertThrows(UnsupportedOperationException.class, () -> CoreUtils.finishBuffer(empty));
        CollectionBuilder full = CoreUtils.createBuffer();
        full.length = 1;
        // A non-empty buffer (length 1 here) is returned as itself rather than swapped for EMPTY.
        assertSame(full, CoreUtils.finishBuffer(full));
        assertTrue(full.isReadOnly);
    }

    private static StylusInfo stylus(float tilt, float orientation) {
        // Builds a one-pointer stylus ACTION_DOWN event with pressure 0.5, the given orientation
        // and the given tilt axis, and returns what getStylusAngles makes of it.
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        properties.toolType = MotionEvent.TOOL_TYPE_STYLUS;
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.pressure = 0.5f;
        coords.orientation = orientation;
        coords.setAxisValue(MotionEvent.AXIS_TILT, tilt);
        return CoreUtils.getStylusAngles(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1,
                new MotionEvent.PointerProperties[] {properties}, new MotionEvent.PointerCoords[] {coords}, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private static void assertTilts(double tiltX, double tiltY, StylusInfo info) {
        // Delta 0 demands exact equality, so any rounding in the angle maths would fail these
        // checks.
        assertEquals(tiltX, info.tiltX, 0);
        assertEquals(tiltY, info.tiltY, 0);
    }

    @Test
    public void stylusAngles() {
        // Zero tilt means the stylus is upright: altitude pi/2 and both tilts 0, whatever the
        // orientation.
        StylusInfo upright = stylus(0, 1);
        assertTilts(0, 0, upright);
        assertEquals(Math.PI / 2, upright.altitude, 0);
        // Pressure passes straight through from the pointer coordinates.
        assertEquals(0.5, upright.pressure, 0);
        // the comment's example: altitude pi/4, orientation 0 after the quarter-turn shift
        assertTilts(45, 0, stylus((float) (Math.PI / 4), (float) (-Math.PI / 2)));
        // flat: orientation 0 lands on a quarter turn (pi/2); floats near the others miss its 1e-9
        StylusInfo flat = stylus((float) (Math.PI / 2), 0);
        assertTilts(90, 90, flat);
        assertEquals(Math.PI / 2, flat.orientation, 0);
    }

    @Test
    public void toSpecCopyKeepsIdAndGeneration() {
        // The copy carries the record's id and generation unchanged, and a null record throws
        // NullPointerException.
        GenerationalId id = CoreUtils.toSpecCopy(new WorkRecord("work", 3));
        assertEquals("work", id.id);
        assertEquals(3, id.generation);
        assertThrows(NullPointerException.class, () -> CoreUtils.toSpecCopy(null));
    }

    /** Answers each query with the cursor the test put in {@link #next}. */
    public static class Files extends ContentProvider {
        /**
         * The test sets this static cursor before each query, and every query returns it
         * regardless of URI. Setting it to null makes the resolver receive no cursor.
         */
        public static Cursor next;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return next;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private static FileSource source(String uri, String[] columns, Object... row) {
        // The cursor gets at most one row, and none when no values are passed.
        MatrixCursor cursor = new MatrixCursor(columns);
        if (row.length > 0) {
            cursor.addRow(row);
        }
        Files.next = cursor;
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        FileSource source = CoreUtils.getFileSource(resolver, Uri.parse(uri));
        // getFileSource must close the cursor on every path, including the ones that return null.
        assertTrue(cursor.isClosed());
        return source;
    }

    @Test
    public void fileSourceFromContentProvider() {
        Robolectric.setupContentProvider(Files.class, "files.test");
        String uri = "content://files.test/tree/primary%3ADocs%2Fvault.kdbx";
        // With all four columns present, each value comes straight from the row.
        FileSource all = source(uri, new String[] {"_display_name", "_size", "mime_type", "last_modified"}, "a.kdbx", 12L, "x/y", 34L);
        assertEquals(Arrays.asList(Uri.parse(uri), "a.kdbx", 12L, "x/y", 34L), Arrays.asList(all.uri, all.name, all.size, all.mimeType, all.lastModified));
        FileSource some = source(uri, new String[] {"_display_name", "_size"}, null, null);
        // When the name column is null, the name comes from the URI: the last segment decodes to
        // "primary:Docs/vault.kdbx" and the part after the last slash gives "vault.kdbx". The
        // other null columns stay null.
        assertEquals(Arrays.asList("vault.kdbx", null, null, null), Arrays.asList(some.name, some.size, some.mimeType, some.lastModified));
        // Here the segment decodes to "dir/ ", whose part after the slash is only a space, and the
        // name is null.
        assertNull(source("content://files.test/dir%2F%20", new String[] {"_size"}, 5L).name);
        // A cursor with no rows yields no FileSource.
        assertNull(source(uri, new String[] {"_size"}));
        Files.next = null;
        // A provider that returns no cursor also yields null.
        assertNull(CoreUtils.getFileSource(RuntimeEnvironment.getApplication().getContentResolver(), Uri.parse(uri)));
    }

    @Test
    public void viewLocationIsRelativeToTheVisibleFrame() {
        // The view reports window position (30, 200) and a visible frame starting at (10, 80). The
        // expected location is (30 - 10, 200 - 80) = (20, 120).
        View view = new View(RuntimeEnvironment.getApplication()) {
            @Override
            public void getLocationInWindow(int[] location) {
                location[0] = 30;
                location[1] = 200;
            }

            @Override
            public void getWindowVisibleDisplayFrame(Rect frame) {
                frame.set(10, 80, 500, 900);
            }
        };
        assertEquals(new Point(20, 120), CoreUtils.getViewLocation(view));
    }

    @Test
    public void databaseHolderReusesOrReplacesTheWrapper() {
        RefHolder holder = new RefHolder();
        // Passing null to create gives in-memory databases, so nothing is written to disk.
        SQLiteDatabase first = SQLiteDatabase.create(null);
        SQLiteDatabase second = SQLiteDatabase.create(null);
        WrappedDatabase wrapped = CoreUtils.getDatabaseHolder(holder, first);
        assertSame(first, wrapped.database);
        // The same database gets back the same wrapper, while a different database replaces the
        // wrapper and stores it in the holder.
        assertSame(wrapped, CoreUtils.getDatabaseHolder(holder, first));
        WrappedDatabase replaced = CoreUtils.getDatabaseHolder(holder, second);
        assertSame(second, replaced.database);
        assertSame(replaced, holder.wrappedDatabase);
    }

    @Test
    public void bytesMatchAtAnOffset() {
        byte[] data = {1, 2, 3, 4};
        assertTrue(CoreUtils.matchesAt(1, data, new byte[] {2, 3}));
        assertFalse(CoreUtils.matchesAt(1, data, new byte[] {2, 4}));
        // A pattern that would run past the end of the data is a mismatch, not an exception.
        assertFalse(CoreUtils.matchesAt(2, data, new byte[] {3, 4, 5}));
        // An empty pattern matches even at offset 4, which equals the data length.
        assertTrue(CoreUtils.matchesAt(4, data, new byte[0]));
        assertTrue(CoreUtils.startsWith(data, new byte[] {1, 2}));
        // startsWith checks only at offset 0, so {2} fails even though it occurs later.
        assertFalse(CoreUtils.startsWith(data, new byte[] {2}));
    }

    @Test
    public void singletonListIsFixed() {
        // The raw List type lets add be called, and the list must reject it as fixed.
        List list = CoreUtils.singletonListOf("a");
        assertEquals(List.of("a"), list);
        assertThrows(UnsupportedOperationException.class, () -> list.add("b"));
    }

    @Test
    public void stripFileSchemeKeepsThePath() {
        // The file scheme is removed and percent-escapes are decoded, so "%20" becomes a space.
        assertEquals("/sdcard/a b.kdbx", CoreUtils.stripFileScheme("file:///sdcard/a%20b.kdbx"));
        assertEquals("host", CoreUtils.stripFileScheme("file://host"));
        // URIs with any other scheme come back unchanged.
        assertEquals("content://x/y", CoreUtils.stripFileScheme("content://x/y"));
    }

    @Test
    public void constructorSetsTheBundleFlags() {
        Bundle request = new Bundle();
        Bundle candidates = new Bundle();
        // The anonymous subclass gives every callback an empty body; only the constructor's writes
        // to the two bundles are checked.
        new CoreUtils("type", request, candidates, false, new Payload(), true) {
            public InputFilter[] setFilters(InputFilter[] filters) {
                return filters;
            }

            public TransformationMethod applyTransformation(TransformationMethod method) {
                return method;
            }

            public void setCancelable(boolean cancelable) {
            }

            public void setInteractive(boolean interactive) {
            }

            public boolean isActive() {
                return true;
            }

            public void onFailure(Throwable throwable) {
            }

            public void onResult(ResultData result) {
            }
        };
        // Reading with a default of true proves the auto-select key was actually written as false,
        // not merely left absent.
        assertFalse(request.getBoolean(AUTO_SELECT, true));
        assertFalse(candidates.getBoolean(AUTO_SELECT, true));
        assertTrue(request.getBoolean(PREFER));
        // The prefer key is set on the request bundle only, never on the candidates bundle.
        assertFalse(candidates.containsKey(PREFER));
    }
}
