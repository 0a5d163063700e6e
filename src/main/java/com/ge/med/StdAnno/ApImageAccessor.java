package com.ge.med.StdAnno;

import com.ge.med.terra.jami.XpDicomElement;
import com.ge.med.terra.jami.XpDicomObject;

/**
 * Reads an image's DICOM values for an annotation style. A value is the text of its element,
 * multiple values separated by a backslash; value number valueIndex is given as string,
 * integer and number. An image that lacks the element or the value gives isValued false.
 */
public class ApImageAccessor implements ApDicomAccessor {

	private final XpDicomObject image;

	/** @param image the image, null for none */
	public ApImageAccessor(XpDicomObject image) {
		this.image = image;
	}

	/**
	 * The type argument is not used: all three forms are always filled.
	 */
	public ApDicomElement getValue(int groupNumber, int elementNumber, int valueIndex, int type) {
		ApDicomElement result = new ApDicomElement();
		if (image == null) return result;
		XpDicomElement e = new XpDicomElement(groupNumber, elementNumber);
		image.getValue(e);
		String text = e.getStringValue();
		// A null string is treated as a missing element.
		if (text == null) return result;
		// The limit -1 keeps empty trailing values, so "1.5\2" has two values and "1.5\" has two,
		// the second empty but valued. Index 1 of "1.5\2" gives "2", 2 and 2.0.
		String[] values = text.split("\\\\", -1);
		if (valueIndex < 0 || valueIndex >= values.length) return result;
		result.isValued = true;
		result.apdString = values[valueIndex];
		result.apdInteger = ApStyle.toInt(result.apdString);
		result.apdFloat = ApStyle.toFloat(result.apdString);
		return result;
	}
}
