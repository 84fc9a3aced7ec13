// Stand-in for the Kotlin coroutine library's fold lambdas, chosen by number.
package functions;

import coroutines.CombinedContext;
import coroutines.EmptyContext;
import coroutines.ExecutionContext;

public final class FoldOperation {
    /** 5 adds an element to the context folded so far. */
    private final int id;

    public FoldOperation(int id) {
        this.id = id;
    }

    public Object invoke(Object accumulated, Object element) {
        if (id != 5) {
            throw new UnsupportedOperationException("fold operation " + id);
        }
        if (accumulated == EmptyContext.INSTANCE) {
            return element;
        }
        return new CombinedContext((ExecutionContext) accumulated, (ExecutionContext) element);
    }
}
