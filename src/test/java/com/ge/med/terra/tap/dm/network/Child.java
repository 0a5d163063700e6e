package com.ge.med.terra.tap.dm.network;

import com.garberex.dicom.ChildJvm;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * A long-running start in a child JVM: its output is collected while it runs, so a test can wait
 * for a line, talk to it, then wait for its end.
 */
class Child implements AutoCloseable {

    final Process process;
    /**
     * These are StringBuffers because the reader threads append while the test thread reads.
     */
    private final StringBuffer out = new StringBuffer();
    private final StringBuffer err = new StringBuffer();

    Child(Class<?> main, String... args) throws IOException {
        process = ChildJvm.start(main.getName(), args);
        // Both streams are drained at once, so the child cannot block on a full pipe.
        collect(process.getInputStream(), out);
        collect(process.getErrorStream(), err);
    }

    private static void collect(InputStream in, StringBuffer to) {
        Thread t = new Thread(() -> {
            byte[] b = new byte[4096];
            try {
                for (int n; (n = in.read(b)) > 0;) {
                    to.append(new String(b, 0, n));
                }
            } catch (IOException ex) {
                // the child ended
            }
        });
        // This is a daemon thread, so a reader still blocked does not keep the test JVM alive.
        t.setDaemon(true);
        t.start();
    }

    /** Waits until stdout and stderr together hold the text count times; @return false on timeout */
    boolean await(String text, int count) throws InterruptedException {
        // The wait is 300 tries of 100 ms, about 30 s.
        for (int i = 0; i < 300; i++) {
            // The newline between the two streams keeps a match from spanning them.
            String all = out + "\n" + err;
            // The limit of -1 keeps trailing empty pieces, so pieces minus one counts every
            // occurrence, even at the end. For example, "a.b." split on "." gives 3 pieces, so 2
            // occurrences.
            if (all.split(java.util.regex.Pattern.quote(text), -1).length - 1 >= count) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    /** Waits for the end; @return the exit status */
    int end() throws InterruptedException {
        if (!process.waitFor(30, TimeUnit.SECONDS)) {
            throw new AssertionError("the child did not end:\n" + this);
        }
        return process.exitValue();
    }

    String out() {
        return out.toString();
    }

    @Override
    public void close() {
        // The process is killed whether or not it has ended, so try-with-resources never leaves
        // one behind.
        process.destroyForcibly();
    }

    @Override
    public String toString() {
        return "--- stdout\n" + out + "--- stderr\n" + err;
    }
}
