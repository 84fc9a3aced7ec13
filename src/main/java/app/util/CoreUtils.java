/*
 * Gathers stateless static helpers for UI geometry, stylus input, TLS sessions, content-provider
 * file metadata, byte-pattern matching and path cleanup, beside abstract hooks and empty default
 * callbacks that subclasses fill in. None of the static helpers reads or writes instance state, so
 * they can be called in any order. The static executor field is public and is not touched by any
 * code here. The six-argument constructor only writes credential-request flags into the caller's
 * bundles and does not keep its arguments.
 */
package app.util;

import app.builders.CollectionBuilder;

import app.collections.Lists;

import app.credentials.Payload;

import app.db.WrappedDatabase;

import app.dispatch.RefHolder;

import app.files.FileSource;

import app.gesture.GestureHandlerHelper;

import app.gesture.StylusInfo;

import app.internal.ListUtils;

import app.io.Closeables;

import app.net.CipherSuiteInfo;
import app.net.HandshakeInfo;
import app.net.ListSupplier;
import app.net.TlsProtocol;

import app.ranges.IntSpan;
import app.ranges.IntStepIterator;
import app.ranges.IntSteps;

import app.result.ResultData;

import app.text.StringHelpers;
import app.text.StringMatchers;

import app.tls.TlsVersions;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import kotlin.jvm.internal.Intrinsics;

public abstract class CoreUtils {
    public static ScheduledExecutorService executor;

    public abstract InputFilter[] setFilters(InputFilter[] filters);

    public abstract TransformationMethod applyTransformation(TransformationMethod transformationMethod);

    public void onCharsChanged(int code, CharSequence text) {
    }

    public void onEvent() {
    }

    public abstract void setCancelable(boolean cancelable);

    public abstract void setInteractive(boolean interactive);

    /**
     * The auto-select flag goes into both bundles, but the prefer-immediately flag goes only into
     * requestData; type and payload are not used.
     */
    public CoreUtils(String type, Bundle requestData, Bundle candidateQueryData, boolean isAutoSelectAllowed, Payload payload, boolean preferImmediatelyAvailable) {
        requestData.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", isAutoSelectAllowed);
        requestData.putBoolean("androidx.credentials.BUNDLE_KEY_PREFER_IMMEDIATELY_AVAILABLE_CREDENTIALS", preferImmediatelyAvailable);
        candidateQueryData.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", isAutoSelectAllowed);
    }

    /**
     * Each of x, y, width and height is passed through pxToDp before it is stored, so the map does
     * not carry raw rect fields.
     */
    public static final WritableMap rectToMap(Rect rect) {
        WritableMap createMap = Arguments.createMap();
        createMap.putDouble("x", GestureHandlerHelper.pxToDp(rect.left));
        createMap.putDouble("y", GestureHandlerHelper.pxToDp(rect.top));
        createMap.putDouble("width", GestureHandlerHelper.pxToDp(rect.width()));
        createMap.putDouble("height", GestureHandlerHelper.pxToDp(rect.height()));
        return createMap;
    }

    /**
     * Any UnsupportedEncodingException is rethrown unchecked, so callers never handle a checked
     * exception.
     */
    public static final byte[] getAsciiBytes(String text) {
        try {
            // keeps the checked catch below reachable for the compiler
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            Charset forName = Charset.forName("ASCII");
            Intrinsics.checkNotNullExpressionValue(forName, "forName(...)");
            byte[] bytes = text.getBytes(forName);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            return bytes;
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("ASCII not found!", e);
        }
    }

    /**
     * Freezes the buffer by setting isReadOnly after checkIsMutable runs; a buffer with no
     * elements is swapped for the shared CollectionBuilder.EMPTY, so callers must use the returned
     * value rather than the argument.
     */
    public static CollectionBuilder finishBuffer(CollectionBuilder buffer) {
        buffer.checkIsMutable();
        buffer.isReadOnly = true;
        if (buffer.length > 0) {
            return buffer;
        }
        return CollectionBuilder.EMPTY;
    }

    public static CollectionBuilder createBuffer() {
        return new CollectionBuilder(10);
    }

    /**
     * Altitude is π/2 minus the axis value, and orientation is shifted by π/2 and wrapped into [0,
     * 2π). Java's % keeps the dividend's sign, so a raw orientation of -π gives -π/2, which the
     * sign check lifts to 3π/2. Tilts come back as whole degrees after rint, while altitude and
     * orientation stay in radians.
     */
    public static StylusInfo getStylusAngles(MotionEvent motionEvent) {
        double axisValue = motionEvent.getAxisValue(25);
        double tiltX = 1.5707963267948966d;
        double altitude = 1.5707963267948966d - axisValue;
        double pressure = motionEvent.getPressure(0);
        double orientation = (motionEvent.getOrientation(0) + 1.5707963267948966d) % 6.283185307179586d;
        double edgeTiltY = 0.0d;
        if (!(orientation == 0.0d) && Math.signum(orientation) != Math.signum(6.283185307179586d)) {
            orientation += 6.283185307179586d;
        }
        double tiltY;
        // With altitude near zero, tan(altitude) would be near zero and the divisions below would
        // blow up, so this branch picks fixed ±π/2 values instead.
        if (altitude < 1.0E-9d) {
            // pen lies flat: tilt snaps to the nearest quarter turn
            double edgeTiltX = (!(orientation < 1.0E-9d) && !(Math.abs(orientation - 6.283185307179586d) < 1.0E-9d)) ? 0.0d : 1.5707963267948966d;
            double fromQuarter = orientation - 1.5707963267948966d;
            if (Math.abs(fromQuarter) < 1.0E-9d) {
                edgeTiltY = 1.5707963267948966d;
            }
            double fromHalf = orientation - 3.141592653589793d;
            tiltY = -1.5707963267948966d;
            if (Math.abs(fromHalf) < 1.0E-9d) {
                edgeTiltX = -1.5707963267948966d;
            }
            double fromThreeQuarters = orientation - 4.71238898038469d;
            if (Math.abs(fromThreeQuarters) < 1.0E-9d) {
                edgeTiltY = -1.5707963267948966d;
            }
            if (orientation > 1.0E-9d && Math.abs(fromQuarter) < 1.0E-9d) {
                edgeTiltY = 1.5707963267948966d;
                edgeTiltX = 1.5707963267948966d;
            }
            if (Math.abs(fromQuarter) > 1.0E-9d && Math.abs(fromHalf) < 1.0E-9d) {
                edgeTiltY = 1.5707963267948966d;
                edgeTiltX = -1.5707963267948966d;
            }
            if (Math.abs(fromHalf) > 1.0E-9d && Math.abs(fromThreeQuarters) < 1.0E-9d) {
                edgeTiltY = -1.5707963267948966d;
                edgeTiltX = -1.5707963267948966d;
            }
            // Edge values are used unless orientation is away from three quarters and within 1e-9
            // of a full turn; in that case tiltX keeps π/2 and tiltY keeps -π/2.
            if (!(Math.abs(fromThreeQuarters) > 1.0E-9d) || !(Math.abs(orientation - 6.283185307179586d) < 1.0E-9d)) {
                tiltY = edgeTiltY;
                tiltX = edgeTiltX;
            }
        } else {
            // Example: altitude π/4 gives tan 1, so orientation 0 yields tiltX atan(1) = π/4, or
            // 45 degrees, and tiltY atan(0) = 0.
            double tan = Math.tan(altitude);
            tiltX = Math.atan(Math.cos(orientation) / tan);
            tiltY = Math.atan(Math.sin(orientation) / tan);
        }
        return new StylusInfo(Math.rint(tiltX * 57.29577951308232d), Math.rint(tiltY * 57.29577951308232d), altitude, orientation, pressure);
    }

    public static final GenerationalId toSpecCopy(WorkRecord workRecord) {
        Intrinsics.checkNotNullParameter(workRecord, "<this>");
        return new GenerationalId(workRecord.id, workRecord.generation);
    }

    /**
     * Missing suite or protocol raises IllegalStateException, while a null-with-null suite or
     * protocol "NONE" raises IOException, so callers can tell broken sessions from unusable ones.
     */
    public static HandshakeInfo getHandshake(SSLSession session) throws IOException {
        Certificate[] peerCertificates;
        List list;
        List emptyList = Lists.EMPTY;
        String cipherSuite = session.getCipherSuite();
        if (cipherSuite == null) {
            throw new IllegalStateException("cipherSuite == null");
        }
        int hashCode = cipherSuite.hashCode();
        // The hash comparison is a cheap filter; equals is evaluated only when the hash matches
        // one of the two null suite names.
        if (hashCode != 1019404634 ? hashCode == 1208658923 && cipherSuite.equals("SSL_NULL_WITH_NULL_NULL") : cipherSuite.equals("TLS_NULL_WITH_NULL_NULL")) {
            throw new IOException("cipherSuite == ".concat(cipherSuite));
        }
        CipherSuiteInfo suite = CipherSuiteInfo.Companion.forJavaName(cipherSuite);
        String protocol = session.getProtocol();
        if (protocol == null) {
            throw new IllegalStateException("tlsVersion == null");
        }
        if ("NONE".equals(protocol)) {
            throw new IOException("tlsVersion == NONE");
        }
        TlsProtocol tlsVersion = TlsVersions.forJavaName(protocol);
        try {
            // An unverified peer yields an empty peer list instead of an exception.
            peerCertificates = session.getPeerCertificates();
        } catch (SSLPeerUnverifiedException ignored) {
            peerCertificates = null;
        }
        if (peerCertificates != null) {
            // The certificate arrays are copied before wrapping, so the lists returned do not
            // alias arrays held by the session.
            list = ListUtils.immutableListOf(Arrays.copyOf(peerCertificates, peerCertificates.length));
        } else {
            list = emptyList;
        }
        Certificate[] localCertificates = session.getLocalCertificates();
        return new HandshakeInfo(tlsVersion, suite, localCertificates != null ? ListUtils.immutableListOf(Arrays.copyOf(localCertificates, localCertificates.length)) : emptyList, new ListSupplier(1, list));
    }

    /**
     * Returns null when the resolver gives no cursor or the cursor has no rows. Each column is
     * optional: a missing column (index below zero) or a null cell leaves that field null.
     */
    public static FileSource getFileSource(ContentResolver contentResolver, Uri uri) {
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        Cursor query = contentResolver.query(uri, null, null, null, null);
        if (query == null) {
            return null;
        }
        FileSource fileSource = null;
        try {
            if (query.moveToFirst()) {
                int columnIndex = query.getColumnIndex("_display_name");
                String name = (columnIndex < 0 || query.isNull(columnIndex)) ? null : query.getString(columnIndex);
                // When the provider has no display name, the text after the last '/' of the URI's
                // last path segment is used, and a blank result becomes null.
                if (name == null) {
                    String lastPathSegment = uri.getLastPathSegment();
                    if (lastPathSegment == null) {
                        name = null;
                    } else {
                        name = StringHelpers.substringAfterLast(lastPathSegment, '/');
                        if (StringHelpers.isBlank(name)) {
                            name = null;
                        }
                    }
                }
                int columnIndex2 = query.getColumnIndex("_size");
                Long valueOf = (columnIndex2 < 0 || query.isNull(columnIndex2)) ? null : Long.valueOf(query.getLong(columnIndex2));
                int columnIndex3 = query.getColumnIndex("mime_type");
                String string = (columnIndex3 < 0 || query.isNull(columnIndex3)) ? null : query.getString(columnIndex3);
                int columnIndex4 = query.getColumnIndex("last_modified");
                fileSource = new FileSource(uri, name, valueOf, string, (columnIndex4 < 0 || query.isNull(columnIndex4)) ? null : Long.valueOf(query.getLong(columnIndex4)));
                Log.d("FileUtils", "File source is " + fileSource);
            }
        } catch (Throwable th) {
            // Rethrows the original error while closeFinally closes the cursor with it, so the
            // close after this block runs only on success.
            try {
                throw th;
            } finally {
                Closeables.closeFinally(query, th);
            }
        }
        query.close();
        return fileSource;
    }

    /**
     * Example: a window position of (100, 300) with a visible frame whose top is 80 and left is 0
     * gives (100, 220).
     */
    public static final Point getViewLocation(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        return new Point(location[0] - rect.left, location[1] - rect.top);
    }

    /**
     * Caches one wrapper per RefHolder; it is reused only while it wraps a database equal to the
     * argument, otherwise a new wrapper replaces the cached one.
     */
    public static WrappedDatabase getDatabaseHolder(RefHolder refHolder, SQLiteDatabase sqLiteDatabase) {
        Intrinsics.checkNotNullParameter(refHolder, "refHolder");
        WrappedDatabase wrappedDatabase = (WrappedDatabase) refHolder.wrappedDatabase;
        if (wrappedDatabase != null && wrappedDatabase.database.equals(sqLiteDatabase)) {
            return wrappedDatabase;
        }
        WrappedDatabase newDatabase = new WrappedDatabase(sqLiteDatabase);
        refHolder.wrappedDatabase = newDatabase;
        return newDatabase;
    }

    /**
     * Returns false when the pattern would run past the array end, e.g. offset 2 with a 3-byte
     * pattern in a 4-byte array (5 > 4). An empty pattern makes the span 0..-1 empty and returns
     * true.
     */
    public static final boolean matchesAt(int offset, byte[] byteArray, byte[] pattern) {
        Intrinsics.checkNotNullParameter(byteArray, "byteArray");
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        if (pattern.length + offset > byteArray.length) {
            return false;
        }
        IntSteps indices = new IntSpan(0, pattern.length - 1, 1);
        if ((indices instanceof Collection) && ((Collection) indices).isEmpty()) {
            return true;
        }
        IntStepIterator it = (IntStepIterator) indices.iterator();
        while (it.hasNext) {
            int index = it.nextInt();
            if (byteArray[offset + index] != pattern[index]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Collections.singletonList gives a fixed-size list, so callers cannot add or remove elements.
     */
    public static List singletonListOf(Object element) {
        List singletonList = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(...)");
        return singletonList;
    }

    public static final boolean startsWith(byte[] byteArray, byte[] pattern) {
        Intrinsics.checkNotNullParameter(byteArray, "byteArray");
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        return matchesAt(0, byteArray, pattern);
    }

    public static final String stripFileScheme(String path0) {
        if (!StringMatchers.startsWith(path0, "file://", false)) {
            return path0;
        }
        String path = Uri.parse(path0).getPath();
        if (!(path != null ? path.length() > 0 : false)) {
            path = null;
        }
        if (path == null) {
            return StringHelpers.removePrefix(path0, "file://");
        }
        return path;
    }

    public void onAuthResult(androidx.biometric.q_2 result) {
    }

    public abstract boolean isActive();

    public abstract void onFailure(Throwable throwable);

    public abstract void onResult(ResultData result);

    public CoreUtils() {
    }
}
