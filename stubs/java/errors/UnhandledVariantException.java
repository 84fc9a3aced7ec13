// Stand-in for the Kotlin runtime's error for a value no branch of a sealed type handles.
package errors;

import kotlin.NoWhenBranchMatchedException;

public final class UnhandledVariantException extends NoWhenBranchMatchedException {
}
