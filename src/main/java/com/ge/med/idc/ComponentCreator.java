package com.ge.med.idc;

/**
 * Creates the extra components (annotation, cursor, ...) a viewport renders; a viewport refuses
 * it here.
 */
public interface ComponentCreator {
}
