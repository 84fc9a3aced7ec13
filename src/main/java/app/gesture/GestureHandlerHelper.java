package app.gesture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.HardwareBuffer;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.L_2;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.UiThreadUtil;
import com.horcrux.svg.Q_2;
import com.horcrux.svg.SVGLength$UnitType;
import com.margelo.nitro.image.PixelFormat;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.ByteOrder;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okio.Buffer;

public final class GestureHandlerHelper extends Object {
    /**
     * Set only inside the synchronized loadNativeLibrary, and only after loadLibrary returns, so a
     * failed load leaves it false and a later call retries.
     */
    public static boolean nativeLibraryLoaded;
    public static http.HttpClient httpClient;
    /**
     * Selects the branch in getHandlerClass, createDelegate and updateHandlerConfig; those three
     * switches must agree on which number means which handler.
     */
    public final int handlerType;

    public GestureHandlerHelper(int handlerType) {
        this.handlerType = handlerType;
    }

    /**
     * XORs every byte the cursor can reach with the key, repeated cyclically, writing straight
     * into the buffer's segment arrays. The key position carries over across segments: with a
     * 3-byte key and segments of 2 and 4 bytes, the second segment starts at key index 2. An empty
     * key makes the modulo divide by zero as soon as any byte is visited.
     */
    public static void xorWithKey(Buffer.UnsafeCursor cursor, byte[] key) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        Intrinsics.checkNotNullParameter(key, "key");
        int keyLength = key.length;
        int i = 0;

        long nextOffset;
        // Each pass handles the segment the cursor currently exposes, then seeks to the byte just
        // past it; the loop ends when seek returns -1 at the end of the buffer.
        do {
            byte[] data = cursor.data;
            int start = cursor.start;
            int end = cursor.end;
            // An unpositioned cursor exposes no data array, so the first pass only computes where
            // to seek.
            if (data != null) {
                while (start < end) {
                    int index = i % keyLength;
                    data[start] ^= key[index];
                    start++;
                    // Storing index + 1 rather than i + 1 keeps i between 1 and keyLength, so the
                    // counter cannot overflow on very large buffers.
                    i = index + 1;
                }
            }

            long currentOffset = cursor.offset;
            Buffer buffer = cursor.buffer;
            Intrinsics.checkNotNull(buffer);
            // Reached only when the cursor already sits at the buffer's end on entry; normal
            // termination happens through seek returning -1 below.
            if (currentOffset == buffer.size()) {
                throw new IllegalStateException("no more bytes");
            }

            nextOffset = cursor.offset;
            // Offset -1 means the cursor is not positioned yet, so the first seek goes to 0; an
            // empty buffer then returns -1 and the loop exits without touching anything.
            if (nextOffset == -1L) {
                nextOffset = 0L;
            } else {
                nextOffset += (long)(cursor.end - cursor.start);
            }
        } while (cursor.seek(nextOffset) != -1);
    }

    /**
     * True only when every bit of flag is set in value; for example, value 6 with flag 2 gives
     * true, but value 6 with flag 3 gives false. A flag of 0 is always true.
     */
    public static final boolean hasFlag(int value, int flag) {
        return (value & flag) == flag;
    }

    /**
     * Builds a new client on each call with zero connect, read and write timeouts, a fresh cookie
     * container and a disk cache in the "http-cache" folder under the app's cache directory. It
     * does not assign the static httpClient field.
     */
    public static final http.HttpClient createHttpClient(Context context) {
        http.HttpClientBuilder builder = new http.HttpClientBuilder();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.connectTimeout(0L, unit);
        builder.readTimeoutMillis = httputil.HttpUtil.toTimeoutMillis(0L, unit);
        builder.writeTimeout(0L, unit);
        builder.cookieJar = new cookies.CookieJarContainer();
        builder.cache = new http.HttpCache(new File(context.getCacheDir(), "http-cache"), 10485760);
        return new http.HttpClient(builder);
    }

    /**
     * Wraps the exception as a Kotlin Result.Failure; rethrowIfFailed below is the matching
     * unwrap.
     */
    public static final Result.Failure wrapThrowable(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Result.Failure(exception);
    }

    /**
     * Decodes two hex digits per byte, accepting both upper and lower case. For example, "0aFF"
     * gives bytes 10 and -1, because 15 * 16 + 15 = 255 wraps to -1 when cast to byte. Odd-length
     * or non-hex input throws IllegalArgumentException, and an empty string gives an empty array.
     */
    public static byte[] hexToBytes(String hex) {
        final var len = hex.length();
        if (len % 2 == 0) {
            final byte[] out = new byte[len / 2];
            for (int i = 0; i < out.length; ++i) {
                int index = i * 2;
                int high = Character.digit(hex.charAt(index), 16);
                int low = Character.digit(hex.charAt(index + 1), 16);
                // Character.digit returns -1 for any character that is not a base-16 digit, which
                // is what rejects inputs such as "0g".
                if (high == -1 || low == -1) {
                    throw new IllegalArgumentException("input is not hexadecimal");
                }

                out[i] = (byte)(high * 16 + low);
            }

            return out;
        } else {
            throw new IllegalArgumentException("Expected a string of even length");
        }
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 255 turns the signed byte into 0..255 first; byte -1 becomes 255, which
            // writes "ff" instead of indexing with a negative number.
            int low = b & 255;
            sb.append("0123456789abcdef".charAt(low / 16));
            sb.append("0123456789abcdef".charAt(low % 16));
        }
        return sb.toString();
    }

    /**
     * Synchronized so concurrent first callers load the library only once; the check and the
     * assignment both happen under the class lock.
     */
    public static synchronized void loadNativeLibrary() {
        if (!nativeLibraryLoaded) {
            loader.LibraryLoader.loadLibrary("native-imagetranscoder");
            nativeLibraryLoaded = true;
        }
    }

    /**
     * Converts an SVG length to pixels from its unit and numeric value, returning 0 for null.
     * Percentages are taken of relative and ignore scale; every other unit is multiplied by its
     * factor and then by scale. For example, 2 EMS with fontSize 16 and scale 2 gives 2 * 16 * 2 =
     * 64.
     */
    public static double svgLengthToPixels(Q_2 length, double relative, double scale, double fontSize) {
        if (length == null) {
            return 0.0;
        }
        SVGLength$UnitType unit = length.b;
        double value = length.a;
        double pixels;
        switch (unit) {
            case NUMBER:
            case PX:
                value *= 1.0;
                pixels = value * scale;
                break;
            case PERCENTAGE:
                pixels = value / 100.0 * relative;
                break;
            case EMS:
                value *= fontSize;
                pixels = value * scale;
                break;
            case EXS:
                // An ex is taken as half the font size here, so 4 EXS with fontSize 16 and scale 1
                // gives 32.
                value *= fontSize / 2.0;
                pixels = value * scale;
                break;
            case CM:
                value *= 35.43307;
                pixels = value * scale;
                break;
            case MM:
                value *= 3.543307;
                pixels = value * scale;
                break;
            case IN:
                value *= 90.0;
                pixels = value * scale;
                break;
            case PT:
                value *= 1.25;
                pixels = value * scale;
                break;
            case PC:
                value *= 15.0;
                pixels = value * scale;
                break;
            // Any unit not listed is treated like a plain number, with no unit factor applied.
            default:
                pixels = value * scale;
                break;
        }
        // Adding 0.0 turns a negative-zero result into positive zero, and leaves every other value
        // unchanged.
        return pixels + 0.0;
    }

    /**
     * Parses a CSS-style length string into pixels. Empty or "normal" gives 0, and a trailing %
     * gives a fraction of relative without scale. Otherwise a known two-letter suffix picks a
     * factor, the number before it is multiplied by that factor, and the result is multiplied by
     * scale. For example, "12.5pt" with scale 2 gives 12.5 * 1.25 * 2 = 31.25.
     */
    public static double parseLength(String length, double relative, double scale, double fontSize) {
        String trimmed = length.trim();
        int stringLength = trimmed.length();
        int lastIndex = stringLength - 1;
        if (stringLength != 0 && !trimmed.equals("normal")) {
            // 37 is '%'
            if (trimmed.codePointAt(lastIndex) == 37) {
                return Double.valueOf(trimmed.substring(0, lastIndex)) / 100.0 * relative;
            }
            int unitStart = stringLength - 2;
            double value;
            // Strings of two characters or fewer have no room for a number and a suffix, so they
            // are parsed whole; a bare unit such as "em" therefore reaches Double.valueOf and
            // throws NumberFormatException.
            if (unitStart > 0) {
                String unit = trimmed.substring(unitStart);
                int unitIndex = -1;
                // The suffix is first mapped to an index, and the second switch maps that index to
                // a factor and shortens the numeric part. The indexes are not in suffix order, so
                // both switches must be edited together.
                switch (unit) {
                    case "cm":
                        unitIndex = 0;
                        break;
                    case "em":
                        unitIndex = 1;
                        break;
                    case "ex":
                        unitIndex = 7;
                        break;
                    case "in":
                        unitIndex = 2;
                        break;
                    case "mm":
                        unitIndex = 3;
                        break;
                    case "pc":
                        unitIndex = 4;
                        break;
                    case "pt":
                        unitIndex = 5;
                        break;
                    case "px":
                        unitIndex = 6;
                        break;
                    default:
                        break;
                }
                // Starts as the font size, which is the factor for "em"
                double unitScale = fontSize;
                // An unknown suffix leaves unitIndex at -1 and falls to the default branch, which
                // keeps the full length. For example, "123" looks at "23", finds no match and
                // parses all of "123" with factor 1.
                switch (unitIndex) {
                    case 0:
                        unitScale = 35.43307;
                        stringLength = unitStart;
                        break;
                    case 1:
                        stringLength = unitStart;
                        break;
                    case 2:
                        unitScale = 90.0;
                        stringLength = unitStart;
                        break;
                    case 3:
                        unitScale = 3.543307;
                        stringLength = unitStart;
                        break;
                    case 4:
                        unitScale = 15.0;
                        stringLength = unitStart;
                        break;
                    case 5:
                        unitScale = 1.25;
                        stringLength = unitStart;
                        break;
                    case 7:
                        unitScale = fontSize / 2.0;
                        stringLength = unitStart;
                        break;
                    // No break here, so "px" drops the suffix and then takes the default factor of
                    // 1.
                    case 6:
                        stringLength = unitStart;
                    default:
                        unitScale = 1.0;
                        break;
                }
                value = Double.valueOf(trimmed.substring(0, stringLength)) * unitScale;
            } else {
                value = Double.valueOf(trimmed);
            }
            return value * scale;
        }
        return 0.0;
    }

    /**
     * Inflates the label layout with no parent, puts the text into its label TextView, makes the
     * label focusable and returns the inflated root, not the TextView. It throws if the layout has
     * no view with the label id.
     */
    public static View inflateLabel(activity.CompatActivity context, String text) {
        View overlayView =
                LayoutInflater.from(context).inflate(R.layout.a11y_label, /* root= */ null);
        Intrinsics.checkNotNullExpressionValue(overlayView, "inflate(...)");

        View labelView = overlayView.findViewById(R.id.label);
        Objects.requireNonNull(labelView);
        TextView label = (TextView) labelView;
        label.setText(text);
        label.setFocusable(true);
        // On API 28 and above the label is passed to a_2.u and no delegate is attached; on older
        // versions a new LabelAccessibilityDelegate for the label is handed to L_2.k instead.
        if (Build.VERSION.SDK_INT >= 28) {
            com.facebook.react.uimanager.a_2.u(label);
            return overlayView;
        }
        L_2.k(label, new accessibility.LabelAccessibilityDelegate(label));

        return overlayView;
    }

    /**
     * Maps a bitmap's config to the image library's PixelFormat. A null config, HARDWARE below API
     * 31, an unlisted HardwareBuffer format and every other Bitmap.Config all end as UNKNOWN.
     */
    public static final PixelFormat toPixelFormat(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "<this>");
        Bitmap.Config config = bitmap.getConfig();
        if (config == null) {
            return PixelFormat.UNKNOWN;
        } else {
            // Each "break label81" jumps past the switch to the shared UNKNOWN return at the end.
            label81: {
                switch (config) {
                    case HARDWARE:
                        // Reading the hardware buffer format is limited to API 31 and above here;
                        // older hardware bitmaps fall through to UNKNOWN.
                        if (Build.VERSION.SDK_INT >= 31) {
                            int format = bitmap.getHardwareBuffer().getFormat();
                            if (format != HardwareBuffer.RGBA_8888) {
                                if (format != HardwareBuffer.RGBX_8888) {
                                    if (format != HardwareBuffer.RGB_888) {
                                        break label81;
                                    }

                                    return PixelFormat.RGB;
                                }

                                return PixelFormat.RGBX;
                            }

                            return PixelFormat.RGBA;
                        }
                        break label81;
                    case ARGB_8888:
                        // The same ARGB_8888 config is reported as BGRA or ARGB depending only on
                        // the device's native byte order.
                        if (Intrinsics.areEqual(ByteOrder.nativeOrder(), ByteOrder.LITTLE_ENDIAN)) {
                            return PixelFormat.BGRA;
                        }

                        return PixelFormat.ARGB;
                }
            }

            return PixelFormat.UNKNOWN;
        }
    }

    /**
     * Returns the last value of the progression from start toward end in steps of step. With a
     * positive step it is the largest value not above end that is reachable from start, for
     * example 0, 10, 3 gives 9. With a negative step it is the smallest value not below end, for
     * example 10, 0, -3 gives 1. If the range is empty it returns end, and a zero step throws.
     */
    public static final int roundToStep(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                int endMod = end % step;
                // Java's % can be negative for negative operands, so adding step maps each
                // remainder into 0..step-1 before they are compared; for example, -7 % 3 is -1,
                // which becomes 2.
                int endRemainder = endMod < 0 ? endMod + step : endMod;
                int startMod = start % step;
                // This is how far end lies past the nearest reachable value. In the 0, 10, 3 case
                // the remainders are 1 and 0, so the difference 1 is subtracted from 10.
                int difference = (endRemainder - (startMod < 0 ? startMod + step : startMod)) % step;
                return end - (difference < 0 ? difference + step : difference);
            }
        } else {
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }

            if (start > end) {
                int negatedStep = -step;
                int startMod = start % negatedStep;
                int startRemainder = startMod < 0 ? startMod + negatedStep : startMod;
                int endMod = end % negatedStep;
                // The mirror case uses the positive step size and adds the gap to end. For 10, 0,
                // -3 the remainders are 1 and 0, giving 0 + 1 = 1.
                int difference = (startRemainder - (endMod < 0 ? endMod + negatedStep : endMod)) % negatedStep;
                return (difference < 0 ? difference + negatedStep : difference) + end;
            }
        }

        return end;
    }

    /**
     * Maps a single-bit type from 1 to 512 to its bit position from 0 to 9; for example, 32 gives
     * 5. Combined bits such as 3, as well as zero and larger values, throw
     * IllegalArgumentException.
     */
    public static int typeToIndex(int type) {
        switch (type) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 4:
                return 2;
            case 8:
                return 3;
            case 16:
                return 4;
            case 32:
                return 5;
            case 64:
                return 6;
            case 128:
                return 7;
            case 256:
                return 8;
            case 512:
                return 9;
            default:
                throw new IllegalArgumentException(autofill.AutofillHelpers.concatInt(type, "type needs to be >= FIRST and <= LAST, type="));
        }
    }

    /**
     * True only for "topPointerLeave", "topPointerUp" and "topPointerOut"; null and every other
     * name give false.
     */
    public static boolean isTopPointerEvent(String eventName) {
        if (eventName != null) {
            // The switch on hashCode narrows the choice cheaply, and equals confirms the name, so
            // a different string that happens to share a hash still returns false.
            switch (eventName.hashCode()) {
                case -1780335505:
                    if (eventName.equals("topPointerLeave")) {
                        return true;
                    }
                    return false;
                case -1065042973:
                    if (eventName.equals("topPointerUp")) {
                        return true;
                    }
                    return false;
                case 1343400710:
                    if (eventName.equals("topPointerOut")) {
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }
        return false;
    }

    /**
     * Returns true for a null view and for event types whose ordinal is 0 to 5, 12 or 13, whatever
     * the view has set. For any other type the view must carry an Integer tag under the
     * pointer-events interceptor id with bit number ordinal set; for example, ordinal 7 needs mask
     * & 128. A missing or non-Integer tag gives false.
     */
    public static final boolean hasEventTypeMask(
            View view, pointer.PointerEventType eventType) {
        if (view != null) {
            int ordinal = eventType.ordinal();
            if (ordinal != 0 && ordinal != 1 && ordinal != 2 && ordinal != 3 && ordinal != 4 && ordinal != 5
                    && ordinal != 12 && ordinal != 13) {
                Object tag = view.getTag(R.id.pointer_events_interceptor_tag);
                Integer mask;
                if (tag instanceof Integer) {
                    mask = (Integer) tag;
                } else {
                    mask = null;
                }
                if (mask == null || (mask.intValue() & 1 << eventType.ordinal()) == 0) {
                    return false;
                }
            }
        }
        return true;
    }

    public static http.CachePolicy parseCacheControl(http.HeaderList requestHeaders) {
        int size = requestHeaders.size();
        int canUseHeaderValue = 1;
        String headerValue = null;
        boolean noCache = false;
        boolean noStore = false;
        int maxAgeSeconds = -1;
        int sMaxAgeSeconds = -1;
        boolean isPrivate = false;
        boolean isPublic = false;
        boolean mustRevalidate = false;
        int maxStaleSeconds = -1;
        int minFreshSeconds = -1;
        boolean onlyIfCached = false;
        boolean noTransform = false;
        boolean immutable = false;
        // For each header, the name decides whether to skip it; a matching header's value is then
        // split into directives.
        for (int h = 0; h < size; h++) {
            String field = requestHeaders.name(h);
            String value = requestHeaders.value(h);
            if (StringsKt.equals(field, "Cache-Control", true)) {
                if (headerValue == null) {
                    headerValue = value;
                } else {
                    canUseHeaderValue = 0;
                }
            } else if (!StringsKt.equals(field, "Pragma", true)) {
                continue;
            } else {
                canUseHeaderValue = 0;
            }
            int pos = 0;
            // Each pass reads one directive and, when it is followed by '=', its parameter. For
            // example, "max-age=60, no-cache" yields max-age with "60", then an empty directive
            // from the comma, then "no-cache".
            while (pos < value.length()) {
                int valueLength = value.length();
                int tokenEnd = pos;
                while (true) {
                    if (tokenEnd >= valueLength) {
                        tokenEnd = value.length();
                        break;
                    } else if (StringsKt.contains("=,;", value.charAt(tokenEnd), false)) {
                        break;
                    } else {
                        tokenEnd++;
                    }
                }
                String directive = value.substring(pos, tokenEnd);
                Intrinsics.checkNotNullExpressionValue(directive, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                String trimmedDirective = StringsKt.trim(directive).toString();
                String parameter;
                // Only an '=' delimiter introduces a parameter; reaching the end of the value, a
                // comma or a semicolon means the directive stands alone.
                if (tokenEnd != value.length() && value.charAt(tokenEnd) != ',' && value.charAt(tokenEnd) != ';') {
                    int parameterStart = tokenEnd + 1;
                    byte[] emptyBytes = httputil.HttpUtil.emptyBytes;
                    int parameterEnd = value.length();
                    while (true) {
                        if (parameterStart >= parameterEnd) {
                            parameterStart = value.length();
                            break;
                        }
                        char c = value.charAt(parameterStart);
                        if (c != ' ' && c != '\t') {
                            break;
                        }
                        parameterStart++;
                    }
                    // A quoted parameter runs to the next double quote and may contain commas; pos
                    // resumes just after the closing quote.
                    if (parameterStart < value.length() && value.charAt(parameterStart) == '\"') {
                        parameterStart++;
                        int quoteEnd = StringsKt.indexOf(value, '\"', parameterStart, false);
                        parameter = value.substring(parameterStart, quoteEnd);
                        Intrinsics.checkNotNullExpressionValue(parameter, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                        pos = quoteEnd + 1;
                    } else {
                        // An unquoted parameter runs to the next comma or semicolon and is
                        // trimmed, so "max-age = 60 ;" gives "60".
                        parameterEnd = value.length();
                        pos = parameterStart;
                        while (true) {
                            if (pos >= parameterEnd) {
                                pos = value.length();
                                break;
                            }
                            if (StringsKt.contains(",;", value.charAt(pos), false)) {
                                break;
                            }
                            pos++;
                        }
                        String unquoted = value.substring(parameterStart, pos);
                        Intrinsics.checkNotNullExpressionValue(unquoted, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                        parameter = StringsKt.trim(unquoted).toString();
                    }
                } else {
                    // Stepping one past the delimiter can put pos beyond the string when the
                    // directive ended the value; the outer loop condition then stops.
                    pos = tokenEnd + 1;
                    parameter = null;
                }
                if ("no-cache".equalsIgnoreCase(trimmedDirective)) {
                    noCache = true;
                } else if ("no-store".equalsIgnoreCase(trimmedDirective)) {
                    noStore = true;
                } else if ("max-age".equalsIgnoreCase(trimmedDirective)) {
                    maxAgeSeconds = httputil.HttpUtil.parseSeconds(-1, parameter);
                } else if ("s-maxage".equalsIgnoreCase(trimmedDirective)) {
                    sMaxAgeSeconds = httputil.HttpUtil.parseSeconds(-1, parameter);
                } else if ("private".equalsIgnoreCase(trimmedDirective)) {
                    isPrivate = true;
                } else if ("public".equalsIgnoreCase(trimmedDirective)) {
                    isPublic = true;
                } else if ("must-revalidate".equalsIgnoreCase(trimmedDirective)) {
                    mustRevalidate = true;
                } else if ("max-stale".equalsIgnoreCase(trimmedDirective)) {
                    // max-stale passes Integer.MAX_VALUE as the first argument to parseSeconds,
                    // where the other numeric directives pass -1.
                    maxStaleSeconds = httputil.HttpUtil.parseSeconds(Integer.MAX_VALUE, parameter);
                } else if ("min-fresh".equalsIgnoreCase(trimmedDirective)) {
                    minFreshSeconds = httputil.HttpUtil.parseSeconds(-1, parameter);
                } else if ("only-if-cached".equalsIgnoreCase(trimmedDirective)) {
                    onlyIfCached = true;
                } else if ("no-transform".equalsIgnoreCase(trimmedDirective)) {
                    noTransform = true;
                } else if ("immutable".equalsIgnoreCase(trimmedDirective)) {
                    immutable = true;
                }
            }
        }
        if (canUseHeaderValue == 0) {
            headerValue = null;
        }
        return new http.CachePolicy(noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate, maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable, headerValue);
    }

    /**
     * Returns right unchanged when left is the empty context; otherwise it folds each element of
     * left onto right with FoldOperation(5) and returns what the fold produces.
     */
    public static coroutines.ExecutionContext combineContext(coroutines.ExecutionContext right, coroutines.ExecutionContext left) {
        Intrinsics.checkNotNullParameter(left, "context");
        if (left == coroutines.EmptyContext.INSTANCE) {
            return right;
        } else {
            return (coroutines.ExecutionContext) left.fold(right, new functions.FoldOperation(5));
        }
    }

    /**
     * Reads the reader to its end in chunks of 8192 chars and returns the accumulated text, which
     * is "" for an empty reader. The reader is left open, and any IOException from read
     * propagates.
     */
    public static final String readFully(BufferedReader reader) throws IOException {
        StringWriter writer = new StringWriter();
        char[] chunk = new char[8192];
        int numRead = reader.read(chunk);
        while (numRead >= 0) {
            writer.write(chunk, 0, numRead);
            numRead = reader.read(chunk);
        }
        String string = writer.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    /**
     * Uses strict comparisons, so rectangles that only share an edge do not count. For example,
     * left/right 0..10 and 10..20 gives false, and an empty rectangle never intersects anything.
     */
    public static final boolean rectsIntersect(Rect rect, Rect other) {
        Intrinsics.checkNotNullParameter(rect, "rect1");
        Intrinsics.checkNotNullParameter(other, "rect2");
        return rect.top < other.bottom && other.top < rect.bottom && rect.left < other.right && other.left < rect.right;
    }

    /**
     * Rethrows the exception held by a Result.Failure, even a checked one, and returns quietly for
     * any other object, including a successful value or null.
     */
    public static final void rethrowIfFailed(Object obj) {
        if (obj instanceof Result.Failure) {
            // sneakyThrow never returns; it is written as the thrown expression only to satisfy
            // the compiler.
            throw sneakyThrow(((Result.Failure) obj).exception);
        }
    }

    /**
     * Divides by the current display density and passes NaN through; for example, 10 px at density
     * 2 gives 5 dp.
     */
    public static final float pxToDp(float f) {
        if (Float.isNaN(f)) {
            return Float.NaN;
        }
        return f / display.ScreenMetrics.getMetrics().density;
    }

    /**
     * Copies a six-element affine matrix into svgMatrix, which must hold at least six floats,
     * scaling the two translation terms by density. For example, input [1,0,0,1,10,20] with
     * density 2 gives [1,0,20,0,1,40]. Any other length is returned without writing to svgMatrix,
     * so a caller can check for 6.
     */
    public static int readMatrix(
            ReadableArray matrix, float[] svgMatrix, float density) {
        int length = matrix.size();
        if (length != 6) {
            return length;
        }
        // Transpose to column major
        svgMatrix[0] = (float) matrix.getDouble(0);
        svgMatrix[1] = (float) matrix.getDouble(2);
        svgMatrix[2] = (float) matrix.getDouble(4) * density;
        svgMatrix[3] = (float) matrix.getDouble(1);
        svgMatrix[4] = (float) matrix.getDouble(3);
        svgMatrix[5] = (float) matrix.getDouble(5) * density;
        return 6;
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the value is scaled by the current display
     * density; NaN passes through.
     */
    public static final float dpToPx(float value) {
        if (Float.isNaN(value)) {
            return Float.NaN;
        }
        return TypedValue.applyDimension(1, value, display.ScreenMetrics.getMetrics());
    }

    public static final float spToPx(double value) {
        // Passing NaN as the cap disables clamping, since NaN >= 1.0F is false.
        return spToPxClamped((float) value, Float.NaN);
    }

    /**
     * Converts sp to px with TypedValue unit 2, COMPLEX_UNIT_SP, which follows the user's font
     * size setting. A maxFontScale of 1 or more caps the result at value * density * maxFontScale.
     * For example, with value 10 and density 2, a scaled result of 40 and a cap of 1.5 return 30.
     */
    public static final float spToPxClamped(float value, float maxFontScale) {
        if (Float.isNaN(value)) {
            return Float.NaN;
        }
        DisplayMetrics metrics = display.ScreenMetrics.getMetrics();
        float scaled = TypedValue.applyDimension(2, value, metrics);
        if (maxFontScale >= 1.0F) {
            return Math.min(scaled, value * metrics.density * maxFontScale);
        }
        return scaled;
    }

    /**
     * Copies only the keys present in config onto the handler, leaving absent ones untouched.
     * Every hitSlop value is converted from dp to px.
     */
    public final void applyCommonConfig(BaseGestureHandler handler,
                                        ReadableMap config) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(config, "config");
        if (config.hasKey("shouldCancelWhenOutside")) {
            handler.shouldCancelWhenOutside = config.getBoolean("shouldCancelWhenOutside");
        }
        if (config.hasKey("enabled")) {
            boolean enabled = config.getBoolean("enabled");
            // The update task is queued only when the handler is attached to a view and the
            // enabled state actually changes; the field itself is assigned either way.
            if (handler.view != null && handler.isEnabled != enabled) {
                UiThreadUtil.runOnUiThread(new HandlerUpdateTask(0, handler));
            }
            handler.isEnabled = enabled;
        }
        if (config.hasKey("hitSlop")) {
            // A single number sets all four sides to the same slop and leaves width and height as
            // NaN.
            if (config.getType("hitSlop") == ReadableType.Number) {
                float value = dpToPx((float) config.getDouble("hitSlop"));
                handler.setHitSlop(value, value, value, value, Float.NaN, Float.NaN);
            } else {
                ReadableMap hitSlop = config.getMap("hitSlop");
                Intrinsics.checkNotNull(hitSlop);
                boolean hasHorizontal = hitSlop.hasKey("horizontal");
                float slopHeight = Float.NaN;
                float slopHorizontal = hasHorizontal ? dpToPx((float) hitSlop.getDouble("horizontal")) : Float.NaN;
                float slopVertical = hitSlop.hasKey("vertical") ? dpToPx((float) hitSlop.getDouble("vertical")) : Float.NaN;
                // A specific side overrides the horizontal or vertical value, and anything not
                // given stays NaN. For example, {horizontal: 10, left: 4} gives left 4 dp, right
                // 10 dp, and NaN for top and bottom.
                float slopLeft = hitSlop.hasKey("left")
                        ? dpToPx((float) hitSlop.getDouble("left"))
                        : slopHorizontal;
                float slopTop = hitSlop.hasKey("top")
                        ? dpToPx((float) hitSlop.getDouble("top"))
                        : slopVertical;
                float slopRight = hitSlop.hasKey("right")
                        ? dpToPx((float) hitSlop.getDouble("right"))
                        : slopHorizontal;
                float slopBottom = hitSlop.hasKey("bottom")
                        ? dpToPx((float) hitSlop.getDouble("bottom"))
                        : slopVertical;
                float slopWidth = hitSlop.hasKey("width")
                        ? dpToPx((float) hitSlop.getDouble("width"))
                        : Float.NaN;
                if (hitSlop.hasKey("height")) {
                    slopHeight = dpToPx((float) hitSlop.getDouble("height"));
                }
                handler.setHitSlop(slopLeft, slopTop, slopRight, slopBottom, slopWidth, slopHeight);
            }
        }
        if (config.hasKey("needsPointerData")) {
            handler.needsPointerData = config.getBoolean("needsPointerData");
        }
        if (config.hasKey("dispatchesAnimatedEvents")) {
            handler.dispatchesAnimatedEvents = config.getBoolean("dispatchesAnimatedEvents");
        }
        if (config.hasKey("dispatchesReanimatedEvents")) {
            handler.dispatchesReanimatedEvents = config.getBoolean("dispatchesReanimatedEvents");
        }
        if (config.hasKey("manualActivation")) {
            handler.manualActivation = config.getBoolean("manualActivation");
        }
        if (config.hasKey("mouseButton")) {
            handler.mouseButton = config.getInt("mouseButton");
        }
        if (config.hasKey("testID")) {
            handler.testId = config.getString("testID");
        }
        if (config.hasKey("cancelsJSResponder")) {
            handler.cancelsJSResponder = config.getBoolean("cancelsJSResponder");
        }
    }

    /**
     * Returns the event-data builder for this helper's handlerType, casting the handler to the
     * matching class; a handler of the wrong class throws ClassCastException. Types 6 and 7 share
     * TransformEventDataBuilder, and any number not listed, including 8, uses the tap builder.
     */
    public final events.EventDataBuilder createDelegate(
            BaseGestureHandler handler) {
        switch (handlerType) {
            case 1:
                return new events.ManualEventDataBuilder((ManualHandler) handler);
            case 2:
                return new events.LongPressEventDataBuilder((LongPressHandler) handler);
            case 3:
                return new events.HoverEventDataBuilder((HoverHandler) handler);
            case 4:
                return new events.NativeViewEventDataBuilder((NativeViewHandler) handler);
            case 5:
                return new events.PanEventDataBuilder((PanHandler) handler);
            case 6:
                return new events.TransformEventDataBuilder((Payload) handler);
            case 7:
                return new events.TransformEventDataBuilder((RotationHandler) handler);
            case 0:
                return new events.PositionEventDataBuilder((FlingHandler) handler);
            default:
                return new events.PositionEventDataBuilder((TapHandler) handler);
        }

    }

    /**
     * Must stay in step with createDelegate, which casts the handler to the same class for each
     * handlerType.
     */
    public final Class getHandlerClass() {
        switch (handlerType) {
            case 1:
                return ManualHandler.class;
            case 2:
                return LongPressHandler.class;
            case 3:
                return HoverHandler.class;
            case 4:
                return NativeViewHandler.class;
            case 5:
                return PanHandler.class;
            case 6:
                return Payload.class;
            case 7:
                return RotationHandler.class;
            case 0:
                return FlingHandler.class;
            default:
                return TapHandler.class;
        }
    }

    /**
     * Applies the common keys first and then the keys for this handlerType; types 1, 3, 6 and 7,
     * and any unlisted number, get only the common keys. Only type 8 reads the tap keys, even
     * though getHandlerClass maps every unlisted type to TapHandler. Distances and velocities are
     * converted from dp to px, while durations, counts and directions are stored as given.
     */
    public void updateHandlerConfig(BaseGestureHandler handler, ReadableMap config) {
        switch (handlerType) {
            case 0: {
                FlingHandler flingHandler = (FlingHandler) handler;
                applyCommonConfig(flingHandler, config);
                if (config.hasKey("numberOfPointers")) {
                    flingHandler.requiredPointerCount = config.getInt("numberOfPointers");
                }
                if (config.hasKey("direction")) {
                    flingHandler.direction = config.getInt("direction");
                    return;
                }
                return;
            }
            case 2: {
                LongPressHandler longPressHandler = (LongPressHandler) handler;
                applyCommonConfig(longPressHandler, config);
                if (config.hasKey("minDurationMs")) {
                    longPressHandler.minDurationMs = config.getInt("minDurationMs");
                }
                if (config.hasKey("maxDist")) {
                    longPressHandler.maxDist = dpToPx((float) config.getDouble("maxDist"));
                }
                if (config.hasKey("numberOfPointers")) {
                    longPressHandler.numberOfPointers = config.getInt("numberOfPointers");
                    return;
                }
                return;
            }
            case 4: {
                NativeViewHandler nativeViewHandler = (NativeViewHandler) handler;
                applyCommonConfig(nativeViewHandler, config);
                if (config.hasKey("shouldActivateOnStart")) {
                    nativeViewHandler.shouldActivateOnStart = config.getBoolean("shouldActivateOnStart");
                }
                if (config.hasKey("disallowInterruption")) {
                    nativeViewHandler.disallowInterruption = config.getBoolean("disallowInterruption");
                }
                if (config.hasKey("yieldsToContinuousGestures")) {
                    nativeViewHandler.yieldsToContinuousGestures = config.getBoolean("yieldsToContinuousGestures");
                    return;
                }
                return;
            }
            case 5: {
                PanHandler panHandler = (PanHandler) handler;
                applyCommonConfig(panHandler, config);
                // Records whether any activation offset, failure offset or velocity key was
                // supplied; this decides the minDist default below.
                boolean s = false;
                if (config.hasKey("activeOffsetXStart")) {
                    panHandler.activeOffsetXStart = dpToPx((float) config.getDouble("activeOffsetXStart"));
                    s = true;
                }
                if (config.hasKey("activeOffsetXEnd")) {
                    panHandler.activeOffsetXEnd = dpToPx((float) config.getDouble("activeOffsetXEnd"));
                    s = true;
                }
                if (config.hasKey("failOffsetXStart")) {
                    panHandler.failOffsetXStart = dpToPx((float) config.getDouble("failOffsetXStart"));
                    s = true;
                }
                if (config.hasKey("failOffsetXEnd")) {
                    panHandler.failOffsetXEnd = dpToPx((float) config.getDouble("failOffsetXEnd"));
                    s = true;
                }
                if (config.hasKey("activeOffsetYStart")) {
                    panHandler.activeOffsetYStart = dpToPx((float) config.getDouble("activeOffsetYStart"));
                    s = true;
                }
                if (config.hasKey("activeOffsetYEnd")) {
                    panHandler.activeOffsetYEnd = dpToPx((float) config.getDouble("activeOffsetYEnd"));
                    s = true;
                }
                if (config.hasKey("failOffsetYStart")) {
                    panHandler.failOffsetYStart = dpToPx((float) config.getDouble("failOffsetYStart"));
                    s = true;
                }
                if (config.hasKey("failOffsetYEnd")) {
                    panHandler.failOffsetYEnd = dpToPx((float) config.getDouble("failOffsetYEnd"));
                    s = true;
                }
                if (config.hasKey("minVelocity")) {
                    panHandler.minVelocity = dpToPx((float) config.getDouble("minVelocity"));
                    s = true;
                }
                if (config.hasKey("minVelocityX")) {
                    panHandler.minVelocityX = dpToPx((float) config.getDouble("minVelocityX"));
                    s = true;
                }
                if (config.hasKey("minVelocityY")) {
                    panHandler.minVelocityY = dpToPx((float) config.getDouble("minVelocityY"));
                    s = true;
                }
                // An explicit minDist always wins. Without one, setting any of the keys above
                // forces minDist to Float.MAX_VALUE, and otherwise the current value is kept.
                if (config.hasKey("minDist")) {
                    panHandler.minDist = dpToPx((float) config.getDouble("minDist"));
                } else if (s) {
                    panHandler.minDist = Float.MAX_VALUE;
                }
                if (config.hasKey("minPointers")) {
                    panHandler.minPointers = config.getInt("minPointers");
                }
                if (config.hasKey("maxPointers")) {
                    panHandler.maxPointers = config.getInt("maxPointers");
                }
                if (config.hasKey("avgTouches")) {
                    panHandler.averageTouches = config.getBoolean("avgTouches");
                }
                if (config.hasKey("activateAfterLongPress")) {
                    panHandler.activateAfterLongPress = config.getInt("activateAfterLongPress");
                    return;
                }
                return;
            }
            case 8: {
                TapHandler tapHandler = (TapHandler) handler;
                applyCommonConfig(tapHandler, config);
                if (config.hasKey("numberOfTaps")) {
                    tapHandler.numberOfTaps = config.getInt("numberOfTaps");
                }
                if (config.hasKey("maxDurationMs")) {
                    tapHandler.maxDurationMs = config.getInt("maxDurationMs");
                }
                if (config.hasKey("maxDelayMs")) {
                    tapHandler.maxDelayMs = config.getInt("maxDelayMs");
                }
                if (config.hasKey("maxDeltaX")) {
                    tapHandler.maxDeltaX = dpToPx((float) config.getDouble("maxDeltaX"));
                }
                if (config.hasKey("maxDeltaY")) {
                    tapHandler.maxDeltaY = dpToPx((float) config.getDouble("maxDeltaY"));
                }
                if (config.hasKey("maxDist")) {
                    tapHandler.maxDist = dpToPx((float) config.getDouble("maxDist"));
                }
                if (config.hasKey("minPointers")) {
                    tapHandler.minPointers = config.getInt("minPointers");
                    return;
                }
                return;
            }
            default:
                applyCommonConfig(handler, config);
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
