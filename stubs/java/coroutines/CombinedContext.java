// Stand-in for the Kotlin coroutine context made of a context and one more element.
package coroutines;

import functions.FoldOperation;

public final class CombinedContext implements ExecutionContext {
    public final ExecutionContext left;
    public final ExecutionContext element;

    public CombinedContext(ExecutionContext left, ExecutionContext element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public Object fold(Object initial, FoldOperation operation) {
        return operation.invoke(left.fold(initial, operation), element);
    }
}
