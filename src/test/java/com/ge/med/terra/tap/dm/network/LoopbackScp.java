package com.ge.med.terra.tap.dm.network;

import com.garberex.dicom.network.Association;
import com.garberex.dicom.network.Reject;
import com.garberex.dicom.network.Request;
import com.garberex.dicom.network.ResponsePolicy;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SCP side of associations on loopback, from the toolkit's Association: it accepts every
 * proposed context with ILE, ELE or EBE, or rejects, per connection in turn (the last choice
 * repeats), keeps the requests, answers a release and reads until the peer has gone.
 */
class LoopbackScp implements Closeable {

    /**
     * Loopback as a numeric address string, so the sessions under test connect without a name
     * lookup.
     */
    static final String HOST = InetAddress.getLoopbackAddress().getHostAddress();

    /**
     * Requests are added from the per-connection handler threads and read by the test thread,
     * hence a thread-safe list.
     */
    final List<Request> requests = new CopyOnWriteArrayList<Request>();
    /**
     * Port 0 takes any free port. Field initialisers run before the constructor body, so the
     * socket is already listening when the serve thread starts and port() is valid at once.
     */
    private final ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    private final boolean[] accept;

    LoopbackScp(boolean... accept) throws IOException {
        // No arguments means accept every connection.
        this.accept = accept.length > 0 ? accept : new boolean[] { true };
        Thread t = new Thread(this::serve, "loopback-scp");
        // A daemon thread, so a test that never closes this does not keep the JVM alive. Handler
        // threads it creates inherit daemon status from it.
        t.setDaemon(true);
        t.start();
    }

    int port() {
        return server.getLocalPort();
    }

    private void serve() {
        for (int n = 0;; n++) {
            try {
                Socket s = server.accept();
                // Connection n takes choice n. Past the end, the last choice repeats: with (true,
                // false), connections 0, 1, 2 get true, false, false.
                boolean ok = accept[Math.min(n, accept.length - 1)];
                new Thread(() -> handle(s, ok)).start();
            } catch (IOException ex) {
                // close() closes the server socket, which makes accept throw; that ends this loop.
                return;
            }
        }
    }

    private void handle(Socket s, boolean ok) {
        try (Socket socket = s) {
            Association as = new Association(s.getInputStream(), s.getOutputStream());
            Request r = as.receiveAssociateRequest();
            // Recorded before any response is sent. A test therefore sees the request once its
            // peer has any answer, including a rejection.
            requests.add(r);
            // Every proposed abstract syntax is listed, so no context is refused for its SOP
            // class.
            int[] asids = new int[r.getPresentationContexts()];
            for (int i = 0; i < asids.length; i++) {
                asids[i] = r.getAbstractSyntax(i).getConstant();
            }
            as.sendAssociateResponse(ok ? ResponsePolicy.prepareResponse(r, null, null, asids, new int[] { 8193, 8194, 8195 }, false)
                    : new Reject(1, 1, 7));
            // A release is only expected after an accept. Any other PDU ends the handler and
            // closes the socket.
            if (ok && as.peek() == Association.RELEASE_REQUEST) {
                as.receiveReleaseRequest();
                as.sendReleaseResponse();
            }
        } catch (Exception ex) {
            // the peer has gone
        }
    }

    /** @return a port on which nothing listens */
    static int closedPort() throws IOException {
        // Binding to port 0 and closing again yields a free port number for a child process to
        // listen on.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }

    /**
     * Writes a C-ECHO-RQ (implicit VR little endian) in one P-DATA-TF PDU, without a DicomObject.
     */
    static void sendEcho(OutputStream out, int pcid) throws IOException {
        // The trailing NUL pads the 17-character UID to an even length of 18 bytes.
        byte[] uid = "1.2.840.10008.1.1\0".getBytes("US-ASCII");
        ByteArrayOutputStream cmd = new ByteArrayOutputStream();
        element(cmd, 0x0002, uid);
        // The command field for C-ECHO-RQ, written little endian.
        element(cmd, 0x0100, new byte[] { 0x30, 0 });
        element(cmd, 0x0110, new byte[] { 1, 0 });
        // 0x0101 tells the peer that no data set follows the command.
        element(cmd, 0x0800, new byte[] { 1, 1 });
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        int n = cmd.size();
        // Group length counts only the elements after it. Here n = 26 + 10 + 10 + 10 = 56. Only
        // its low 16 bits are written.
        element(all, 0x0000, new byte[] { (byte) n, (byte) (n >> 8), 0, 0 });
        cmd.writeTo(all);
        // Adds 2 for the context ID and control header bytes: 68 + 2 = 70.
        int pdv = all.size() + 2;
        // 6 bytes of PDU header plus 4 of PDV item length, so 80 bytes for this echo.
        ByteBuffer b = ByteBuffer.allocate(10 + pdv);
        // ByteBuffer is big endian, as the PDU and PDV lengths require. Control byte 3 marks a
        // command that is the last fragment.
        b.put((byte) 4).put((byte) 0).putInt(pdv + 4).putInt(pdv).put((byte) pcid).put((byte) 3).put(all.toByteArray());
        out.write(b.array());
        out.flush();
    }

    /**
     * Writes an implicit-VR little-endian element in group 0000. The 4-byte length carries only 16
     * bits, so values must stay under 65536 bytes.
     */
    private static void element(ByteArrayOutputStream out, int element, byte[] value) {
        byte[] h = { 0, 0, (byte) element, (byte) (element >> 8), (byte) value.length, (byte) (value.length >> 8), 0, 0 };
        out.write(h, 0, 8);
        out.write(value, 0, value.length);
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
