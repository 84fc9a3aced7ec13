// Stand-in for the Kotlin standard library's character search and trim, under its short package.
package strings;

public final class StringSearch {
    private StringSearch() {
    }

    public static boolean containsChar(CharSequence text, char c) {
        return indexOfChar(text, c, 0, 4) >= 0;
    }

    /**
     * The index of c at or after startIndex, or -1. flags is the Kotlin default-argument mask:
     * with bit 4 set the search keeps to case, as by default; without it case is ignored.
     */
    public static int indexOfChar(CharSequence text, char c, int startIndex, int flags) {
        boolean ignoreCase = (flags & 4) == 0;
        for (int i = Math.max(startIndex, 0); i < text.length(); i++) {
            char found = text.charAt(i);
            if (found == c || ignoreCase && Character.toLowerCase(found) == Character.toLowerCase(c)) {
                return i;
            }
        }
        return -1;
    }

    /** Drops whitespace (Character.isWhitespace) from both ends. */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }
}
