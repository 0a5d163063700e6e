package com.ge.med.terra.tap.dm.network;

import java.net.Socket;

/**
 * Serves one accepted connection of the local SCP, in its own thread.
 */
public interface ScpSocketHandler {

    /**
     * Called by scp before start, with the SCP's title and the accepted socket.
     */
    void init(String title, Socket socket, scp server);

    void start();
}
