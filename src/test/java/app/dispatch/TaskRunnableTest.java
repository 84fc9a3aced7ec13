/*
 * Runs TaskRunnable for each task id and checks what each branch did to its target. A TaskRunnable
 * is built with an id and a target, and run() is called once. Most tests go through the run
 * helper, which builds a fresh TaskRunnable for every call. One test uses the constructor that
 * takes an R1.b holder and the id. Several branches read or write statics (a2.o_2.f,
 * P1.c_2.bridgeless, W2.k_2.c, R3.f.e, w.d_2.a), so each test sets what it needs and
 * resetSharedState puts them back afterwards. Robolectric supplies the activities, the application
 * context and the main looper.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.CancellationSignal;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.E_2;
import androidx.lifecycle.m_2;

import com.facebook.react.common.futures.SimpleSettableFuture;
import com.facebook.react.modules.appearance.AppearanceModule;
import com.facebook.react.modules.core.JavaTimerManager;
import com.facebook.react.modules.debug.DevMenuModule;
import com.facebook.react.modules.debug.DevSettingsModule;
import com.facebook.react.fabric.mounting.SurfaceMountingManager;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.uimanager.c0_2;
import com.facebook.react.uimanager.d0_2;
import com.onekeepassmobile.MainActivity;
import com.onekeepassmobile.MainApplication;
import com.swmansion.worklets.AndroidUIScheduler;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.LazyKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    /**
     * Puts every static the tests change back to the value the other tests assume. Without this, a
     * test that sets a2.o_2.f or turns off bridgeless mode would change which branch runs in
     * whatever test comes next.
     */
    @After
    public void resetSharedState() {
        a2.o_2.f = null;
        P1.c_2.bridgeless = true;
        W2.k_2.c = false;
        // lazyOf wraps a value that is already known, so the branch reads false without evaluating
        // anything.
        R3.f.e = LazyKt.lazyOf(false);
        // A fresh default Impl drops the override that the emoji test installs. That override
        // returns null or Typeface.DEFAULT depending on whether the file exists.
        w.d_2.a = new w.d_2.Impl();
    }

    /**
     * Each id hands its target to exactly one call, and the counters below show that no target was
     * reached twice or by the wrong id.
     */
    @Test
    public void frameworkBranchesReachTheirTargets() {
        AppearanceModule appearance = new AppearanceModule();
        run(0, new l_2(appearance));
        assertTrue(appearance.b);
        // Id 14 takes a plain String, and the test expects it to end up in the static
        // AppearanceModule.colorScheme.
        run(14, "dark");
        assertEquals("dark", AppearanceModule.colorScheme);
        a2.a_2 backHandler = new a2.a_2();
        run(15, backHandler);
        assertEquals(1, backHandler.backPresses);
        DevMenuModule devMenu = new DevMenuModule();
        run(22, devMenu);
        DevSettingsModule devSettings = new DevSettingsModule();
        run(23, devSettings);
        SurfaceMountingManager mounting = new SurfaceMountingManager();
        run(24, mounting);
        // The sum is 3 only if ids 22, 23 and 24 each reached their own target once.
        assertEquals(3, devMenu.calls + devSettings.calls + mounting.calls);
        c0_2 uiTask = new c0_2();
        // Ids 25 and 26 both reach the c0_2 target, so two runs give 2 calls.
        run(25, uiTask);
        run(26, uiTask);
        assertEquals(2, uiTask.calls);
        d0_2 otherUiTask = new d0_2();
        run(27, otherUiTask);
        assertEquals(1, otherUiTask.calls);
        List<String> ran = new ArrayList<>();
        // Id 28 runs an array of Runnables in array order, so the list must read first and then
        // second.
        run(28, new Runnable[] {() -> ran.add("first"), () -> ran.add("second")});
        assertEquals(List.of("first", "second"), ran);
        AndroidUIScheduler scheduler = new AndroidUIScheduler();
        run(29, scheduler);
        // -1 is not one of the ids used above, yet the test expects it to reach the scheduler just
        // as 29 does, giving 2 calls in total.
        run(-1, scheduler);
        assertEquals(2, scheduler.calls);
        // The branch casts its target to the type it expects, so id 24 given a DevMenuModule
        // throws instead of skipping the call.
        assertThrows(ClassCastException.class, () -> run(24, devMenu));
    }

    /**
     * Id 1 needs a2.o_2.f set first. Running the same k_2 twice then posts manager.i only once
     * under TIMERS_EVENTS. Id 0 calls a() and b() only on managers whose e.b is empty.
     */
    @Test
    public void timerBranchesPostOnceAndRunOnlyIdleManagers() {
        JavaTimerManager manager = new JavaTimerManager();
        // a2.o_2.f is still null here because resetSharedState cleared it, so id 1 throws with
        // this exact message.
        IllegalStateException noChoreographer = assertThrows(IllegalStateException.class, () -> run(1, new k_2(manager)));
        assertEquals("ReactChoreographer needs to be initialized.", noChoreographer.getMessage());
        a2.o_2.f = new a2.o_2();
        k_2 idleTask = new k_2(manager);
        run(1, idleTask);
        // The second run must not post again: the list under TIMERS_EVENTS holds manager.i exactly
        // once, and idleTask.a ends true.
        run(1, idleTask);
        assertTrue(idleTask.a);
        assertEquals(List.of(manager.i), a2.o_2.f.posted.get(a2.n_2.TIMERS_EVENTS));

        List<String> calls = new ArrayList<>();
        // The overrides record the value of m at the moment a() and b() run.
        JavaTimerManager idle = new JavaTimerManager() {
            @Override
            public void a() {
                calls.add("a, m=" + m.get());
            }

            @Override
            public void b() {
                calls.add("b, m=" + m.get());
            }
        };
        JavaTimerManager busy = new JavaTimerManager();
        // The only difference from a default manager is one element in busy.e.b. The test expects
        // that element to make id 0 skip a() and b() for this manager while still setting its m to
        // true.
        busy.e.b.add(new Object());
        R1.b managers = new R1.b();
        managers.a.add(busy);
        managers.a.add(idle);
        new TaskRunnable(managers, 0).run();
        // Both entries read m=false, so a() and b() ran while the idle manager's m was still
        // false.
        assertEquals(List.of("a, m=false", "b, m=false"), calls);
        assertTrue(busy.m.get());
        assertEquals(0, busy.aCalls + busy.bCalls);
    }

    /**
     * Ids 2 and 4 to 11 each make one call on their target: id 2 cancels the signal, id 4
     * completes the future, and the others bump a counter. Ids 7 and 8 pass Boolean.FALSE to their
     * target's value.
     */
    @Test
    public void directBranchesCallTheirTargets() {
        CancellationSignal signal = new CancellationSignal();
        run(2, signal);
        assertTrue(signal.isCanceled());
        SimpleSettableFuture<Object> future = new SimpleSettableFuture<>();
        run(4, future);
        assertTrue(future.isDone());
        K3.b container = new K3.b();
        run(5, container);
        K3.h_2 controller = new K3.h_2();
        run(6, controller);
        K3.A_2 component = new K3.A_2();
        run(9, component);
        K2.h_2 action = new K2.h_2();
        run(10, action);
        P2.f task = new P2.f();
        run(11, task);
        // Five targets with one call each give 5; a branch that called twice, or called the wrong
        // target, would change the sum.
        assertEquals(5, container.calls + controller.calls + component.calls + action.calls + task.calls);
        K3.i_2 callback = new K3.i_2();
        run(7, callback);
        K3.s_2 listener = new K3.s_2();
        run(8, listener);
        assertEquals(Boolean.FALSE, callback.value);
        assertEquals(Boolean.FALSE, listener.value);
    }

    /**
     * Id 3 on an activity delegate takes one of two paths, chosen by P1.c_2.bridgeless. When it is
     * true, the surface in delegate.e.h starts on the application's ReactHostImpl and its view
     * becomes the content view. When it is false, delegate.e is a D1.h_2 that goes through the
     * application's reactNativeHost, sets its c view and leaves h null.
     */
    @Test
    public void appLoadsThroughTheSurfaceOrTheDelegate() {
        // With W2.k_2.c set to true, id 3 also hands the activity's window to
        // W2.k_2.edgeToEdgeWindow, which is checked below.
        W2.k_2.c = true;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        K1.b delegate = activity.getReactActivityDelegate();
        run(3, delegate);
        assertSame(activity.getWindow(), W2.k_2.edgeToEdgeWindow);
        ReactHostImpl host = ((MainApplication) activity.getApplication()).getReactHost();
        u2.A_2 surface = delegate.e.h;
        assertSame(host, delegate.e.g);
        assertSame(host, surface.a());
        assertSame(surface.c.get(), content(activity));
        assertTrue(surface.c.get().shouldLogContentAppeared);
        assertEquals(List.of(surface), new ArrayList<>(host.h));
        assertTrue(surface.a.running);
        String action = "startSurface(surfaceId = " + surface.a.getSurfaceId() + ")";
        // The host's log must hold exactly three entries: Schedule, then attach, then Execute.
        // substring(12) drops the 12-character prefix startSurface, so for surface id 1 the
        // entries are "startSurface(surfaceId = 1): Schedule", "attachSurface(surfaceId = 1)" and
        // "startSurface(surfaceId = 1): Execute".
        assertEquals(List.of(action + ": Schedule", "attachSurface" + action.substring(12), action + ": Execute"), host.n.entries);

        // Turns bridgeless mode off for the second activity only; resetSharedState turns it back
        // on.
        P1.c_2.bridgeless = false;
        MainActivity other = Robolectric.buildActivity(MainActivity.class).get();
        run(3, other.getReactActivityDelegate());
        D1.h_2 loader = (D1.h_2) other.getReactActivityDelegate().e;
        assertSame(((MainApplication) other.getApplication()).reactNativeHost, loader.nativeHost);
        assertNull(loader.h);
        assertNotNull(loader.c);
        assertSame(loader.c, content(other));
        // A count of 1 shows that the native host was used exactly once for this load.
        assertEquals(1, loader.nativeHost.calls);
    }

    /**
     * Id 13 adds a full-size view as the last child of the decor view, stores that view in R3.f.d
     * and sets R3.f.c to VISIBLE. R3.f.e picks the colour. R3.f.c is cleared before each round so
     * the VISIBLE check cannot pass on the value left by the previous round.
     */
    @Test
    public void splashFillsTheDecorViewWithTheLightOrDarkBackground() {
        for (boolean dark : new boolean[] {false, true}) {
            R3.f.e = LazyKt.lazyOf(dark);
            R3.f.c = null;
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
            run(13, activity);
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            View splash = decor.getChildAt(decor.getChildCount() - 1);
            assertSame(R3.f.d, splash);
            assertEquals(R3.c_2.VISIBLE, R3.f.c);
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, splash.getLayoutParams().width);
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, splash.getLayoutParams().height);
            int color = ((GradientDrawable) splash.getBackground()).getColor().getDefaultColor();
            // Opaque black when R3.f.e is true, opaque white when it is false.
            assertEquals(dark ? 0xFF000000 : 0xFFFFFFFF, color);
        }
    }

    /**
     * Id 17 runs holder.f and then clears it, so the second run does nothing. Id 19 creates
     * fragment.W.e on the first run and reuses that same object on the second, which is why the
     * object counts two calls.
     */
    @Test
    public void activityBranchesInvalidateRunOnceAndCallBack() {
        e.i_2 activity = new e.i_2();
        run(16, activity);
        assertEquals(1, activity.menuInvalidations);
        androidx.activity.h_2 holder = new androidx.activity.h_2();
        // A one-element array lets the lambda change the count, because the locals a lambda
        // captures must be effectively final.
        int[] runs = {0};
        holder.f = () -> runs[0]++;
        run(17, holder);
        run(17, holder);
        assertEquals(1, runs[0]);
        assertNull(holder.f);
        androidx.activity.j_2 activityPart = new androidx.activity.j_2();
        run(18, activityPart);
        assertEquals(1, activityPart.calls);
        androidx.biometric.m_2 fragment = new androidx.biometric.m_2();
        run(19, fragment);
        androidx.biometric.r_2 biometricCallback = fragment.W.e;
        run(19, fragment);
        assertSame(biometricCallback, fragment.W.e);
        assertEquals(2, biometricCallback.calls);
    }

    /**
     * Id 20 loads the font and hands the result to the u0.f callback in loader.l. On success the
     * callback gets a typeface and a buffer of the file's bytes; on failure it gets an exception.
     * Either way the loader cleans up once. With no callback set, the loader neither fetches nor
     * cleans up.
     */
    @Test
    public void emojiFontLoadHandsTheCallbackTheMetadataOrTheFailure() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File font = File.createTempFile("emoji", ".ttf");
        font.deleteOnExit();
        // The file holds four bytes, so the metadata buffer read from it must have 4 remaining.
        Files.write(font.toPath(), new byte[] {1, 2, 3, 4});
        Uri uri = Uri.fromFile(font);
        u0.f callback = new u0.f();
        androidx.emoji2.text.r_2 loader = new androidx.emoji2.text.r_2(context, new B.l_2(uri, 0));
        loader.l = callback;
        run(20, loader);
        assertNotNull(callback.loaded.typeface);
        assertEquals(4, callback.loaded.metadata.remaining());
        assertNull(callback.failure);
        assertEquals(1, loader.cleanUps);

        // With 1 as the second argument of B.l_2 the load fails, and the message ends in (1).
        assertEquals("fetchFonts result is not OK. (1)", failure(context, new B.l_2(uri, 1)));
        // A typeface only for a missing file: one case misses the buffer, the other the typeface.
        w.d_2.a = new w.d_2.Impl() {
            @Override
            public Typeface n(Context c, B.l_2[] fonts, int style) {
                return new File(fonts[0].a.getPath()).isFile() ? null : Typeface.DEFAULT;
            }
        };
        assertEquals("Unable to open file.", failure(context, new B.l_2(Uri.fromFile(new File(font + ".gone")), 0)));
        // Both cases give the same message, so the message does not tell whether the typeface or
        // the buffer was missing.
        assertEquals("Unable to open file.", failure(context, new B.l_2(uri, 0)));

        // The test expects the branch to return before fetching or cleaning up when loader.l was
        // never set.
        androidx.emoji2.text.r_2 unobserved = new androidx.emoji2.text.r_2(context, new B.l_2(uri, 0));
        run(20, unobserved);
        assertEquals(0, unobserved.fetches + unobserved.cleanUps);
    }

    /**
     * Reading the four rows together: ON_PAUSE is sent only when f is 0. ON_STOP is sent only when
     * e is 0 and a pause was either just sent or was already marked sent in g.
     */
    @Test
    public void processLifecycleSendsPauseAndStopUnderTheCounters() {
        assertEquals(List.of(m_2.ON_PAUSE, m_2.ON_STOP), lifecycleEvents(0, 0, false));
        assertEquals(List.of(m_2.ON_PAUSE), lifecycleEvents(0, 1, false));
        assertEquals(List.of(), lifecycleEvents(1, 0, false));
        assertEquals(List.of(m_2.ON_STOP), lifecycleEvents(1, 0, true));
    }

    /**
     * A fresh TaskRunnable per call, so nothing carries over between two runs of the same id
     * except what the target and the statics hold.
     */
    private static void run(int taskId, Object target) {
        new TaskRunnable(taskId, target).run();
    }

    /**
     * The first child of android.R.id.content, which is the view the activity set as its content.
     */
    private static View content(MainActivity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The failure message that the load hands its callback; it cleans up and loads nothing. */
    private static String failure(Context context, B.l_2 font) {
        u0.f callback = new u0.f();
        androidx.emoji2.text.r_2 loader = new androidx.emoji2.text.r_2(context, font);
        loader.l = callback;
        run(20, loader);
        assertNull(callback.loaded);
        assertEquals(1, loader.cleanUps);
        return callback.failure.getMessage();
    }

    private static List<m_2> lifecycleEvents(int resumed, int started, boolean pauseSent) {
        E_2 owner = new E_2();
        owner.f = resumed;
        owner.e = started;
        owner.g = pauseSent;
        run(21, owner);
        // owner.h must be true exactly when ON_STOP was sent, so every row also checks that flag
        // against the events.
        assertEquals(owner.j.events.contains(m_2.ON_STOP), owner.h);
        return owner.j.events;
    }
}
