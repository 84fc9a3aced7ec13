// Stand-in for the Kotlin coroutine context with no elements.
package coroutines;

import functions.FoldOperation;

public final class EmptyContext implements ExecutionContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }

    @Override
    public Object fold(Object initial, FoldOperation operation) {
        return initial;
    }
}
