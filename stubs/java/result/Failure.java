// Stand-in for the Kotlin standard library's failed result, which holds its exception.
package result;

public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
