package com.garberex.dicom;

/**
 * This class holds the version string of the DICOM Java Toolkit JDT.
 */
class JdtVersion {
	static final String _version = "2.80.6376-release.1664789381777";
}
