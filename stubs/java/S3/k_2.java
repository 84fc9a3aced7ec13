// Stand-in for the Kotlin runtime's Unit under its shortened name: a is the one value.
package S3;

public final class k_2 {
    public static final k_2 a = new k_2();

    private k_2() {
    }
}
