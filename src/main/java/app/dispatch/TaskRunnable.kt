/*
 * Bundles many small deferred actions into one Runnable: the integer taskId picks a branch in
 * run(), and target supplies the object that branch casts and acts on. The id and the target's
 * type must therefore be paired correctly when the task is built, or the cast inside run() throws
 * ClassCastException. Branches share no state beyond their targets, and most forward to a single
 * call. Id 20 runs the emoji font loading in loadEmojiFont, and id 3 builds and attaches the React
 * root view before making it the activity content. Any id outside 0 through 28 falls through to
 * the AndroidUIScheduler branch.
 */
package app.dispatch

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Trace
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.lifecycle.E_2

import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.bridge.queue.MessageQueueThreadImpl
import com.facebook.react.common.futures.SimpleSettableFuture
import com.facebook.react.fabric.mounting.SurfaceMountingManager
import com.facebook.react.modules.appearance.AppearanceModule
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.modules.core.JavaTimerManager
import com.facebook.react.modules.debug.DevMenuModule
import com.facebook.react.modules.debug.DevSettingsModule
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.uimanager.c0_2
import com.facebook.react.uimanager.d0_2
import com.onekeepassmobile.DbServiceModule
import com.onekeepassmobile.MainActivity
import com.onekeepassmobile.MainApplication
import com.onekeepassmobile.R
import com.swmansion.reanimated.Utils
import com.swmansion.worklets.AndroidUIScheduler

import java.nio.MappedByteBuffer
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor

import u2.A_2
import u2.B_2

/**
 * taskId is only read by run(); target is kept as Any and cast inside each branch, so nothing
 * checks the pairing until run() executes.
 */
class TaskRunnable(val taskId: Int, val target: Any) :
    Runnable {

    /**
     * The Int argument is ignored and the id is fixed at 12, whose branch expects exactly the R1.b
     * type this constructor accepts.
     */
    constructor(target: R1.b, i: Int) : this(12, target)

    // 获取表情字体并创建元数据，成功或失败都通知回调
    private fun loadEmojiFont() {
        val loader = this.target as androidx.emoji2.text.r_2
        // Returns early when no callback is set in loader.l; every read of l here happens under
        // the loader.h lock.
        synchronized(loader.h) {
            if (loader.l == null) {
                return
            }
        }
        try {
            val fontInfo: B.l_2 = loader.c()
            val status = fontInfo.f
            if (status == 2) {
                synchronized(loader.h) {
                }
            }
            // Only status 0 continues; any other value, such as 2, becomes a RuntimeException that
            // the outer catch routes to the failure callback.
            if (status != 0) {
                throw RuntimeException("fetchFonts result is not OK. (" + status + ")")
            }
            // metadataRepo is the value of this inner try, the result of l1.a_2; the outer trace
            // section is closed in finally even if a step throws.
            val metadataRepo = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context: Context = loader.e
                val fonts = arrayOf(fontInfo)
                // Each beginSection is matched by an endSection in a finally, so the nested trace
                // sections stay balanced on every exit path.
                Trace.beginSection(w3.a_2.J("TypefaceCompat.createFromFontInfo"))
                val typeface: Typeface? = try {
                    w.d_2.a.n(context, fonts, 0)
                } finally {
                    Trace.endSection()
                }
                val byteBuffer: MappedByteBuffer? = K1.d_2.w(
                    loader.e,
                    fontInfo.a
                )
                // Either null result aborts with a RuntimeException, which the catch below passes
                // to callback r instead of s.
                if (byteBuffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                try {
                    l1.a_2(
                        typeface,
                        w3.a_2.y(byteBuffer)
                    )
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The callback is read again under the lock rather than reused from the first check,
            // so if it is null by now, notification is simply skipped.
            synchronized(loader.h) {
                val callback: u0.f? = loader.l
                callback?.s(metadataRepo)
            }
            // loader.b() runs on both the success and failure paths, always after the callback has
            // been notified.
            loader.b()
        } catch (th: Throwable) {
            synchronized(loader.h) {
                val callback: u0.f? = loader.l
                callback?.r(th)
            }
            loader.b()
        }
    }

    /**
     * Each branch casts target to the type it expects; a mismatched id and target fails with
     * ClassCastException at that cast.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                val l = this.target as l_2
                // Throws when called off the UI thread, before the flag on l.i is set.
                UiThreadUtil.assertOnUiThread()
                val appearanceModule = l.i
                appearanceModule.b = true
            }
            1 -> {
                val idleTask = this.target as k_2
                // The flag a makes this a one-shot: the first run sets it and posts idleTask.c.i
                // to the TIMERS_EVENTS queue, and later runs do nothing.
                if (!idleTask.a) {
                    idleTask.a = true
                    val CHOREOGRAPHER: a2.o_2? = a2.o_2.f
                    if (CHOREOGRAPHER != null) {
                        CHOREOGRAPHER.b(
                            a2.n_2.TIMERS_EVENTS,
                            idleTask.c.i
                        )
                    } else {
                        // The flag is already set when this throws, so a later run will not retry
                        // the posting.
                        throw IllegalStateException("ReactChoreographer needs to be initialized.")
                    }
                }
            }
            2 -> {
                val signal = this.target as CancellationSignal
                DbServiceModule.cancel(signal)
            }
            3 -> {
                // 创建 React 根视图并设置为内容视图
                val delegate = this.target as K1.b
                val bundle: Bundle? = delegate.f()
                val activity = delegate.b as D1.f
                val window: Window? = activity.window
                // W2.k_2.a is applied only when the window exists and W2.k_2.c is true.
                if (window != null && W2.k_2.c) {
                    W2.k_2.a(window)
                }
                // P1.c_2.a() chooses between the ReactHost path and the ReactNativeHost path; it
                // is checked again at each later step, so the branch depends on it giving the same
                // answer each time.
                if (P1.c_2.a()) {
                    val host: ReactHostImpl = (activity.application as MainApplication).reactHost
                    delegate.e = D1.k_2(activity, host, bundle)
                } else {
                    val nativeHost: B3.u_2 = (activity.application as MainApplication).reactNativeHost
                    val fabricEnabled = delegate.a
                    delegate.e = D1.h_2(delegate, activity, nativeHost, bundle, fabricEnabled)
                }
                val reactDelegate = delegate.e as D1.k_2
                val initialProps = reactDelegate.d as Bundle?
                if (P1.c_2.a()) {
                    val reactHost = reactDelegate.g as ReactHostImpl?
                    if ((reactDelegate.h as A_2?) == null && reactHost != null) {
                        val surfaceActivity = reactDelegate.b as D1.f
                        val surface = A_2(surfaceActivity, "SyvoTiaMobile", initialProps)
                        val surfaceView = B_2(surfaceActivity, surface)
                        surfaceView.setShouldLogContentAppeared(true)
                        val viewRef = surface.c
                        // compareAndSet from null attaches the view only once; if a view is
                        // already present the loop throws, and it repeats only while the slot
                        // still reads null after a failed swap.
                        while (!viewRef.compareAndSet(null, surfaceView)) {
                            if (viewRef.get() != null) {
                                throw IllegalStateException("Trying to call ReactSurface.attachView(), but the view is already attached.")
                            }
                        }
                        val context: Context = surfaceView.context
                        surface.b = context
                        if (reactHost !is ReactHostImpl) {
                            throw IllegalArgumentException("ReactSurfaceImpl.attach can only attach to ReactHostImpl.")
                        }
                        // Same null-to-value swap for the host; h is set to the surface only after
                        // the host is stored, so a throw here leaves h null.
                        val hostRef = surface.d
                        while (true) {
                            if (hostRef.compareAndSet(null, reactHost)) {
                                reactDelegate.h = surface
                                break
                            }
                            if (hostRef.get() != null) {
                                throw IllegalStateException("This surface is already attached to a host!")
                            }
                        }
                    }
                    val surface = reactDelegate.h as A_2?
                    if (surface != null) {
                        // A missing view or host is reported through s1.t_2.i rather than thrown,
                        // and the start is skipped.
                        if (surface.c.get() == null) {
                            s1.t_2.i(IllegalStateException("Trying to call ReactSurface.start(), but view is not created."))
                        } else {
                            val host = surface.a()
                            if (host == null) {
                                s1.t_2.i(IllegalStateException("Trying to call ReactSurface.start(), but no ReactHost is attached."))
                            } else {
                                val action = autofill.AutofillHelpers.concatIntAndStrings(surface.a.getSurfaceId(), "startSurface(surfaceId = ", ")")
                                host.n.a(action, "Schedule")
                                host.n.a("attachSurface(surfaceId = " + surface.a.getSurfaceId() + ")", null)
                                // The surface is added to host.h under that set's own lock before
                                // the start tasks are handed to executor host.d.
                                synchronized(host.h) {
                                    host.h.add(surface)
                                }
                                val executor: Executor = host.d
                                val startTask = u2.r_2(host, action, surface, 0)
                                s1.t_2.h(j1.d_2(1, host), executor).g(u2.k_2(host, action, startTask, 1), executor)
                            }
                        }
                    }
                } else {
                    // On this path a second load throws if c already holds a root view.
                    if ((reactDelegate.c as D1.w_2?) != null) {
                        throw IllegalStateException("Cannot loadApp while app is already running.")
                    }
                    reactDelegate.c = reactDelegate.a()
                    val rootViewHost = reactDelegate.f as D1.o_2?
                    if (rootViewHost != null) {
                        rootViewHost.c()
                    }
                }
                // The content view is the surface's attached view on the ReactHost path and c
                // otherwise; it remains null when no surface exists, and that null is passed to
                // setContentView.
                val current = delegate.e as D1.k_2
                var contentView: D1.w_2? = null
                if (P1.c_2.a()) {
                    val surface = current.h as A_2?
                    if (surface != null) {
                        contentView = surface.c.get() as B_2?
                    }
                } else {
                    contentView = current.c as D1.w_2?
                }
                activity.setContentView(contentView)
            }
            4 -> {
                MessageQueueThreadImpl.Companion.a(this.target as SimpleSettableFuture<*>)
            }
            5 -> {
                val container = this.target as K3.b
                container.m()
            }
            6 -> {
                val controller = this.target as K3.h_2
                controller.M()
            }
            7 -> {
                val callback = this.target as K3.i_2
                callback.a(false)
            }
            8 -> {
                val listener = this.target as K3.s_2
                listener.a(false)
            }
            9 -> {
                val component = this.target as K3.A_2
                component.m()
            }
            10 -> {
                val action = this.target as K2.h_2
                action.a()
            }
            11 -> {
                val task = this.target as P2.f
                task.a()
            }
            // Iterating a CopyOnWriteArraySet walks a snapshot, so managers added or removed
            // during the loop do not disturb it. Only managers whose w3.a_2.n(e).b is empty are
            // touched: m is set to false, and then a() and b() are called.
            12 -> {
                val javaTimersManagerList = this.target as R1.b
                val iterator = (javaTimersManagerList.a as CopyOnWriteArraySet<JavaTimerManager>).iterator()
                while (iterator.hasNext()) {
                    val javaTimerManager = iterator.next()
                    if (w3.a_2.n(javaTimerManager.e).b.isEmpty()) {
                        javaTimerManager.m.set(false)
                        javaTimerManager.a()
                        javaTimerManager.b()
                    }
                }
            }
            // The splash view covers the whole window through MATCH_PARENT in both directions, and
            // its background is dark or light depending on the Boolean held in R3.f.e.
            13 -> {
                val mainActivity = this.target as MainActivity
                val themedContext = h.c_2(
                    mainActivity,
                    R3.f.a
                )
                val splashView = R3.h_2(themedContext, 0)
                splashView.setBackgroundResource(
                    if ((R3.f.e.value) as Boolean)
                        R.drawable.splash_background_dark
                    else
                        R.drawable.splash_background_light
                )
                val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                splashView.layoutParams = layoutParams
                val decorView: View = mainActivity.window.decorView
                (decorView as ViewGroup).addView(splashView)
                // The view and the VISIBLE state are recorded on R3.f only after the view is
                // attached to the decor view.
                R3.f.d = splashView
                R3.f.c = R3.c_2.VISIBLE
            }
            14 -> {
                AppearanceModule.a(this.target as String)
            }
            15 -> {
                DeviceEventManagerModule.a(this.target as a2.a_2)
            }
            16 -> {
                val activity = this.target as e.i_2
                activity.invalidateOptionsMenu()
            }
            17 -> {
                // The pending runnable f is cleared right after it runs, so it runs once; if it
                // throws, f stays set.
                val holder = this.target as androidx.activity.h_2
                val pending = holder.f
                if (pending != null) {
                    pending.run()
                    holder.f = null
                }
            }
            18 -> {
                androidx.activity.j_2.b(this.target as androidx.activity.j_2)
            }
            19 -> {
                val fragment = this.target as androidx.biometric.m_2
                val model = fragment.W
                // model.e is created lazily the first time it is found null, and then p() is
                // called on it.
                if (model.e == null) {
                    model.e = androidx.biometric.r_2()
                }
                val callback = model.e
                callback.p()
            }
            20 -> {
                loadEmojiFont()
            }
            21 -> {
                // Counters f and e gate the events: ON_PAUSE is sent only when f is 0, and ON_STOP
                // only when e is 0 and g is set, now or earlier. For example, f = 0 and e = 0
                // sends both events in that order, while f = 1, e = 0 with g false sends neither.
                val owner = this.target as E_2
                val registry: androidx.lifecycle.u_2 = owner.j
                if (owner.f == 0) {
                    owner.g = true
                    registry.d(androidx.lifecycle.m_2.ON_PAUSE)
                }
                if (owner.e == 0 && owner.g) {
                    registry.d(androidx.lifecycle.m_2.ON_STOP)
                    owner.h = true
                }
            }
            22 -> {
                DevMenuModule.a(this.target as DevMenuModule)
            }
            23 -> {
                DevSettingsModule.a(this.target as DevSettingsModule)
            }
            24 -> {
                SurfaceMountingManager.c(this.target as SurfaceMountingManager)
            }
            // Ids 25 and 26 make the same call on a c0_2 target.
            25 -> {
                (this.target as c0_2).a()
            }
            26 -> {
                (this.target as c0_2).a()
            }
            27 -> {
                (this.target as d0_2).a()
            }
            28 -> {
                Utils.a(this.target as Array<Runnable>)
            }
            else -> {
                AndroidUIScheduler.a(this.target as AndroidUIScheduler)
            }
        }
    }
}
