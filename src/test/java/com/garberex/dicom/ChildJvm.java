package com.garberex.dicom;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs a program start in a child JVM with the test class path, for the starts that end at the
 * licence check (its System.exit would end the test JVM).
 */
public final class ChildJvm {
    /** What the licence check prints when it refuses. */
    public static final String LICENCE_REFUSAL = "Unable to find key file 'jdt.key' in classpath";

    public final int exit;
    public final String out;
    public final String err;

    private ChildJvm(int exit, String out, String err) {
        this.exit = exit;
        this.out = out;
        this.err = err;
    }

    /**
     * Runs the main class with the arguments and waits for it (at most a minute).
     */
    public static ChildJvm run(String mainClass, String... args) throws IOException, InterruptedException {
        Process p = start(mainClass, args);
        // Closes the child's stdin, so a read from it sees end of stream instead of waiting.
        p.getOutputStream().close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        // Both pipes are drained on their own threads; a child that fills one pipe buffer would
        // otherwise block and never end.
        Thread t1 = copy(p.getInputStream(), out);
        Thread t2 = copy(p.getErrorStream(), err);
        // On timeout the child is killed and the test fails with the standard output read so far.
        if (!p.waitFor(60, TimeUnit.SECONDS)) {
            p.destroyForcibly();
            throw new AssertionError(mainClass + " did not end; output: " + out);
        }
        // Waits until the pipes, which close when the child ends, are copied fully before they
        // become strings.
        t1.join();
        t2.join();
        // toString decodes with the platform default charset.
        return new ChildJvm(p.exitValue(), out.toString(), err.toString());
    }

    /**
     * Starts the main class with the arguments, in java.awt.headless mode.
     */
    public static Process start(String mainClass, String... args) throws IOException {
        // Uses the same java binary and class path as the test JVM; headless mode keeps the child
        // from needing a display.
        List<String> cmd = new ArrayList<>(Arrays.asList(
                System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"), mainClass));
        cmd.addAll(Arrays.asList(args));
        return new ProcessBuilder(cmd).start();
    }

    private static Thread copy(InputStream in, ByteArrayOutputStream to) {
        Thread t = new Thread(() -> {
            try {
                in.transferTo(to);
            } catch (IOException ignored) {
                // the child ended
            }
        });
        t.start();
        return t;
    }

    @Override
    public String toString() {
        return "exit " + exit + "\n--- stdout\n" + out + "--- stderr\n" + err;
    }
}
