package app.tls;

import app.net.TlsProtocol;

public final class TlsVersions {
    private TlsVersions() {
    }

    /** Throws IllegalArgumentException for a name that is no known version. */
    public static TlsProtocol forJavaName(String javaName) {
        for (TlsProtocol protocol : TlsProtocol.values()) {
            if (protocol.javaName.equals(javaName)) {
                return protocol;
            }
        }
        throw new IllegalArgumentException("Unexpected TLS version: " + javaName);
    }
}
