package cn.zenrito.host;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import okhttp3.tls.HandshakeCertificates;
import cn.zenrito.server.StubServer;
import okhttp3.tls.HeldCertificate;

/**
 * HTTPS on this machine: the JVM's trust settings accept the certificate that the server stand-in made
 * for "localhost", which the host's other servers in tests present too. The app keeps trusting what the
 * system trusts.
 */
public final class LocalTls {
    private static final char[] PASSWORD = "localhost".toCharArray();
    public static final HeldCertificate CERTIFICATE = StubServer.CERTIFICATE;

    static {
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setCertificateEntry("localhost", CERTIFICATE.certificate());
            File file = File.createTempFile("localhost-trust", ".p12");
            file.deleteOnExit();
            try (OutputStream out = new FileOutputStream(file)) {
                store.store(out, PASSWORD);
            }
            System.setProperty("javax.net.ssl.trustStore", file.getPath());
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private LocalTls() {
    }

    /** Starts the server stand-in, trusted. */
    public static StubServer server() throws java.io.IOException {
        return StubServer.start();
    }

    /** What a server on localhost presents. */
    public static HandshakeCertificates serverCertificates() {
        return new HandshakeCertificates.Builder().heldCertificate(CERTIFICATE).build();
    }
}
