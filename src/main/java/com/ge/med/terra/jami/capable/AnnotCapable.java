/*
 * Interface for controlling the annotation text shown over an image. Annotation items can be
 * listed as a whole or by named group. They can be switched on by group or by name, and queried.
 * All annotation can be shown or hidden, colored, and produced by a generator chosen by class.
 */
package com.ge.med.terra.jami.capable;

import com.ge.med.idc.Capable;
import com.ge.med.terra.jami.annotation.XpAnnotationGenerator;

import java.awt.Color;
import java.util.Properties;

/**
 * Control of the annotation text shown over an image.
 */
public interface AnnotCapable extends Capable {

    String[] getAnnotationGroups();

    String[] getAnnotationItems();

    String[] getAnnotationItems(String agName);

    void setAnnotationGroup(String agName, boolean activate);

    void setAnnotationItems(String[] names, boolean activate);

    void queryAnnotationItems(String[] names, boolean[] status);

    boolean queryAnnotationItem(String name);

    void setAnnotationVisible(boolean annotVisible);

    boolean isAnnotationVisible();

    void setAnnotationGenerator(Class annotGenCl, Properties p);

    XpAnnotationGenerator getAnnotationGenerator();

    void setAnnotationColor(Color annotColor);

    Color getAnnotationColor();
}
