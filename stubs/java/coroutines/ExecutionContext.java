// Stand-in for the Kotlin coroutine context: a set of elements that can be folded over.
package coroutines;

import functions.FoldOperation;

public interface ExecutionContext {
    /** Applies operation to initial and each element, left to right. */
    Object fold(Object initial, FoldOperation operation);
}
