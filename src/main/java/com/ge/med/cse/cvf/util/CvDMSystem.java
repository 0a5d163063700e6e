package com.ge.med.cse.cvf.util;

import com.ge.med.terra.tap.dm.DMObject;
import com.ge.med.terra.tap.dm.DMSession;

import java.io.File;

/**
 * The data-management system the viewer works with: its name (property cvf.systemName), the local
 * database (a file repository in the directory of property cvf.localDB, opened when first asked)
 * and the representative object, which stands for the data on the screen where an image is not
 * in the local database.
 */
public class CvDMSystem {

    private DMSession localDB = null;
    private DMObject representative = null;

    public String getSystemName() {
        // The default name is "cvf".
        return CvPropertiesManager.getProperty("cvf.systemName", "cvf");
    }

    /**
     * Synchronized so concurrent first calls open only one session. The directory property is read
     * only on the first call.
     */
    public synchronized DMSession getLocalDB() {
        if (localDB == null) {
            String dir = CvPropertiesManager.getProperty("cvf.localDB",
                    new File(System.getProperty("user.home"), "cvf-localdb").getPath());
            localDB = new DMSession("file", dir, null);
        }
        return localDB;
    }

    /** @return the study of the image last loaded, when it is in the local database, or null */
    public synchronized DMObject getRepresentativeDMObjet() {
        return representative;
    }

    public synchronized void setRepresentativeDMObject(DMObject o) {
        representative = o;
    }
}
