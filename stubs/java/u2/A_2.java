// Stand-in for React Native's surface: its handler, context, view slot and host slot.
package u2;

import android.content.Context;
import android.os.Bundle;

import com.facebook.react.fabric.SurfaceHandlerBinding;
import com.facebook.react.runtime.ReactHostImpl;

import java.util.concurrent.atomic.AtomicReference;

public class A_2 {
    public final SurfaceHandlerBinding a;
    public Context b;
    /** The attached view. */
    public final AtomicReference<B_2> c = new AtomicReference<>();
    /** The attached host. */
    public final AtomicReference<ReactHostImpl> d = new AtomicReference<>();

    public A_2(Context context, String moduleName, Bundle initialProps) {
        this.b = context;
        // initialProps is ignored in this stub, unlike React Native, which hands them to the
        // handler as props.
        this.a = new SurfaceHandlerBinding(moduleName);
    }

    /** The attached host, or null. */
    public ReactHostImpl a() {
        return d.get();
    }
}
