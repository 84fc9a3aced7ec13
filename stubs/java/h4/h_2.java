// Stand-in for the Kotlin runtime's parameter null check under its shortened name.
package h4;

public final class h_2 extends Intrinsics {
    private h_2() {
    }

    public static void f(String name, Object value) {
        checkNotNullParameter(name, value);
    }
}
