/*
 * Builds one debug line from the tag string for the group and element plus all messages joined
 * together, and skips the work when debug logging is off.
 */
package com.garberex.tool;

import com.garberex.dicom.DumpUtils;
import com.garberex.log.JdtLogger;

public class LogUtil
{
	public static void debug(JdtLogger jdtLogger, int group, int element, String... messages) {
	    if(!jdtLogger.isDebugEnabled())
	        return;
	    StringBuilder stringBuilder = new StringBuilder();
	    stringBuilder.append(DumpUtils.tagString(group, element));
	    for(String message : messages)
	        stringBuilder.append(message);
	    jdtLogger.debug(stringBuilder.toString());
	}
}
