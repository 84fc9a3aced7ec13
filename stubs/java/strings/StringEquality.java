// Stand-in for the Kotlin standard library's string equality, under its short package.
package strings;

public final class StringEquality {
    private StringEquality() {
    }

    /** Null equals only null. */
    public static boolean equalsIgnoreCase(String first, String second) {
        return first == null ? second == null : first.equalsIgnoreCase(second);
    }
}
