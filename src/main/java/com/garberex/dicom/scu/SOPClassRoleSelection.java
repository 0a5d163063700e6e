/*
 * Exposes a SOP class UID together with its SCU and SCP role values.
 */
package com.garberex.dicom.scu;

import com.garberex.dicom.SOPClassUID;

public interface SOPClassRoleSelection {
	SOPClassUID getSOPClassUID();
	int getScuRole();
	int getScpRole();
}
