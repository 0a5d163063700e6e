/*
 * Receives DM session events, such as the installation of a composite.
 */
package com.ge.med.terra.tap.dm;

import java.util.EventListener;

public interface DMEventListener extends EventListener {

    void actionPerformed(DMEvent e);
}
