package com.ge.med.terra.tap.dm;

/**
 * Unchecked failure of a DM operation.
 */
public class DMException extends RuntimeException {

    public DMException(String message) {
        super(message);
    }

    /**
     * Wraps a checked cause, as MemSession.install does with an IOException.
     */
    public DMException(Throwable cause) {
        super(cause);
    }
}
