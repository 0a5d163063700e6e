package com.ge.med.idc;

/**
 * Capability named by the actions' lookup helpers; none of its members is used here.
 */
public interface CineCapable extends Capable {
}
