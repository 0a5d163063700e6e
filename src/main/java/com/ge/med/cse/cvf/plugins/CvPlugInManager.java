package com.ge.med.cse.cvf.plugins;

import com.ge.med.cse.cvf.util.CvPropertiesManager;
import com.ge.med.cse.cvf.util.CvUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The viewer's plugins, listed by the property cvf.plugins as comma-separated entries
 * &lt;extension&gt;:&lt;class name&gt;, e.g. ControlArea:com.acme.MyPanel. A plugin is created on first
 * request and kept.
 */
public final class CvPlugInManager {

    private static final CvPlugInManager instance = new CvPlugInManager();
    private final Map<String, List<String>> byExtension = new LinkedHashMap<String, List<String>>();
    private final Map<String, CvPlugin> instances = new HashMap<String, CvPlugin>();

    private CvPlugInManager() {
    }

    public static CvPlugInManager getInstace() {
        return instance;
    }

    /** Reads the plugin list. @return the class names of all plugins */
    public String[] getPlugins() {
        // Each call rebuilds the extension index from the property. getPluginNameForExtension
        // gives nothing before the first call.
        byExtension.clear();
        List<String> all = new ArrayList<String>();
        for (String entry : CvPropertiesManager.getProperty("cvf.plugins", "").split(",")) {
            int colon = entry.indexOf(':');
            // Entries without a colon, or with nothing before it, are skipped. Duplicate names are
            // kept.
            if (colon > 0) {
                String name = entry.substring(colon + 1).trim();
                byExtension.computeIfAbsent(entry.substring(0, colon).trim(), k -> new ArrayList<String>()).add(name);
                all.add(name);
            }
        }
        return all.toArray(new String[0]);
    }

    public String[] getPluginNameForExtension(String extension) {
        List<String> names = byExtension.get(extension);
        return names == null ? new String[0] : names.toArray(new String[0]);
    }

    /** @return the plugin of that class, null if it cannot be created or is not a CvPlugin */
    public CvPlugin getPluginInstance(String name) {
        // A failed creation is stored as null too, so each class is tried only once.
        if (!instances.containsKey(name)) {
            Object o = CvUtils.createInstance(name);
            instances.put(name, o instanceof CvPlugin ? (CvPlugin) o : null);
        }
        return instances.get(name);
    }

    public void removeAllPlugins() {
        byExtension.clear();
        // Created plugins are forgotten, so the next request creates new ones.
        instances.clear();
    }
}
