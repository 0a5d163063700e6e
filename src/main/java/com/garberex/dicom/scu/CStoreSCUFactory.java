package com.garberex.dicom.scu;

import com.garberex.dicom.DicomException;
import com.garberex.dicom.DicomObject;
import com.garberex.dicom.DicomReader;
import com.garberex.dicom.DumpUtils;
import com.garberex.dicom.IllegalValueException;
import com.garberex.dicom.Jdt;
import com.garberex.dicom.SOPClassUID;
import com.garberex.dicom.TransferSyntaxUID;
import com.garberex.dicom.UID;
import com.garberex.dicom.UnknownUIDException;
import com.garberex.dicom.network.Acknowledge;
import com.garberex.dicom.network.AssociationIO;
import com.garberex.dicom.network.Command;
import com.garberex.dicom.network.Request;
import com.garberex.dicom.network.ResponsePolicy;
import com.garberex.dicom.network.ULServiceMessage;
import com.garberex.dicom.scu.impl.BasicMultiCStoreSCU;
import com.garberex.dicom.scu.impl.DeferredMultiCStoreSCU;
import com.garberex.log.JdtLogger;
import com.garberex.util.tuple.ImmutablePair;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Factory to create C-Store Service Class Users (SCU).
 * Clients may call the various methods directly, but in most cases, it will be enough to use the executeCStore method.
 */

public class CStoreSCUFactory extends SCUFactory {

    protected static JdtLogger log = Jdt.getJdtLoggerFactory().getJdtLogger(CStoreSCUFactory.class);

    /**
     * Executes a C-Store request with the following parameters.
     * The file must have file meta information. This information is used to determine the transfer syntax of the file.
     * 
     * @param host The hostname of the C-STORE provider
     * @param port The port number of the C-STORE provider
     * @param callingAE The Calling AE-Title
     * @param calledAE The Called AE Title
     * @param file The full file name of the file to be transmitted.
     * @return A <code>Command</code> object in the C-Store class, containing the status information. 
     * @throws SCUException containing a C-Store status that can be returned.
     * @throws DicomException containing information about errors in dicom operations.
     * @throws IOException when problems with I/O occurs.
     */
    public static Command executeCStore(String host, int port, String callingAE, String calledAE, String file) throws SCUException, DicomException, IOException {

        // open stream and read dicom object
        FileInputStream fin = new FileInputStream(file);
        DicomReader dcmReader = new DicomReader();
        // The second argument asks the reader to keep the file meta information, which is needed
        // below for the transfer syntax.
        DicomObject dataset = dcmReader.read(fin, true);
        // If reading throws, this close is skipped and the stream stays open.
        fin.close();
        if (log.isDebugEnabled()) {
        	DumpUtils dmpUtils = new DumpUtils(true, false);
        	StringBuffer sb = new StringBuffer();
        	dmpUtils.dump(dataset, sb);
        	log.debug("DUMP DICOMFILE:");
        	log.debug("\r\n" + sb.toString()); //$NON-NLS-1$
        }
        
        // get transfer syntax from dataset
        DicomObject meta = dataset.getFileMetaInformation();
        
        if (meta == null) throw new SCUException("No file meta information");
        
        // (0002,0010) Transfer Syntax UID
        String transferSyntax = meta.getString(0x00020010, 0);
        
        if (transferSyntax == null) throw new SCUException("No specified transfer syntax in file meta information");
        
        TransferSyntaxUID transferSyntaxUID;
        
        try {
        	// A UID that is known but is not a transfer syntax would throw ClassCastException here
        	// rather than SCUException.
        	transferSyntaxUID = (TransferSyntaxUID)UID.getUIDEntry(transferSyntax);
        } catch (UnknownUIDException ex) {
        	throw new SCUException("Unknown transfer syntax in file meta information: '" + transferSyntax + "'");
        }

        // specify cuid and invoke send operation
        return executeCStore(host, port, callingAE, calledAE, dataset, transferSyntaxUID);
        
    }
    
    /**
     * Execute a C-STORE request with specified transfer syntax.
     * 
	 * @param host The hostname of the C-STORE provider
	 * @param port The port number of the C-STORE provider
     * @param callingAE The Calling AE-Title
     * @param calledAE The Called AE Title
     * @param dataset The DICOM object to be transmitted
     * @param transferSyntaxUID The transfer syntax UID to be used in the C-STORE
     * @return A <code>Command</code> object containing the status information.
     * @throws SCUException on unknown SOP classes and DICOM errors
     * @throws IOException when problems with I/O occurs.
     */
	public static Command executeCStore(String host, int port, String callingAE, String calledAE, DicomObject dataset, TransferSyntaxUID transferSyntaxUID) throws SCUException, IOException {
		
        try {
            // open association with specified presentation context
            // (0008,0016) SOP Class UID
            String sopClass = dataset.getString(0x00080016, 0);
        	
            SOPClassUID sopClassUID;
            
            try {
	            // A UID that is known but not a SOP class would throw ClassCastException here,
	            // which is not wrapped.
	            sopClassUID = (SOPClassUID)UID.getUIDEntry(sopClass);
            } catch (UnknownUIDException ex) {
    	        log.error("UnknownUIDException while executing C-STORE", ex); //$NON-NLS-1$
    	        throw new SCUException("UnknownUIDException while executing C-STORE: " + ex, ex); //$NON-NLS-1$
            }
	        
            Socket socket = new Socket(host, port);
            try {
                CStoreSCU cStoreSCU = createCStoreSCU(socket, callingAE, calledAE, sopClassUID, transferSyntaxUID);

                // send and get command back
                Command cmd  = cStoreSCU.cstore(dataset, 0);

                // close association
                release(cStoreSCU.getAssociationIO());

                return cmd;
            } finally {
                // after a failure the closed connection ends the association
                socket.close();
            }
            
        } catch (DicomException ex) {
            log.error("DicomException while executing C-STORE: " + ex, ex); //$NON-NLS-1$
            throw new SCUException("DicomException while executing C-STORE: " + ex, ex); //$NON-NLS-1$
        }
        
	}
	
    /**
     * Creates a C-STORE service class user connected to a remote host.
     * 
     * @param host The hostname of the C-STORE provider
     * @param port The port number of the C-STORE provider
     * @param callingAE The Calling AE-Title
     * @param calledAE The Called AE Title
     * @param sopClassUID The SOP class UID to be used in the C-STORE
     * @param transferSyntaxUID The transfer syntax UID to be used in the C-STORE
     * @return The C-STORE Service class user.
     * @throws SCUException refer description
     * @throws IOException refer description
     */
    public static CStoreSCU createCStoreSCU(String host, int port, String callingAE, String calledAE, SOPClassUID sopClassUID, TransferSyntaxUID transferSyntaxUID) throws SCUException, IOException {

        Socket socket = new Socket(host, port);
        boolean created = false;
        try {
            CStoreSCU scu = createCStoreSCU(socket, callingAE, calledAE, sopClassUID, transferSyntaxUID);
            created = true;
            return scu;
        } finally {
            if (!created) socket.close();
        }

    }
    
    /**
     * Createa a C-STORE service class user connected to a specified socket
     * 
     * @param socket The socket containing a TCP/IP connection.
     * @param callingAE The local AE Title
     * @param calledAE The remote AE Title
     * @param sopClassUID The SOP class UID to be used in the C-STORE
     * @param transferSyntaxUID The transfer syntax UID to be used in the C-STORE
     * @return The C-Store Service provider
     * @throws SCUException refer description
     * @throws IOException refer description
     */
    public static CStoreSCU createCStoreSCU(Socket socket, String callingAE, String calledAE, SOPClassUID sopClassUID, TransferSyntaxUID transferSyntaxUID) throws SCUException, IOException {
    
        AssociationIO associationIO = new AssociationIO(socket.getInputStream(), socket.getOutputStream());

        Request request = new Request();
        request.setCalledTitle(calledAE);
        request.setCallingTitle(callingAE);

        try {
	        // Presentation context ID 1 is proposed with one transfer syntax, so it is the only
	        // context the new SCU can use.
	        request.addPresentationContext(1, sopClassUID.getConstant(), new int[] { transferSyntaxUID.getConstant() } );
        } catch (IllegalValueException ex) {
	        log.error("IllegalValueException while adding presentation context: " + ex, ex); //$NON-NLS-1$
	        throw new SCUException("IllegalValueException while adding presentation context: " + ex, ex); //$NON-NLS-1$
		}
        
        // Sets the largest PDU size offered to the peer, here 32768 bytes.
        request.setMaxPduSize(32768);

        log.debug(request);

        try {
        	associationIO.write(request);
        } catch (DicomException ex) {
        	log.error("DicomException while writing Association Request: " + ex, ex); //$NON-NLS-1$
        	throw new SCUException("DicomException while writing Association Request: " + ex, ex); //$NON-NLS-1$
        }

        ULServiceMessage message;
        
        try {
        	message = associationIO.read();
        } catch (DicomException ex) {
        	log.error("DicomException while reading Association Response: " + ex, ex); //$NON-NLS-1$
        	// The message says "writing" although this catch handles a failure while reading.
        	throw new SCUException("DicomException while writing Association Response: " + ex, ex); //$NON-NLS-1$
        }

        log.debug(message);

        switch (message.getMessageType()) {

            // Type 1002 is an accept, 1003 a reject and 1007 an abort; on every error path the
            // caller's socket is left open for the caller to close.
            case 1002: // association acknowledge
                Acknowledge acknowledge = (Acknowledge)message;
        
                int result = 0;
                
                try {
	                result = ResponsePolicy.getResultForAbstractSyntax(request, acknowledge, sopClassUID.getConstant());
                } catch (IllegalValueException ex) {
        	        log.error("IllegalValueException while calling getResultForAbstractSyntax: " + ex, ex); //$NON-NLS-1$
        	        throw new SCUException("IllegalValueException while calling getResultForAbstractSyntax: " + ex); //$NON-NLS-1$
                }
                
                // A result of 0 means the peer accepted the single proposed context; any other
                // value fails the whole association.
                if (result == 0) {
                    return new CStoreSCU(associationIO, 1, sopClassUID);
                }

                throw new SCUException("association acknowledge received but presentation context not accepted");

            case 1003: // association reject
                log.error("association reject received: " + message); //$NON-NLS-1$
                throw new SCUException("association reject received: " + message); //$NON-NLS-1$

            case 1007: // abort
                log.error("abort received: " + message); //$NON-NLS-1$
                throw new SCUException("abort received: " + message); //$NON-NLS-1$

            default:
                log.error("unexpected pdu received: " + message); //$NON-NLS-1$
                throw new SCUException("unexpected pdu received: " + message); //$NON-NLS-1$

        }
                
    }

    /**
     * Creates a Multi C-STORE SCU for the specified file.
     * 
	 * @param host the host of the C-STORE provider
	 * @param port the port of the C-STORE provider
	 * @param calledAETitle the Called AE-Title
	 * @param localAETitle the Calling AE-Title
     * @param file the file or directory to store
     * @param recurse whether to descend into directories
     * @return the Multi C-STORE SCU
     */
    public static MultiCStoreSCU createMultiCStoreSCU(String host, int port, String calledAETitle, String localAETitle, File file, boolean recurse) {
        
    	return createMultiCStoreSCU(host, port, calledAETitle, localAETitle, new File[] { file }, recurse);
    }

    /**
     * Creates a Multi C-STORE SCU for the specified files.
     * 
	 * @param host the host of the C-STORE provider
	 * @param port the port of the C-STORE provider
	 * @param calledAETitle the Called AE-Title
	 * @param localAETitle the Calling AE-Title
     * @param files the files and directories to store
     * @param recurse whether to descend into directories
     * @return the Multi C-STORE SCU
     */
    public static MultiCStoreSCU createMultiCStoreSCU(String host, int port, String calledAETitle, String localAETitle, File[] files, boolean recurse) {
    	
		// traverse the inputs adding all files to a list
    	List<File> fileList = new ArrayList<File>();
    	for (File file : files) {
    		// The same list is reused for every input, so files keep the order of the input array.
    		fileList = getInputFiles(fileList, file, recurse);
    	}
		
		// create a list of C-STORE item requests for the  files
		CStoreItemRequest[] itemRequests = new CStoreItemRequest[fileList.size()];
		for (int i=0; i<fileList.size(); i++) {
			itemRequests[i] = new FileCStoreItemRequest(fileList.get(i));
		}
	
		// create multi c-store scu
        return createMultiCStoreSCU(host, port, calledAETitle, localAETitle, itemRequests);
    	
    }

	/**
     * Creates a Multi C-STORE SCU for the specified dicom object.
     * 
	 * @param host the host of the C-STORE provider
	 * @param port the port of the C-STORE provider
	 * @param calledAETitle the Called AE-Title
	 * @param localAETitle the Calling AE-Title
     * @param dataset the dataset to store
     * @return the Multi C-STORE SCU
     */
    public static MultiCStoreSCU createMultiCStoreSCU(String host, int port, String calledAETitle, String localAETitle, DicomObject dataset) {
        
    	return createMultiCStoreSCU(host, port, calledAETitle, localAETitle, new DicomObject[] { dataset });
    }

    /**
     * Creates a Multi C-STORE SCU for the specified datasets.
     * 
	 * @param host the host of the C-STORE provider
	 * @param port the port of the C-STORE provider
	 * @param calledAETitle the Called AE-Title
	 * @param localAETitle the Calling AE-Title
     * @param datasets the dataset array to store
     * @return the Multi C-STORE SCU
     */
    public static MultiCStoreSCU createMultiCStoreSCU(String host, int port, String calledAETitle, String localAETitle, DicomObject[] datasets) {
    	
		// create a list of C-STORE item requests for the datasets
		CStoreItemRequest[] itemRequests = new CStoreItemRequest[datasets.length];
		for (int i=0; i<datasets.length; i++) {
			itemRequests[i] = new DatasetCStoreItemRequest(datasets[i]);
		}
	
		// create multi c-store scu
        return createMultiCStoreSCU(host, port, calledAETitle, localAETitle, itemRequests);
    	
    }

    /**
     * Creates a streaming Multi C-STORE SCU for the specified dicom streams.
     * 
	 * @param host the host of the C-STORE provider
	 * @param port the port of the C-STORE provider
	 * @param calledAETitle the Called AE-Title
	 * @param localAETitle the Calling AE-Title
     * @param dicomStreamIterator the dicom streams to store
     * @param proposedPresentationContexts the proposed presentation contexts sop class and transfer syntax pairs
     * @return the Multi C-STORE SCU
     */
    public static MultiCStoreSCU createMultiCStoreSCU(String host, int port, String calledAETitle, String localAETitle, final Iterator<InputStream> dicomStreamIterator, ImmutablePair<SOPClassUID, TransferSyntaxUID>[] proposedPresentationContexts) {
    	
		Iterator<DeferredCStoreItemRequest> itemRequestIterator = new Iterator<DeferredCStoreItemRequest>() {

			public boolean hasNext() {
				return dicomStreamIterator.hasNext();
			}

			public DeferredCStoreItemRequest next() {
				// Each stream is wrapped lazily on next(), so streams are opened and read only as
				// the SCU asks for them.
				return new StreamedFileCStoreItemRequest(dicomStreamIterator.next());
			}

			public void remove() {
				dicomStreamIterator.remove();
			}
			
		};
		
		return new DeferredMultiCStoreSCU(host, port, calledAETitle, localAETitle, itemRequestIterator, proposedPresentationContexts);
        
    }


    /**
     * Creates a Multi C-STORE SCU for the specified item requests.
     * 
	 * @param host the host of the C-STORE provider
	 * @param port the port of the C-STORE provider
	 * @param calledAETitle the Called AE-Title
	 * @param localAETitle the Calling AE-Title
     * @param itemRequests the item request arrays to store
     * @return the Multi C-STORE SCU
     */
    public static MultiCStoreSCU createMultiCStoreSCU(String host, int port, String calledAETitle, String localAETitle, CStoreItemRequest[] itemRequests) {
    	return new BasicMultiCStoreSCU(host, port, calledAETitle, localAETitle, itemRequests);
    }
    
    private static List<File> getInputFiles(List<File> list, File inputFile, boolean recurse) {
		// A path that is neither a file nor a readable directory is skipped without error.
		if (inputFile.isFile()) {
			list.add(inputFile);
		} else 
		// is directory?
		if (recurse) {
			File[] children = inputFile.listFiles();
			// listFiles returns null on an I/O error or when the path is not a directory, and that
			// path is then skipped.
			if (children == null) return list;
			// files first, then directories, each by name
			Arrays.sort(children, new Comparator<File>() {
				public int compare (File f1, File f2) {
					if (f1.isFile() && f2.isDirectory()) return -1;
			    	if (f1.isDirectory() && f2.isFile()) return 1;
					return f1.getName().compareToIgnoreCase(f2.getName());
			    }
			});
			for (File child : children) {
				// Recursion continues regardless of the caller's flag, since getting this far
				// means recursion was asked for.
				getInputFiles(list, child, true);
			}
		}
		return list;
    }
    
}
