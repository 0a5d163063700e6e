package com.ge.med.terra.tap.util.socket;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Opens client sockets, plain or TLS. A timeout above 0 bounds the connect, in milliseconds;
 * 0 or less waits without limit. TLS takes its key and trust stores from the standard
 * javax.net.ssl system properties.
 */
public class SocketUtil {

    public Socket getSocket(String host, int port) throws IOException {
        return getSocket(host, port, 0);
    }

    public Socket getSocket(String host, int port, int timeout) throws IOException {
        return connect(new Socket(), host, port, timeout);
    }

    public Socket getSSLSocket(String host, int port) throws IOException {
        return getSSLSocket(host, port, 0);
    }

    public Socket getSSLSocket(String host, int port, int timeout) throws IOException {
        // The socket is created unconnected so that the timeout can apply to connect.
        SSLSocket ssl = (SSLSocket) SSLSocketFactory.getDefault().createSocket();
        SSLParameters params = ssl.getSSLParameters();
        // HTTPS endpoint identification makes the handshake check the server certificate against
        // the host name.
        params.setEndpointIdentificationAlgorithm("HTTPS");
        ssl.setSSLParameters(params);
        return connect(ssl, host, port, timeout);
    }

    private static Socket connect(Socket s, String host, int port, int timeout) throws IOException {
        try {
            // Negative timeouts become 0, which Socket.connect takes as no limit instead of
            // rejecting.
            s.connect(new InetSocketAddress(host, port), Math.max(timeout, 0));
            return s;
        } catch (IOException ex) {
            // A socket that failed to connect is closed, and the original exception is rethrown.
            s.close();
            throw ex;
        }
    }
}
