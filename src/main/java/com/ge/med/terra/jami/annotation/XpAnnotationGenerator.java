package com.ge.med.terra.jami.annotation;

/**
 * Generator of a viewport's annotation text.
 */
public class XpAnnotationGenerator {
}
