package com.garberex.dicom;

/**
 * Base interface for classes representing Data Element Values as 
 * they appear in a file.
 */

public interface DataElementValue {
	/**
	 * Gets the length in bytes of this DataElement
	 */
	public long getLength();
	
	/**
	 * Gets a human readable description.	<br>
	 * Implementations should make sure that this method does not read
	 * all the data from the input stream!	
	 * 
	 * @return a human readable description of this DataElementValue
	 */
	public String getDescription();
}
