package com.ge.med.cse.cvf.idc;

import com.ge.med.idc.Capable;

/**
 * Capability named by the actions' lookup helpers; none of its members is used here.
 */
public interface XpCPICapable extends Capable {
}
