package app.builders;

/**
 * A list being built: mutable until it is marked read-only.
 */
public final class CollectionBuilder {
    /** The shared empty builder, read-only from the start. */
    public static final CollectionBuilder EMPTY = new CollectionBuilder(0);

    static {
        EMPTY.isReadOnly = true;
    }

    private final Object[] array;
    public int length;
    public boolean isReadOnly;

    public CollectionBuilder(int initialCapacity) {
        this.array = new Object[initialCapacity];
    }

    public void checkIsMutable() {
        if (this.isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }
}
