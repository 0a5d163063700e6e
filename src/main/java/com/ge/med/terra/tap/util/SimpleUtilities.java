package com.ge.med.terra.tap.util;

import com.ge.med.terra.tap.Tap;

import java.io.File;

/**
 * Small helpers: the temp directory, the process id and recursive delete.
 */
public class SimpleUtilities {

    private SimpleUtilities() {
    }

    /** @return the property tap.tempDir, else java.io.tmpdir */
    public static String getTempDir() {
        return Tap.getProperty("tap.tempDir", System.getProperty("java.io.tmpdir"));
    }

    public static int getProcessID() {
        return (int) ProcessHandle.current().pid();
    }

    /** Deletes the file, or the directory with all it holds; @return true when it is gone */
    public static boolean deleteFilesRecursively(File f) {
        // listFiles gives null for a plain file or an unreadable directory, so such a path is just
        // deleted.
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteFilesRecursively(c);
            }
        }
        // A path that is already gone counts as deleted. A child that fails to delete leaves its
        // directory in place, and the result is false.
        return f.delete() || !f.exists();
    }
}
