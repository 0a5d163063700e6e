package com.ge.med.terra.jami;

/**
 * Geometry of an image slice; no member is used by this program.
 */
public class XpSlice {
}
