/*
 * Interface for the user annotation models on an image: read them, add new ones and repaint the
 * display.
 */
package com.ge.med.terra.jami.capable;

import com.ge.med.idc.Capable;
import com.ge.med.terra.jami.XpUserAnnotationModel;

import java.util.List;

/**
 * The user annotations on an image.
 */
public interface UserAnnoCapable extends Capable {

    List getUserAnnos();

    void add(XpUserAnnotationModel ua);

    void repaint();
}
