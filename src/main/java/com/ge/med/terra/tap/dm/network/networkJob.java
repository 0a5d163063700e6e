package com.ge.med.terra.tap.dm.network;

import com.ge.med.terra.tap.Tap;
import com.ge.med.terra.tap.dm.peer.DMiJob;
import com.ge.med.terra.tap.dm.peer.DMiObject;

import java.util.Hashtable;
import java.util.logging.Level;

/**
 * A job of the network session: sends every composite of one object. The session's job thread
 * runs it and sets its state; the owner waits, pauses, resumes or stops it.
 */
public class networkJob implements DMiJob {

    DMiObject objectToSave;
    int total;
    int done;
    volatile int state = QUEUED;
    private final Hashtable<String, Object> properties = new Hashtable<String, Object>();
    Exception error;

    public networkJob(DMiObject objectToSave) {
        this.objectToSave = objectToSave;
    }

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    @Override
    public int getState() {
        return state;
    }

    public synchronized void setState(int state) {
        this.state = state;
        notifyAll();
    }

    @Override
    public synchronized void pause() {
        if (state == QUEUED || state == RUNNING) {
            setState(PAUSED);
        }
    }

    @Override
    public synchronized void resume() {
        if (state == PAUSED) {
            setState(RUNNING);
        }
    }

    @Override
    public void stop() {
        setState(STOPPED);
    }

    /** Blocks while the job is paused. */
    public synchronized void waitForResume() throws InterruptedException {
        while (state == PAUSED) {
            wait(200);
        }
    }

    /** Called after each composite was sent. */
    public synchronized void completed() {
        notifyAll();
    }

    public void fail(Exception e) {
        error = e;
        Tap.log.log(Level.WARNING, "Network job failed: ", e);
    }

    /** Blocks until the job completed, failed or was stopped. */
    public synchronized void waitForCompletion() {
        while (state != COMPLETED && state != FAILED && state != STOPPED) {
            try {
                wait(200);
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    @Override
    public String toString() {
        return "networkJob[" + objectToSave + ", state " + state + ", " + done + "/" + total
                + (error != null ? ", " + error : "") + "]";
    }
}
