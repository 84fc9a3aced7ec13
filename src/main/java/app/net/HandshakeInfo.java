package app.net;

import java.util.List;
import java.util.function.Supplier;

/**
 * What a TLS session agreed: version, cipher suite, the local certificates and the supplier of
 * the peer's.
 */
public final class HandshakeInfo {
    public final TlsProtocol tlsVersion;
    public final CipherSuiteInfo cipherSuite;
    public final List localCertificates;
    public final Supplier<List> peerCertificates;

    public HandshakeInfo(TlsProtocol tlsVersion, CipherSuiteInfo cipherSuite, List localCertificates, Supplier<List> peerCertificates) {
        this.tlsVersion = tlsVersion;
        this.cipherSuite = cipherSuite;
        this.localCertificates = localCertificates;
        this.peerCertificates = peerCertificates;
    }
}
