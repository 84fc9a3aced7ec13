// Stand-in for React Native's surface start task: it starts the surface's handler.
package u2;

import com.facebook.react.runtime.ReactHostImpl;

import java.util.concurrent.Callable;

public class r_2 implements Callable<Object> {
    private final A_2 surface;

    public r_2(ReactHostImpl host, String action, A_2 surface, int kind) {
        this.surface = surface;
    }

    @Override
    public Object call() {
        surface.a.start();
        return null;
    }
}
