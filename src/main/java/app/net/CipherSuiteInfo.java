package app.net;

import java.util.HashMap;
import java.util.Map;

/**
 * A TLS cipher suite, known by its Java name; one instance per name.
 */
public final class CipherSuiteInfo {
    public static final Companion Companion = new Companion();
    private static final Map<String, CipherSuiteInfo> INSTANCES = new HashMap<>();

    public final String javaName;

    private CipherSuiteInfo(String javaName) {
        this.javaName = javaName;
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized CipherSuiteInfo forJavaName(String javaName) {
            return INSTANCES.computeIfAbsent(javaName, CipherSuiteInfo::new);
        }
    }
}
