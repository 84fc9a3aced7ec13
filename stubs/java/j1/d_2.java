// Stand-in for a React Native host step: it gives its target.
package j1;

import java.util.concurrent.Callable;

public class d_2 implements Callable<Object> {
    private final Object target;

    public d_2(int kind, Object target) {
        this.target = target;
    }

    @Override
    public Object call() {
        return target;
    }
}
