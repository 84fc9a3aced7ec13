package app.text;

public final class StringHelpers {
    private StringHelpers() {
    }

    /** The text after the last delimiter, or the whole text when it has none. */
    public static String substringAfterLast(String text, char delimiter) {
        return text.substring(text.lastIndexOf(delimiter) + 1);
    }

    /** True when the text is empty or holds only whitespace. */
    public static boolean isBlank(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String removePrefix(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }
}
