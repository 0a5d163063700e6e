package com.ge.med.terra.jami.capable;

/**
 * An object that can be copied, e.g. onto another viewport.
 */
public interface Replicable {

    /**
     * Public here, whereas Object.clone is protected, so copying works through this interface.
     */
    Object clone();
}
