// Stand-in for the Kotlin runtime's NoWhenBranchMatchedException under a plain package.
package exceptions;

public final class NoWhenBranchMatchedException extends kotlin.NoWhenBranchMatchedException {
}
