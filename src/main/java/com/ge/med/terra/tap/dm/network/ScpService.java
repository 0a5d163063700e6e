package com.ge.med.terra.tap.dm.network;

import com.garberex.dicom.DicomObject;
import com.garberex.dicom.network.Association;
import com.garberex.dicom.network.Request;
import com.garberex.dicom.network.Response;

import java.util.Properties;

/**
 * A DIMSE service of the local SCP: it names the commands and SOP classes it handles and answers
 * one command at a time.
 */
public interface ScpService {

    /**
     * Called once by the scp constructor, before its commands are registered.
     */
    void init(scp server, Properties props);

    /**
     * Merged into the SCP's SOP classes without duplicates.
     */
    int[] getSupportedSOPClass();

    /** @return the command fields (0000,0100) of the requests it handles */
    int[] getSupportedCommands();

    /** Handles one request whose command set was already received. */
    boolean doCommand(int command, Association as, DicomObject cmd, Request request, Response response);
}
