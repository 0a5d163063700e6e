package com.ge.med.terra.tap.util.dicom;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The modules, loaded from a resource next to this class. Each line names a module and its tags:
 * {@code Patient;0x0010,0x0010;0x0010,0x0020}. Lines starting with '#' and blank lines are
 * skipped.
 */
public class jdbModule {

    private final Hashtable<String, module> modules = new Hashtable<String, module>();

    public jdbModule(String resourceName) throws IOException {
        // A name without a leading '/' is looked up relative to this class's package.
        InputStream in = getClass().getResourceAsStream(resourceName);
        if (in == null) {
            throw new IOException("Resource not found: " + resourceName);
        }
        try (LineNumberReader lr = new LineNumberReader(new InputStreamReader(in, "UTF-8"))) {
            String line;
            while ((line = lr.readLine()) != null) {
                // Only a '#' in the first column marks a comment; an indented one is parsed as a
                // module.
                if (line.trim().length() == 0 || line.startsWith("#")) {
                    continue;
                }
                StringTokenizer st = new StringTokenizer(line, ";");
                // A line holding only a name gives a module with no tags.
                module m = new module(st.nextToken().trim());
                while (st.hasMoreTokens()) {
                    StringTokenizer ge = new StringTokenizer(st.nextToken(), ",");
                    // The short cast keeps the low 16 bits, so 0xFFFE becomes negative, as in
                    // tag's signed fields. A pair without its element throws
                    // NoSuchElementException.
                    m.tags.add(new tag((short) Integer.decode(ge.nextToken().trim()).intValue(),
                            (short) Integer.decode(ge.nextToken().trim()).intValue()));
                }
                // A later line with the same name replaces the earlier module.
                modules.put(m.name, m);
            }
        }
    }

    /** @return the tags of the module, or null when it is unknown */
    public Vector<tag> getTagList(String moduleName) {
        module m = modules.get(moduleName);
        return m != null ? m.tags : null;
    }
}
