package com.ge.med.terra.jami;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Utility class to load a properties file with default.
 * The default properties file is jami.properties.
 */
public class XpPropertiesManager {

    /**
     * Shared by every caller. It is filled once in the static block below, then changed only
     * through setProperty and loadPropertyValues.
     */
    private static Properties prop = null;
    static {
        prop = new Properties();
        // Precedence runs from low to high: bundled jami.properties first, then system properties,
        // then the user file. Each later step overwrites keys set by an earlier one.
        loadPropertyValues();

        try {
            // System properties can override our jami.proeprties settings
            Properties sprop = System.getProperties();
            // Keys and values are cast to String. Any non-String system property throws a
            // ClassCastException here; the empty catch swallows it, and the remaining system
            // properties are then skipped.
            Set entries = sprop.entrySet();
            Iterator it = entries.iterator();
            while( it.hasNext() ) {
                Map.Entry pe = (Map.Entry)it.next();
                String key = (String)pe.getKey();
                String value = (String)pe.getValue();
                prop.setProperty(key, value);
            }
        } catch ( Exception e) {
        }

        // Allow user's own property file override existing property values
        // Any property found here overrides properties found in jami.properties
        String upropname = getProperty("jami.properties");
        // The user file name is looked up after the system properties are copied in, so it can
        // come from jami.properties or from -Djami.properties.
        if ( upropname != null ) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(upropname);
                try {
                    // Keys read from the user file replace those already loaded. If the load fails
                    // part way, the keys read before the failure stay in place.
                    prop.load(fis);
                } catch ( java.io.IOException ex) {
                    XpLog.warning("Cannot read user property file: " + upropname);
                }
            } catch ( java.io.FileNotFoundException ex) {
                XpLog.warning("Cannot find user property file: " + upropname);                
            } finally {
                // The stream is closed whether or not load succeeded. It is null only when the
                // file could not be opened.
                if ( null != fis ) {
                    try {
                        fis.close();
                    } catch ( IOException ioex) {
                        XpLog.warning("Cannot close user property file: " + upropname);
                    }
                }
            }
        }

        // force property value printout
        // set property printout in the system environment
        String printprops = getProperty("jami.printproperties");
        // Only the text "true", in any letter case, turns on the dump to standard output.
        if ( null != printprops && printprops.toUpperCase().equals("TRUE") ) {
            try {
                prop.store( System.out, "JAMI System Properties");
            } catch ( IOException ioex) {
            }
        }
    }
    
    private XpPropertiesManager() {
        
    }
    
    /**
     * Open the specified property file.
     * @param propertyFile name of ther property file
     */
    static public void loadPropertyValues( String propertyFile) {
        // The name is resolved relative to this class's package, unless it starts with "/". A
        // missing resource gives a null stream; the load below then fails, and only a stack trace
        // and a warning are logged.
        InputStream is = XpPropertiesManager.class.getResourceAsStream(propertyFile);
        loadPropertyValues(is);
    }
    
    /**
     * Open the specified property inputstream
     * @param is input stream to read the properties from
     */
    static public void loadPropertyValues( InputStream is) {
        try {
            // Loading merges into the shared table. Existing keys are replaced and all others are
            // kept.
            prop.load(is);
        } catch (Exception ex) {
            ex.printStackTrace();
            XpLog.logger().warning("Cannot load property file...");            
        }
    }

    /**
     * Load the properties values from default properties file
     */
    static private void loadPropertyValues() 
    {        
        loadPropertyValues("jami.properties");
    }
    
    /**
     * Get value for a property.
     * @param propName name of property
     * @return property value
     */
    static public String getProperty(String propName)
    {
        // Returns null when the key is absent from the table and from the system properties.
        return getProperty(propName, null); 
    }

    /**
     * Right-pads with spaces to len characters. Longer content is returned unchanged, never
     * truncated. For example, ("ab", 5) gives "ab   ".
     */
    static private String pad( String content, int len) {
        int clen = content.length();
        if ( clen < len) {
            int dlen = (len - clen);
            char[] spaces = new char[dlen];
            Arrays.fill(spaces, ' ');
            String space = new String(spaces);
            return content + space;
        }
        return content;
    }

    static public void printProperties() {
        Set entries = prop.entrySet();
        Iterator iter = entries.iterator();
        while( iter.hasNext()) {
            Map.Entry entry = (Map.Entry)iter.next();
            String key = "" + entry.getKey();
            String val = "" + entry.getValue();
            // Only keys in the jami. namespace are listed, each key padded to 34 columns so the ":
            // value" parts line up.
            if ( key.startsWith("jami.")) {
                System.err.println( pad( key, 34) + ": " + val);
            }
        }
    }

    static public void setProperty(String propName, String value)
    {
        prop.setProperty(propName, value);
        XpLog.logger().finer("Setting Key=" +  propName + "  Value=" + value);
    }

    /**
     * Get value for a property.
     * @param propName name of property
     * @param defaultValue default value for this property
     * @return string property value
     */
    static public String getProperty(String propName, String defaultValue)
    {
        // If the table has no entry, the default is returned at once, so the system-property
        // fallback below is reached only when defaultValue is null and the key is absent.
        String value = prop.getProperty(propName,  defaultValue);
        if ( value == null ) {
            try {
                value = System.getProperty( propName, defaultValue );
            } catch ( Exception e) {}
        }
        XpLog.logger().finer("Key=" +  propName + "  Value=" + value);
        return value;
    }


    /**
     * Create an object of the given class name using its no-argument constructor.
     * @param typeName fully qualified class name
     */
    static public Object create(String typeName) {
        Object obj = null;
        Class cl = getClass(typeName);
        if ( cl != null ) {
            try {
                Class[] paramType = null;
                // A null parameter-type array selects the public no-argument constructor. A class
                // without one reaches NoSuchMethodException and create returns null.
                Constructor c = cl.getConstructor(paramType);
                if ( c != null) {
                    Object[] args = null;
                    // All reflective failures below are only printed, so callers must handle a
                    // null result.
                    obj = c.newInstance(args);
                }
            }
            catch (NoSuchMethodException nsme) {
                nsme.printStackTrace();
            }
            catch (InvocationTargetException ite) {
                ite.printStackTrace();
            }
            catch (IllegalAccessException iae) {
                iae.printStackTrace();
            }
            catch (InstantiationException ie) {
                ie.printStackTrace();
            }
        }
        else {
            XpLog.logger().warning("JAMI: Error looking implementation " + typeName);
        }
        return obj;
    }

    /**
     * Get the class object given its name. 
     * @param className class name
     */
    static public Class getClass(String className) {
        try {
            // Class.forName initializes the class, so its static blocks run here. The null check
            // after it never triggers, because forName throws instead of returning null.
            Class c = Class.forName(className); // Load the class
            if ( c == null )
                return null;
            XpLog.logger().config("Created object of type: [" + className + "].");
            return c;
        }
        catch (Exception e) {
            e.printStackTrace();
            XpLog.logger().severe("Class not found: " + className);
            XpLog.logger().severe(e.getMessage());
            return null;
        }
    }

    /**
     * Create an int array of all values for a given delimiter separated list
     */
    public static int[] parseIntList( String value, String delims)
    {
        List l = new ArrayList();
        // Runs of delimiters are merged and empty tokens are never produced. For example, ("1,,2",
        // ",") gives {1, 2}. A non-numeric token throws NumberFormatException, and a null value
        // throws NullPointerException.
        StringTokenizer st = new StringTokenizer(value, delims );
        while( st.hasMoreTokens()) {
            String val = st.nextToken();
            l.add(val);
        }
        
        int[] ivals = new int[l.size()];
        for ( int i = 0; i < l.size(); i++) {
            String val = (String)l.get(i);
            ivals[i] = Integer.parseInt(val);
        }
        return ivals;
    }

    public static double[] parseDoubleList( String value, String delims)
    {
        List l = new ArrayList();
        // Tokenizing works as in parseIntList. For example, ("0.5 1.5", " ") gives {0.5, 1.5}.
        StringTokenizer st = new StringTokenizer(value, delims );
        while( st.hasMoreTokens()) {
            String val = st.nextToken();
            l.add(val);
        }
        
        double[] dvals = new double[l.size()];
        for ( int i = 0; i < l.size(); i++) {
            String val = (String)l.get(i);
            dvals[i] = Double.parseDouble(val);
        }
        return dvals;
    }
}
