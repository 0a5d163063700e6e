package com.ge.med.terra.tap;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Shared logger, log level and properties of the TAP layer.
 * <p>
 * A property is looked up in the system properties first, then in the properties file named by
 * the system property {@value #PROPERTIES_FILE} (read once, when the class loads).
 * The log level comes from the property {@code tap.logLevel}: a number from {@link #LEVEL_OFF} to
 * {@link #LEVEL_FINE}; a higher level logs more. The default is {@link #LEVEL_INFO}.
 */
public class Tap {

    public static final String PROPERTIES_FILE = "tap.properties";

    public static final int LEVEL_OFF = 0;
    public static final int LEVEL_SEVERE = 1;
    public static final int LEVEL_WARNING = 2;
    public static final int LEVEL_INFO = 3;
    public static final int LEVEL_FINE = 4;

    /**
     * Indexed by the LEVEL_* constants, so its order must match their values.
     */
    private static final Level[] LEVELS = { Level.OFF, Level.SEVERE, Level.WARNING, Level.INFO, Level.FINE };

    private static final Properties fileProps = new Properties();

    public static Logger log = Logger.getLogger("com.ge.med.terra.tap");

    /**
     * Changing this later does not change the logger's level, which the static block sets once.
     */
    public static int logLevel;

    static {
        // Without this system property, only system properties are consulted.
        String file = System.getProperty(PROPERTIES_FILE);
        if (file != null) {
            try (InputStream in = new FileInputStream(file)) {
                fileProps.load(in);
            } catch (IOException ex) {
                // An unreadable file is logged and skipped, and the class still loads.
                log.log(Level.WARNING, "Cannot read TAP properties file " + file, ex);
            }
        }
        // Clamped to LEVEL_OFF..LEVEL_FINE, so 7 becomes 4 and -1 becomes 0; a non-numeric value
        // throws here and the class fails to load.
        logLevel = Math.max(LEVEL_OFF, Math.min(LEVEL_FINE,
                Integer.parseInt(getProperty("tap.logLevel", String.valueOf(LEVEL_INFO)).trim())));
        log.setLevel(LEVELS[logLevel]);
    }

    private Tap() {
    }

    /** @return the property, or null when it is set nowhere */
    public static String getProperty(String name) {
        return getProperty(name, null);
    }

    /** @return the property, or def when it is set nowhere */
    public static String getProperty(String name, String def) {
        // A system property wins over the same name in the file.
        String value = System.getProperty(name);
        if (value == null) {
            value = fileProps.getProperty(name);
        }
        return value != null ? value : def;
    }
}
