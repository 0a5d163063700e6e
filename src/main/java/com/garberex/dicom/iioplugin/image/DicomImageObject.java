package com.garberex.dicom.iioplugin.image;

/**
 * The image size of a data set: rows, columns and number of frames.
 */
public class DicomImageObject {

	private final int rows;

	private final int columns;

	private final int numberOfFrames;

	/**
	 * Package-private, so only the builder in this package creates one; values are stored
	 * unchecked.
	 */
	DicomImageObject(int rows, int columns, int numberOfFrames) {
		this.rows = rows;
		this.columns = columns;
		this.numberOfFrames = numberOfFrames;
	}

	public int getRows() {
		return rows;
	}

	public int getColumns() {
		return columns;
	}

	public int getNumberOfFrames() {
		return numberOfFrames;
	}
}
