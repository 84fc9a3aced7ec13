/*
 * Opens a real TLS 1.3 connection over loopback with a temporary self-signed EC key, then checks
 * CoreUtils.getHandshake against the live client session. It also checks sessions wrapped by
 * `with`, a dynamic proxy that lets single getters return null, unusual strings or exceptions
 * while every other call reaches the real session. The server thread must complete its own
 * handshake and then block on a read until the client socket closes. Joining it at the end waits
 * for that close.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import app.net.CipherSuiteInfo;
import app.net.HandshakeInfo;
import app.net.TlsProtocol;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.junit.Test;

public class CoreUtilsHandshakeTest {
    /** The session, with the named methods answering (or throwing) the given values instead. */
    private static SSLSession with(SSLSession session, Object... answers) {
        // Answers come as alternating name/value pairs, so the array must have even length. They
        // are keyed by method name alone, so every overload with that name gets the same answer.
        Map<Object, Object> byMethod = new HashMap<>();
        for (int i = 0; i < answers.length; i += 2) {
            byMethod.put(answers[i], answers[i + 1]);
        }
        return (SSLSession) Proxy.newProxyInstance(CoreUtilsHandshakeTest.class.getClassLoader(), new Class<?>[] {SSLSession.class}, (proxy, method, args) -> {
            if (!byMethod.containsKey(method.getName())) {
                try {
                    // Methods not named in the answers are forwarded unchanged to the real
                    // session.
                    return method.invoke(session, args);
                } catch (InvocationTargetException e) {
                    // Unwrapping the reflection wrapper lets the caller see the session's own
                    // exception rather than an InvocationTargetException.
                    throw e.getCause();
                }
            }
            Object answer = byMethod.get(method.getName());
            // A Throwable answer is thrown instead of returned, which is how the unverified-peer
            // case below makes getPeerCertificates fail.
            if (answer instanceof Throwable) {
                throw (Throwable) answer;
            }
            return answer;
        });
    }

    private static void assertRefused(Class<? extends Exception> type, String message, SSLSession session) {
        // Both the exception type and its exact message must match.
        assertEquals(message, assertThrows(type, () -> CoreUtils.getHandshake(session)).getMessage());
    }

    @Test
    public void handshakeFromLoopbackTlsSession() throws Exception {
        // The nanoTime suffix keeps concurrent runs from sharing a store file. The file is deleted
        // in the finally block right after loading, so the key exists only in memory for the rest
        // of the test.
        File store = new File(System.getProperty("java.io.tmpdir"), "coreutils-" + System.nanoTime() + ".p12");
        char[] password = "secret".toCharArray();
        // Uses keytool from the running JDK to make one EC key pair for CN=localhost, valid for
        // one day. The test requires exit code 0.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "t",
                "-keyalg", "EC", "-dname", "CN=localhost", "-validity", "1", "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", "secret").inheritIO().start();
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, password);
        } finally {
            store.delete();
        }
        // The same store supplies both key and trust material, so each side accepts the other's
        // self-signed certificate.
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509");
        keyManagers.init(keys, password);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance("PKIX");
        trustManagers.init(keys);
        // Limiting the context to TLSv1.3 is what lets the test expect TLS_1_3 as the session
        // protocol.
        SSLContext context = SSLContext.getInstance("TLSv1.3");
        context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        Certificate cert = keys.getCertificate("t");
        // Port 0 lets the system choose a free port; the backlog is 1 and the socket is bound to
        // loopback only.
        try (SSLServerSocket server = (SSLServerSocket) context.getServerSocketFactory().createServerSocket(0, 1, loopback)) {
            // Requiring client auth makes the client send its certificate, so the client session
            // has local certificates to report, not only peer ones.
            server.setNeedClientAuth(true);
            Thread peer = new Thread(() -> {
                try (SSLSocket socket = (SSLSocket) server.accept()) {
                    socket.startHandshake();
                    // This read blocks until the client closes, which keeps the server side open
                    // while the assertions run. The IOException from that close is expected.
                    socket.getInputStream().read();
                } catch (IOException ignored) {
                    // the client closed first
                }
            });
            peer.start();
            try (SSLSocket client = (SSLSocket) context.getSocketFactory().createSocket(loopback, server.getLocalPort())) {
                client.startHandshake();
                SSLSession session = client.getSession();
                HandshakeInfo info = CoreUtils.getHandshake(session);
                assertEquals(TlsProtocol.TLS_1_3, info.tlsVersion);
                assertSame(CipherSuiteInfo.Companion.forJavaName(session.getCipherSuite()), info.cipherSuite);
                // Both ends use the same key, so the local and peer lists each hold that one
                // certificate.
                assertEquals(List.of(cert), info.localCertificates);
                assertEquals(List.of(cert), info.peerCertificates.get());

                Certificate[] peers = {cert};
                HandshakeInfo copied = CoreUtils.getHandshake(with(session, "getPeerCertificates", peers, "getLocalCertificates", null));
                // The array is overwritten after getHandshake returns, yet the peer list still
                // holds the certificate. Later changes to the session's array therefore do not
                // reach the result.
                peers[0] = null;
                assertEquals(List.of(cert), copied.peerCertificates.get());
                // A null array of local certificates becomes an empty list.
                assertEquals(List.of(), copied.localCertificates);
                // An unverified peer yields an empty peer list, not an exception.
                assertEquals(List.of(), CoreUtils.getHandshake(with(session, "getPeerCertificates", new SSLPeerUnverifiedException("no"))).peerCertificates.get());

                // Null values are refused with IllegalStateException, while the named null suites
                // and the protocol "NONE" are refused with IOException, each with an "x == value"
                // message.
                assertRefused(IllegalStateException.class, "cipherSuite == null", with(session, "getCipherSuite", null));
                for (String nullSuite : new String[] {"SSL_NULL_WITH_NULL_NULL", "TLS_NULL_WITH_NULL_NULL"}) {
                    assertRefused(IOException.class, "cipherSuite == " + nullSuite, with(session, "getCipherSuite", nullSuite));
                }
                assertRefused(IllegalStateException.class, "tlsVersion == null", with(session, "getProtocol", null));
                assertRefused(IOException.class, "tlsVersion == NONE", with(session, "getProtocol", "NONE"));
            }
            // Runs after the client socket has closed, so the server's blocking read has already
            // ended.
            peer.join();
        }
    }
}
