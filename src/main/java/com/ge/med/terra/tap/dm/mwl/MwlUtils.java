package com.ge.med.terra.tap.dm.mwl;

import com.garberex.dicom.network.Association;
import com.ge.med.terra.tap.dm.network.NWUtils;

import java.io.IOException;
import java.net.Socket;

/**
 * Helpers of the worklist clients.
 */
public class MwlUtils {

    /**
     * Static helpers only, never instantiated.
     */
    private MwlUtils() {
    }

    /** Same as {@link NWUtils#createAssociation(Socket)}. */
    public static Association createAssociation(Socket socket) throws IOException {
        return NWUtils.createAssociation(socket);
    }
}
