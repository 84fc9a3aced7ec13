// Stand-in for the native library loader: it loads only once the host has initialized it.
package loader;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class LibraryLoader {
    /** Set by the host at start; before that, every load fails. */
    public static boolean initialized;
    /** The names loaded, in order. */
    public static final List<String> loaded = new ArrayList<>();

    private LibraryLoader() {
    }

    /** Initializes the loader for the app; later loads succeed. */
    public static void init(Context context) {
        initialized = true;
    }

    public static void loadLibrary(String name) {
        if (!initialized) {
            throw new UnsatisfiedLinkError("LibraryLoader is not initialized; cannot load " + name);
        }
        loaded.add(name);
    }
}
