package com.ge.med.terra.jami.capable;

import com.ge.med.idc.Capable;

/**
 * Capability named by the actions' lookup helpers.
 */
public interface CPICapable extends Capable {
}
