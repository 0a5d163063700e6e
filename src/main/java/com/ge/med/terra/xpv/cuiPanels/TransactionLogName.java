package com.ge.med.terra.xpv.cuiPanels;

/**
 * Name of a logged transaction, given as a log parameter.
 */
public class TransactionLogName {

    private final String name;

    public TransactionLogName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // The log shows the bare name.
        return name;
    }
}
