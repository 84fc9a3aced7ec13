// Stand-in for the Kotlin runtime's Intrinsics (equality and null checks) under its short package.
package runtime;

import autofill.AutofillHelpers;

import java.util.Arrays;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void checkNotNull(Object value) {
        AutofillHelpers.throwIfZeroNull(value == null ? 0 : 1);
    }

    public static void checkNotNullParameter(Object value, String name) {
        AutofillHelpers.throwParameterNotNull(value == null ? 0 : 1, name);
    }

    /** Drops the frames up to and including the last one of the named class. */
    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String classNameToDrop) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (stackTrace[i].getClassName().equals(classNameToDrop)) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, last + 1, stackTrace.length));
        return throwable;
    }
}
