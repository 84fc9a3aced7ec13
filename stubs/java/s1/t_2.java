// Stand-in for the Bolts task that React Native uses: a result or an error, then the next steps.
package s1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class t_2 {
    private final List<Runnable> next = new ArrayList<>();
    private boolean complete;
    public Object result;
    public Exception error;

    /** A task that runs the callable on the executor. */
    public static t_2 h(Callable<?> callable, Executor executor) {
        t_2 task = new t_2();
        executor.execute(() -> task.run(callable));
        return task;
    }

    /** A task already failed with the error. */
    public static t_2 i(Exception error) {
        t_2 task = new t_2();
        task.finish(null, error);
        return task;
    }

    /** A task that runs the callable on the executor once this one completes. */
    public t_2 g(Callable<?> callable, Executor executor) {
        t_2 task = new t_2();
        Runnable step = () -> executor.execute(() -> task.run(callable));
        synchronized (this) {
            if (!complete) {
                next.add(step);
                return task;
            }
        }
        step.run();
        return task;
    }

    private void run(Callable<?> callable) {
        try {
            finish(callable.call(), null);
        } catch (Exception e) {
            finish(null, e);
        }
    }

    private void finish(Object value, Exception e) {
        List<Runnable> steps;
        synchronized (this) {
            result = value;
            error = e;
            complete = true;
            steps = new ArrayList<>(next);
            next.clear();
        }
        for (Runnable step : steps) {
            step.run();
        }
    }
}
