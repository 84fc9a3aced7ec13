/*
 * Starts the app through its own launch intent under Robolectric, then checks the window that
 * results and the db service that startup registers. launch() looks up the launcher activity
 * through the package manager and runs it through the whole activity setup. tree() walks the decor
 * view recursively, so the printed text shows the layout of the window. The first test prints the
 * tree and the app_home_dir answer before it asserts anything, so that output appears even when an
 * assertion fails. The second test launches under xhdpi, so conversions that read the display
 * density give doubled values.
 */
package com.onekeepassmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import app.gesture.GestureHandlerHelper;
import app.util.CoreUtils;

import java.util.Map;

import keystore.AndroidKeyStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import syvotia.mobile.ffi.Db_serviceKt;

/**
 * The app's start: launches the launcher activity as the launcher does and prints its view tree
 * and the started db service's answer to one command (the README's start command runs this class).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launchedMainActivityShowsTheSplashOverTheAppSurface() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity activity = launch();
        Class<? extends Activity> launcher = activity.getClass();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        System.out.print(tree(decor, ""));
        // The answer comes from the service registered during launch; the expected JSON wraps the
        // application's files dir in an ok object.
        String answer = Db_serviceKt.invokeCommand("app_home_dir", "");
        System.out.println("db service: app_home_dir -> " + answer);
        assertEquals("{\"ok\": \"" + context.getFilesDir().getAbsolutePath() + "\"}", answer);

        // This is checked only after printing, so the tree is still printed when the launched
        // class is not MainActivity.
        assertSame(MainActivity.class, launcher);
        u2.A_2 surface = ((MainActivity) activity).getReactActivityDelegate().e.h;
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(surface.c.get(), content.getChildAt(0));
        assertTrue(surface.a.running);
        // The splash is the decor's last child, so it draws above the content's parent frame, as
        // the index comparison below confirms.
        View splash = decor.getChildAt(decor.getChildCount() - 1);
        assertSame(R3.f.d, splash);
        assertTrue(decor.indexOfChild(splash) > decor.indexOfChild((View) content.getParent()));
        assertEquals(View.VISIBLE, splash.getVisibility());
        // A width and height equal to the decor's mean the splash covers the whole window.
        assertEquals(decor.getWidth(), splash.getWidth());
        assertEquals(decor.getHeight(), splash.getHeight());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void startSetsTheDisplayMetricsAndTheNativeLibraryLoader() throws Exception {
        // The launch is run only for its side effects: startup sets the display metrics and the
        // native loader that the calls below read.
        launch();
        // Under xhdpi the density is 2, so the rect (20,40)-(120,100) becomes x 10, y 20, width
        // 100/2 = 50 and height 60/2 = 30.
        assertEquals(Map.of("x", 10.0, "y", 20.0, "width", 50.0, "height", 30.0),
                CoreUtils.rectToMap(new Rect(20, 40, 120, 100)).values);
        // 10 dp times a density of 2 gives 20 px.
        assertEquals(20f, GestureHandlerHelper.dpToPx(10), 0f);
        // Passes as long as the loader set during startup loads without throwing.
        GestureHandlerHelper.loadNativeLibrary();
    }

    /** Starts the app as the launcher does: its launch intent, through the whole activity setup. */
    private static Activity launch() throws Exception {
        AndroidKeyStoreProvider.install();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class name is read from the launch intent's component, so the test follows whichever
        // activity the manifest marks as the launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and visible, so the window is laid out
        // before its tree is printed.
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /** One line a view: its class, size, visibility and background, its children indented. */
    private static String tree(View view, String indent) {
        StringBuilder out = new StringBuilder(indent).append(view.getClass().getName())
                .append(' ').append(view.getWidth()).append('x').append(view.getHeight());
        // Only non-visible states are printed: GONE as gone and any other non-visible state as
        // invisible.
        if (view.getVisibility() != View.VISIBLE) {
            out.append(view.getVisibility() == View.GONE ? " gone" : " invisible");
        }
        Drawable background = view.getBackground();
        // A GradientDrawable with a color prints its ARGB value as eight hex digits, so opaque
        // white prints as #FFFFFFFF; any other background prints only its class name.
        if (background instanceof GradientDrawable && ((GradientDrawable) background).getColor() != null) {
            out.append(String.format(" background #%08X", ((GradientDrawable) background).getColor().getDefaultColor()));
        } else if (background != null) {
            out.append(" background ").append(background.getClass().getSimpleName());
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each child gets two more spaces of indent, so depth in the tree shows as
            // indentation.
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(tree(group.getChildAt(i), indent + "  "));
            }
        }
        return out.toString();
    }
}
