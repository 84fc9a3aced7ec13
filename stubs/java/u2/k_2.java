// Stand-in for React Native's host step that logs an action and runs its task.
package u2;

import com.facebook.react.runtime.ReactHostImpl;

import java.util.concurrent.Callable;

public class k_2 implements Callable<Object> {
    private final ReactHostImpl host;
    private final String action;
    private final Callable<?> task;

    public k_2(ReactHostImpl host, String action, Callable<?> task, int kind) {
        this.host = host;
        this.action = action;
        this.task = task;
    }

    @Override
    public Object call() throws Exception {
        host.n.a(action, "Execute");
        return task.call();
    }
}
