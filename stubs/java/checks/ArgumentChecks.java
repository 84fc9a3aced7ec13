// Stand-in for the Kotlin runtime's argument null check (the same check as h4.Intrinsics).
package checks;

import h4.Intrinsics;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void checkNotNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(name, value);
    }
}
