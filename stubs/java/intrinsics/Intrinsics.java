// Stand-in for the Kotlin runtime's parameter null check (the same check as h4.Intrinsics).
package intrinsics;

public final class Intrinsics extends h4.Intrinsics {
    private Intrinsics() {
    }
}
