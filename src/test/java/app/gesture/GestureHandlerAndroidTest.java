/*
 * Tests GestureHandlerHelper's Android-facing statics and its per-type handler configuration under
 * Robolectric. setMetrics puts a DisplayMetrics with density 2.75 and scaled density 4.125 into
 * ScreenMetrics.metrics before each test, so every dp, sp and px value below is derived from D. A
 * helper is built with a handler type index, and getHandlerClass, createDelegate and
 * updateHandlerConfig all follow that index. applyCommonConfig reads the keys that every handler
 * shares. The array and map helpers at the end back ReadableArray and ReadableMap with a plain
 * array and a HashMap.
 */
package app.gesture;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.margelo.nitro.image.PixelFormat;

import java.io.File;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import activity.CompatActivity;
import display.ScreenMetrics;
import events.EventDataBuilder;
import http.HttpClient;
import pointer.PointerEventType;

@RunWith(RobolectricTestRunner.class)
public class GestureHandlerAndroidTest {
    /**
     * 2.75 is not a whole number, so a conversion that rounded anywhere would miss the 1e-4
     * tolerances.
     */
    private static final float D = 2.75f;

    @Before
    public void setMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.density = D;
        // 2.75 * 1.5 = 4.125, which spToPx uses below.
        metrics.scaledDensity = D * 1.5f;
        ScreenMetrics.metrics = metrics;
    }

    /**
     * Each call builds a new client with no timeouts (0 ms), its own cookie jar and a 10 MiB cache
     * in http-cache under the context's cache directory.
     */
    @Test
    public void eachHttpClientIsNewWithItsOwnJarAndCache() {
        Context context = RuntimeEnvironment.getApplication();
        HttpClient client = GestureHandlerHelper.createHttpClient(context);
        HttpClient other = GestureHandlerHelper.createHttpClient(context);
        assertNotSame(client, other);
        assertEquals(0, client.connectTimeoutMillis);
        assertEquals(0, client.readTimeoutMillis);
        assertEquals(0, client.writeTimeoutMillis);
        assertNotNull(client.cookieJar);
        assertNotSame(client.cookieJar, other.cookieJar);
        assertEquals(new File(context.getCacheDir(), "http-cache"), client.cache.directory);
        assertEquals(10L * 1024 * 1024, client.cache.maxSize);
    }

    @Test
    public void labelOverlayHoldsAFocusableLabel() {
        // setup() moves the activity through create, start and resume before the label is inflated
        // into it.
        CompatActivity activity = Robolectric.buildActivity(CompatActivity.class).setup().get();
        View overlay = GestureHandlerHelper.inflateLabel(activity, "Swipe");
        TextView label = overlay.findViewById(R.id.label);
        assertNotSame(overlay, label);
        assertEquals("Swipe", label.getText().toString());
        assertTrue(label.isFocusable());
    }

    @Test
    public void pixelFormatFollowsTheBitmapConfig() {
        // For ARGB_8888 the expected format depends on native byte order: BGRA on little-endian
        // machines, ARGB otherwise. RGB_565 has no matching format and gives UNKNOWN.
        PixelFormat argb = ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN ? PixelFormat.BGRA : PixelFormat.ARGB;
        assertEquals(argb, GestureHandlerHelper.toPixelFormat(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        assertEquals(PixelFormat.UNKNOWN,
                GestureHandlerHelper.toPixelFormat(Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)));
    }

    @Test
    public void eventTypeMaskExemptsSomeTypesAndReadsTheViewTag() {
        // A null view counts as having the mask for any type.
        assertTrue(GestureHandlerHelper.hasEventTypeMask(null, PointerEventType.MOVE));
        View view = new View(RuntimeEnvironment.getApplication());
        for (PointerEventType type : PointerEventType.values()) {
            int ordinal = type.ordinal();
            // With no tag on the view, ordinals 0 to 5, 12 and 13 pass and all the others fail.
            // The assertion message names the type that broke the rule.
            assertEquals(type.name(), ordinal <= 5 || ordinal == 12 || ordinal == 13,
                    GestureHandlerHelper.hasEventTypeMask(view, type));
        }
        // With an Integer tag, the type's bit decides: MOVE's bit is set and ENTER's is not.
        view.setTag(R.id.pointer_events_interceptor_tag, 1 << PointerEventType.MOVE.ordinal());
        assertTrue(GestureHandlerHelper.hasEventTypeMask(view, PointerEventType.MOVE));
        assertFalse(GestureHandlerHelper.hasEventTypeMask(view, PointerEventType.ENTER));
        // A tag that is not an Integer lets nothing through, not even MOVE.
        view.setTag(R.id.pointer_events_interceptor_tag, "all");
        assertFalse(GestureHandlerHelper.hasEventTypeMask(view, PointerEventType.MOVE));
    }

    /**
     * Rects that only touch at x = 10 or y = 10 do not intersect, while an overlap from 9 to 10
     * does.
     */
    @Test
    public void rectsSharingOnlyAnEdgeDoNotIntersect() {
        Rect rect = new Rect(0, 0, 10, 10);
        assertFalse(GestureHandlerHelper.rectsIntersect(rect, new Rect(10, 0, 20, 10)));
        assertFalse(GestureHandlerHelper.rectsIntersect(rect, new Rect(0, 10, 10, 20)));
        assertTrue(GestureHandlerHelper.rectsIntersect(rect, new Rect(9, 9, 20, 20)));
    }

    /**
     * 110 px / 2.75 = 40 dp, and 40 dp converts back to 110 px. 10 sp * 4.125 = 41.25 px. The font
     * scale 4.125 / 2.75 = 1.5 is cut to the 1.2 limit, giving 10 * 2.75 * 1.2 = 33. With a limit
     * of 0.5 the result is still the unclamped 41.25.
     */
    @Test
    public void unitsConvertAtTheDensityAndFontScale() {
        assertEquals(40f, GestureHandlerHelper.pxToDp(110f), 1e-4);
        assertEquals(110f, GestureHandlerHelper.dpToPx(40f), 1e-4);
        assertEquals(41.25f, GestureHandlerHelper.spToPx(10.0), 1e-4);
        assertEquals(33f, GestureHandlerHelper.spToPxClamped(10f, 1.2f), 1e-4);
        assertEquals(41.25f, GestureHandlerHelper.spToPxClamped(10f, 0.5f), 1e-4);
        // NaN passes through every conversion instead of becoming 0.
        assertTrue(Float.isNaN(GestureHandlerHelper.pxToDp(Float.NaN)));
        assertTrue(Float.isNaN(GestureHandlerHelper.dpToPx(Float.NaN)));
        assertTrue(Float.isNaN(GestureHandlerHelper.spToPx(Double.NaN)));
        assertTrue(Float.isNaN(GestureHandlerHelper.spToPxClamped(Float.NaN, 2f)));
    }

    @Test
    public void matrixIsTransposedOnlyFromSixValues() {
        float[] matrix = new float[6];
        // Six values are stored as [a, c, e*2, b, d, f*2], so 1..6 with factor 2 become 1, 3, 10,
        // 2, 4, 12. The return value is the array's size.
        assertEquals(6, GestureHandlerHelper.readMatrix(array(1, 2, 3, 4, 5, 6), matrix, 2f));
        assertArrayEquals(new float[] {1, 3, 10, 2, 4, 12}, matrix, 0f);
        // With four values the method returns 4 and leaves the matrix as it was.
        assertEquals(4, GestureHandlerHelper.readMatrix(array(9, 9, 9, 9), matrix, 2f));
        assertArrayEquals(new float[] {1, 3, 10, 2, 4, 12}, matrix, 0f);
    }

    /**
     * Types 0 to 8 map to the listed handler classes, and each gets an EventDataBuilder subclass
     * that keeps the handler. Types 6 and 7 share the Transform builder, and types 0 and 8 share
     * the Position builder. Every handler takes the same common keys.
     */
    @Test
    public void eachTypeMakesItsHandlerDelegateAndTakesTheCommonKeys() throws Exception {
        String[] delegates = {"Position", "Manual", "LongPress", "Hover", "NativeView", "Pan", "Transform", "Transform",
                "Position"};
        Class<?>[] handlers = {FlingHandler.class, ManualHandler.class, LongPressHandler.class, HoverHandler.class,
                NativeViewHandler.class, PanHandler.class, Payload.class, RotationHandler.class, TapHandler.class};
        for (int type = 0; type < handlers.length; type++) {
            GestureHandlerHelper helper = new GestureHandlerHelper(type);
            assertSame(handlers[type], helper.getHandlerClass());
            BaseGestureHandler handler = (BaseGestureHandler) handlers[type].getDeclaredConstructor().newInstance();
            EventDataBuilder delegate = helper.createDelegate(handler);
            assertEquals("events." + delegates[type] + "EventDataBuilder", delegate.getClass().getName());
            assertSame(handler, delegate.handler);

            helper.updateHandlerConfig(handler, map("shouldCancelWhenOutside", true, "hitSlop", 10,
                    "needsPointerData", true, "dispatchesAnimatedEvents", true, "dispatchesReanimatedEvents", true,
                    "manualActivation", true, "mouseButton", 2, "testID", "t" + type, "cancelsJSResponder", true));
            assertTrue(handler.shouldCancelWhenOutside && handler.needsPointerData && handler.dispatchesAnimatedEvents);
            assertTrue(handler.dispatchesReanimatedEvents && handler.manualActivation && handler.cancelsJSResponder);
            assertEquals(2, handler.mouseButton);
            assertEquals("t" + type, handler.testId);
            // A numeric hitSlop of 10 dp becomes 27.5 px for left, top, right and bottom, and
            // leaves width and height as NaN.
            float s = 10 * D;
            assertArrayEquals(new float[] {s, s, s, s, Float.NaN, Float.NaN}, handler.hitSlop, 1e-4f);
        }
        // Index 9 is past the list but still gives TapHandler, the same class as index 8.
        assertSame(TapHandler.class, new GestureHandlerHelper(9).getHandlerClass());
        // createDelegate casts the handler to the class for its type, so type 5 given a TapHandler
        // throws.
        assertThrows(ClassCastException.class, () -> new GestureHandlerHelper(5).createDelegate(new TapHandler()));
    }

    @Test
    public void hitSlopMapFallsBackToItsAxes() {
        BaseGestureHandler handler = new ManualHandler();
        GestureHandlerHelper helper = new GestureHandlerHelper(1);
        // The slots are left, top, right, bottom, width and height. horizontal fills left and
        // right, top fills top, and width fills width. bottom and height stay NaN because nothing
        // sets them.
        helper.applyCommonConfig(handler, map("hitSlop", map("horizontal", 2, "top", 4, "width", 6)));
        assertArrayEquals(new float[] {2 * D, 4 * D, 2 * D, Float.NaN, 6 * D, Float.NaN}, handler.hitSlop, 1e-4f);
        // Each call rebuilds all six slots: left 1 beats horizontal 2, bottom 5 beats vertical 3,
        // and width goes back to NaN because this map does not set it.
        helper.applyCommonConfig(handler, map("hitSlop", map("horizontal", 2, "vertical", 3, "left", 1, "bottom", 5,
                "height", 7)));
        assertArrayEquals(new float[] {D, 3 * D, 2 * D, 5 * D, Float.NaN, 7 * D}, handler.hitSlop, 1e-4f);
    }

    /**
     * A change to enabled posts a reset to the main looper only when the handler has a view.
     * Setting false on a detached handler, or setting the same false again on an attached one,
     * posts nothing. Enabling it posts a reset that takes effect only once the looper runs.
     */
    @Test
    public void enabledChangeOfAnAttachedHandlerPostsAReset() {
        BaseGestureHandler handler = new TapHandler();
        GestureHandlerHelper helper = new GestureHandlerHelper(8);
        handler.state = 4;
        helper.applyCommonConfig(handler, map("enabled", false));
        // Robolectric's main looper is paused, so posted work runs only when idle() is called.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(handler.isEnabled);
        assertEquals(4, handler.state);

        handler.view = new View(RuntimeEnvironment.getApplication());
        helper.applyCommonConfig(handler, map("enabled", false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, handler.state);

        helper.applyCommonConfig(handler, map("enabled", true));
        assertTrue(handler.isEnabled);
        assertEquals(4, handler.state);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BaseGestureHandler.STATE_UNDETERMINED, handler.state);
    }

    /**
     * Distances, offsets and velocities are scaled by D, while counts, directions and millisecond
     * durations are stored as given.
     */
    @Test
    public void typedHandlersTakeTheirOwnKeys() {
        FlingHandler fling = new FlingHandler();
        new GestureHandlerHelper(0).updateHandlerConfig(fling, map("numberOfPointers", 2, "direction", 3));
        assertEquals(2, fling.requiredPointerCount);
        assertEquals(3, fling.direction);

        LongPressHandler longPress = new LongPressHandler();
        new GestureHandlerHelper(2).updateHandlerConfig(longPress, map("minDurationMs", 500, "maxDist", 4,
                "numberOfPointers", 2));
        assertEquals(500, longPress.minDurationMs);
        assertEquals(4 * D, longPress.maxDist, 1e-4);
        assertEquals(2, longPress.numberOfPointers);

        NativeViewHandler nativeView = new NativeViewHandler();
        new GestureHandlerHelper(4).updateHandlerConfig(nativeView, map("shouldActivateOnStart", true,
                "disallowInterruption", true, "yieldsToContinuousGestures", true));
        assertTrue(nativeView.shouldActivateOnStart && nativeView.disallowInterruption
                && nativeView.yieldsToContinuousGestures);

        TapHandler tap = new TapHandler();
        new GestureHandlerHelper(8).updateHandlerConfig(tap, map("numberOfTaps", 2, "maxDurationMs", 300,
                "maxDelayMs", 200, "maxDeltaX", 1, "maxDeltaY", 2, "maxDist", 3, "minPointers", 1));
        assertEquals(2, tap.numberOfTaps);
        assertEquals(300, tap.maxDurationMs);
        assertEquals(200, tap.maxDelayMs);
        assertArrayEquals(new float[] {D, 2 * D, 3 * D}, new float[] {tap.maxDeltaX, tap.maxDeltaY, tap.maxDist}, 1e-4f);
        assertEquals(1, tap.minPointers);

        PanHandler pan = new PanHandler();
        new GestureHandlerHelper(5).updateHandlerConfig(pan, map("activeOffsetXStart", 1, "activeOffsetXEnd", 2,
                "failOffsetXStart", 3, "failOffsetXEnd", 4, "activeOffsetYStart", 5, "activeOffsetYEnd", 6,
                "failOffsetYStart", 7, "failOffsetYEnd", 8, "minVelocity", 9, "minVelocityX", 10, "minVelocityY", 11,
                "minDist", 12, "minPointers", 1, "maxPointers", 2, "avgTouches", true, "activateAfterLongPress", 700));
        float[] actual = {pan.activeOffsetXStart, pan.activeOffsetXEnd, pan.failOffsetXStart, pan.failOffsetXEnd,
                pan.activeOffsetYStart, pan.activeOffsetYEnd, pan.failOffsetYStart, pan.failOffsetYEnd, pan.minVelocity,
                pan.minVelocityX, pan.minVelocityY, pan.minDist};
        for (int i = 0; i < actual.length; i++) {
            // The keys hold the values 1 to 12 in this order, so slot i must equal (i + 1) * 2.75.
            assertEquals((i + 1) * D, actual[i], 1e-4);
        }
        assertEquals(1, pan.minPointers);
        assertEquals(2, pan.maxPointers);
        assertTrue(pan.averageTouches);
        assertEquals(700, pan.activateAfterLongPress);
    }

    /**
     * Any offset or velocity key given without minDist leaves minDist at Float.MAX_VALUE. An
     * explicit minDist wins even when an offset key is also present, and a later update that sets
     * neither keeps the value.
     */
    @Test
    public void panMinDistGivesWayToAnyOffsetOrVelocity() {
        String[] keys = {"activeOffsetXStart", "activeOffsetXEnd", "failOffsetXStart", "failOffsetXEnd",
                "activeOffsetYStart", "activeOffsetYEnd", "failOffsetYStart", "failOffsetYEnd", "minVelocity",
                "minVelocityX", "minVelocityY"};
        GestureHandlerHelper helper = new GestureHandlerHelper(5);
        for (String key : keys) {
            PanHandler pan = new PanHandler();
            helper.updateHandlerConfig(pan, map(key, 1));
            assertEquals(key, Float.MAX_VALUE, pan.minDist, 0f);
        }
        PanHandler pan = new PanHandler();
        helper.updateHandlerConfig(pan, map("minDist", 2, "failOffsetYEnd", 1));
        assertEquals(2 * D, pan.minDist, 1e-4);
        helper.updateHandlerConfig(pan, map("minPointers", 2));
        assertEquals(2 * D, pan.minDist, 1e-4);
    }

    /**
     * Backs size and getDouble with the given values.
     */
    private static ReadableArray array(double... values) {
        return new ReadableArray() {
            @Override
            public int size() {
                return values.length;
            }

            @Override
            public double getDouble(int index) {
                return values[index];
            }
        };
    }

    /**
     * Keys and values alternate, so an odd number of arguments runs past the end of the array.
     * getType reports any Number as a Number and every other value, including a Boolean, as a Map,
     * so a numeric hitSlop and a map hitSlop read as different types.
     */
    private static ReadableMap map(Object... keysAndValues) {
        Map<String, Object> values = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            values.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return new ReadableMap() {
            @Override
            public boolean hasKey(String name) {
                return values.containsKey(name);
            }

            @Override
            public boolean getBoolean(String name) {
                return (Boolean) values.get(name);
            }

            @Override
            public double getDouble(String name) {
                return ((Number) values.get(name)).doubleValue();
            }

            @Override
            public int getInt(String name) {
                return ((Number) values.get(name)).intValue();
            }

            @Override
            public String getString(String name) {
                return (String) values.get(name);
            }

            @Override
            public ReadableMap getMap(String name) {
                return (ReadableMap) values.get(name);
            }

            @Override
            public ReadableType getType(String name) {
                return values.get(name) instanceof Number ? ReadableType.Number : ReadableType.Map;
            }
        };
    }
}
