package app.dispatch;

/**
 * Keeps the wrapper of the database last handed to CoreUtils.getDatabaseHolder.
 */
public final class RefHolder {
    public Object wrappedDatabase;
}
