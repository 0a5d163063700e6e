package com.garberex.dicom;

/**
 * The parts of the build's version string {@link JdtVersion#_version}, which reads
 * MAJOR.MINOR.BUILD-BRANCH.BUILDTIME (for example 2.80.6376-release.1664789381777).
 */
final class JdtBuild {
    /**
     * Splitting on both dots and dashes gives five parts: major, minor, build, branch and build
     * time.
     */
    private static final String[] PARTS = JdtVersion._version.split("[.-]");

    private JdtBuild() {
    }

    static String getMajorVersion() {
        return PARTS[0];
    }

    static String getMinorVersion() {
        return PARTS[1];
    }

    static int getBuild() {
        // Parsed on every call; a part that is not a number throws NumberFormatException.
        return Integer.parseInt(PARTS[2]);
    }

    static String getBranch() {
        return PARTS[3];
    }

    static long getBuildTime() {
        return Long.parseLong(PARTS[4]);
    }
}
