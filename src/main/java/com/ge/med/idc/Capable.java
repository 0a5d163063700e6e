package com.ge.med.idc;

/**
 * Root of the capability interfaces: a component is asked for an interface by its fully
 * qualified name.
 */
public interface Capable {

    /**
     * @param capableIFName fully qualified name of a Capable interface
     * @return the implementation of that interface, null if it is not supported
     */
    Capable getCapable(String capableIFName);
}
