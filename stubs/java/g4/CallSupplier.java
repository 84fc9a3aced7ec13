// Stand-in for the Kotlin runtime's no-argument function type: a Supplier.
package g4;

import java.util.function.Supplier;

public interface CallSupplier<T> extends Supplier<T> {
}
