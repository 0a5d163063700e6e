package com.ge.med.terra.tap.dm.peer;

/**
 * A queued piece of work of a session, e.g. sending an object.
 */
public interface DMiJob {

    /**
     * The values getState() returns.
     */
    int COMPLETED = 0;
    int RUNNING = 1;
    int QUEUED = 2;
    int PAUSED = 3;
    int FAILED = 4;
    int STOPPED = 6;

    int getState();

    void pause();

    void resume();

    void stop();
}
