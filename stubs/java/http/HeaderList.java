// Stand-in for the HTTP library's list of header fields, in order, names repeatable.
package http;

public final class HeaderList {
    private final String[] namesAndValues;

    /** Names and values in turn: name, value, name, value... */
    public HeaderList(String... namesAndValues) {
        if (namesAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Expected alternating header names and values");
        }
        this.namesAndValues = namesAndValues.clone();
    }

    public int size() {
        return namesAndValues.length / 2;
    }

    public String name(int index) {
        return namesAndValues[index * 2];
    }

    public String value(int index) {
        return namesAndValues[index * 2 + 1];
    }
}
