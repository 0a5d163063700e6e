package com.ge.med.cse.cvf.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * The viewer's properties, loaded as XpPropertiesManager loads its own: the bundled cvf.properties
 * first, then the system properties, then the user file named by the property cvf.properties;
 * each later source overrides the earlier ones.
 */
public final class CvPropertiesManager {

    private static final Logger logger = Logger.getLogger(CvPropertiesManager.class.getName());
    private static final Properties prop = new Properties();

    static {
        // A missing bundled file gives a null stream, and load then throws. That is logged, and
        // the other sources still load.
        try (InputStream is = CvPropertiesManager.class.getResourceAsStream("cvf.properties")) {
            prop.load(is);
        } catch (Exception e) {
            logger.warning("Cannot load cvf.properties: " + e);
        }
        // System properties are copied once here, so later changes to them are not seen.
        prop.putAll(System.getProperties());
        // The user file is named by the merged properties, so either the bundled file or a system
        // property can give it. Its values override both.
        String user = prop.getProperty("cvf.properties");
        if (user != null) {
            try (InputStream is = new FileInputStream(user)) {
                prop.load(is);
            } catch (IOException e) {
                logger.warning("Cannot read user property file: " + user);
            }
        }
    }

    private CvPropertiesManager() {
    }

    /** @return the value, null when the property is not set */
    public static String getProperty(String name) {
        return prop.getProperty(name);
    }

    public static String getProperty(String name, String defaultValue) {
        return prop.getProperty(name, defaultValue);
    }

    public static void setProperty(String name, String value) {
        // Changes only this process's properties. Nothing is written back to a file.
        prop.setProperty(name, value);
    }

    /** @return a copy of all properties; changing it changes no setting */
    public static Properties getProperties() {
        Properties copy = new Properties();
        copy.putAll(prop);
        return copy;
    }

    /** @return the property read as a boolean ("true" in any case), or defaultValue when not set */
    public static boolean getBoolean(String name, boolean defaultValue) {
        // Any text other than true, in any case, reads as false. For example, "yes" gives false.
        return Boolean.parseBoolean(getProperty(name, String.valueOf(defaultValue)));
    }
}
