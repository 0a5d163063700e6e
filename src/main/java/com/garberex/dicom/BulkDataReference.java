package com.garberex.dicom;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

/**
 * This interface represents a reference to bulk data. The data is not read
 * initially, but only when {@link #resolve()} is explicitly called will the
 * referenced data be read.
 */
public interface BulkDataReference extends DataElementValue {

	/**
	 * Calling this method retrieves the data referenced by this instance.
	 * 
	 * @throws IOException if the referenced data cannot be read
	 */
	void resolve() throws IOException;
	
	/**
	 * Gets the offset into the stream where this data is pointing.
	 */
	long getOffset();
	
	/**
	 * Gets the length in bytes of the referenced data.
	 */
	@Override
	long getLength();
	
	/**
	 * Gets the byte order in which the referenced data is stored.
	 */
	ByteOrder getByteOrder();
	
	/**
	 * Get an input stream to the referenced data.
	 */
	InputStream getInputStream();
	
	/**
	 * Release the memory used to store this bulk data.
	 * @throws IOException if releasing fails
	 */
	public void release() throws IOException;
	
	/**
	 * Get a human readable description of the data referenced
	 */
	@Override
	String getDescription();
}
