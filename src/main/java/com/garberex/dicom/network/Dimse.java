package com.garberex.dicom.network;

import com.garberex.dicom.DicomException;
import com.garberex.dicom.DicomObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A Dimse object is a wrapper for DICOM message exchange between applications. It contains a command and
 * optionally a data set, either as DicomObject or as an input stream that is parsed on demand.
 *
 */
public class Dimse implements ULServiceMessage {	
 
	/**
	 * Id of the presentation context the message was received in or is to be sent in.
	 */
	private int presentationContextId;
	
	private Command command;
		
	private DicomObject dataset;
	
	/**
	 * Unparsed data set; null once getDataSet has parsed it, or if there is no data set.
	 */
	private InputStream in;
	
	private OutputStream out;
	
	private int ts;
	
	private boolean deferredWriting = false;

	Dimse(int pcId, Command command, InputStream in)
    {
		this.presentationContextId = pcId;
		this.command = command;
		this.in = in;
		this.ts = ts;
    }
	
	public Dimse(int pcId, Command command, DicomObject dataset)    {
		this.presentationContextId = pcId;
		this.command = command;
		this.dataset = dataset;
    }
	
	@Override
	public int getMessageType() {
		return 1004;
	}
	
	@Override
	public String getMessageTypeName() {
		return "DIMSE";
	}

	public int getPresentationContextId() {
		return presentationContextId;
	}

	public Command getCommand() {
		return command;
	}

	/**
	 * Get the dataSet. If it has not been parsed yet, the data set input
	 * stream is read completely and closed.
	 * 
	 * @return the dataset that was part of this message, null if there is none
	 */
	public DicomObject getDataSet() throws IOException, DicomException {
		// Parsed only once; later calls return the cached object.
		if (dataset != null)
			return dataset;
		else if (in == null)
			return null;
		dataset = new DicomObject();
		dataset.read(in, ts, true);
		in.close(); //allow next to come in
		in = null;
		return dataset;
	}
	
	/**
	 * Reading from this stream directly leaves getDataSet to parse only what remains.
	 */
	public InputStream getDataSetInputStream()    {
		return in;
	}
	
	/**
	 * The transfer syntax getDataSet uses to parse the stream; it should be set before getDataSet
	 * is called.
	 */
	void setDatasetTransferSyntax(int ts)    {
		this.ts = ts;
	}
	
	public OutputStream getDataSetOutputStream()    {
		return out;
	}
	
	void setDataSetOutputStream(OutputStream out)    {
		this.out = out;
	}

	public boolean isDeferredWriting() {
		return deferredWriting;
	}

	public void setDeferredWriting(boolean deferredWriting) {
		this.deferredWriting = deferredWriting;
	}
}
