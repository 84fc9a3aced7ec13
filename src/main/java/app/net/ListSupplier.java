package app.net;

import java.util.List;
import java.util.function.Supplier;

/**
 * Gives the list it was made with. The kind tells the suppliers that share this class apart;
 * kind 1, the only one, gives a handshake's peer certificates.
 */
public final class ListSupplier implements Supplier<List> {
    private final List list;

    public ListSupplier(int kind, List list) {
        this.list = list;
    }

    @Override
    public List get() {
        return this.list;
    }
}
