package com.ge.med.cse.cvf.util;

import java.util.Enumeration;
import java.util.ResourceBundle;

/**
 * The viewer's texts (CvUtils.getResourceBundle) as a bundle of its own; getString throws for a
 * missing key.
 */
public class CvResourceBundle extends ResourceBundle {

    private final ResourceBundle texts = CvUtils.getResourceBundle();

    @Override
    protected Object handleGetObject(String key) {
        // Returning null makes getString throw MissingResourceException, as no parent bundle is
        // set.
        return texts.containsKey(key) ? texts.getObject(key) : null;
    }

    @Override
    public Enumeration<String> getKeys() {
        return texts.getKeys();
    }
}
