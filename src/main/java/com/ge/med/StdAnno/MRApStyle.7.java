package com.ge.med.StdAnno;

public class MRApStyle extends ApStyle{

	boolean		iV_rasSouth, iC_rasSouth, iC_ArasS;
 	String		rasSouth = "";
    boolean     iV_currentRotation, iC_currentRotation, iC_AcurrentROT;
 	String		currentRotation = "   ";
    boolean     iV_rasWest, iC_rasWest, iC_ArasW;
 	String		rasWest = "";
    boolean     iV_roiResult97, iC_roiResult97, iC_ARoiResult97;
 	String		roiResult97 = "";
    boolean     iV_roiResult96, iC_roiResult96, iC_ARoiResult96;
 	String		roiResult96 = "";
    boolean     iV_rasNorth, iC_rasNorth, iC_ArasN;
 	String		rasNorth = "";
    boolean     iV_currentOrientation, iC_currentOrientation, iC_PcurtOrien, iC_AcurrentFL, iC_AFreqDir;
 	String		currentOrientation = "   ";
    boolean     iV_windowTitle, iC_windowTitle;
 	String		windowTitle = " ";
	// Group Information
    boolean     iV_groupInfo, iC_groupInfo, iC_AGroupInfo;
 	String		groupInfo = "";
    boolean     iV_reportPixel_V, iC_reportPixel_V, iC_ArepPixV;
 	String		reportPixel_V = " ";
    boolean     iV_reportPixel_S, iC_reportPixel_S, iC_ArepPixS;
 	String		reportPixel_S = " ";
    boolean     iV_reportPixel_R, iC_reportPixel_R, iC_ArepPixR;
 	String		reportPixel_R = " ";
    boolean     iV_reportPixel_A, iC_reportPixel_A, iC_ArepPixA;
 	String		reportPixel_A = " ";
    boolean     iV_roiResult3, iC_roiResult3, iC_ARoiResult3;
 	String		roiResult3 = "";
    boolean     iV_roiResult2, iC_roiResult2, iC_ARoiResult2;
 	String		roiResult2 = "";
    boolean     iV_roiResult1, iC_roiResult1, iC_ARoiResult1;
 	String		roiResult1 = "";
    boolean     iV_stretchDescription, iC_stretchDescription, iC_AviewFilterType;
 	String		stretchDescription = "   ";
    boolean     iV_currentFilterDescription, iC_currentFilterDescription;
 	String		currentFilterDescription = "   ";
    boolean     iV_rasEast, iC_rasEast, iC_ArasE;
 	String		rasEast = "";
    boolean     iV_zoomFactor, iC_zoomFactor, iC_AzoomFactor;
 	double		zoomFactor = 1.0;
	// Maximum number of patient name characters displayed
    boolean    	iV_ClipPatientName, iC_ClipPatientName, iC_APatientName;
 	int			ClipPatientName = 24;
	// Language in the standard format, e.g. "en_US"
    boolean     iV_lang, iC_lang;
 	String		lang = "en_US";
    boolean     iV_timedateFormat, iC_timedateFormat;
 	String		timedateFormat = "1";
    boolean     iV_windowLevel, iC_windowLevel, iV_windowWidth, iC_windowWidth, iC_AWindowWidth, iC_AWindowLevel;
 	double		windowLevel = 400.0, windowWidth = 50.0;
    boolean     iC_AAcqTime, iC_AAcqDate;
    boolean    	iC_annot_oprtarr, iC_annot_rtpoint, iC_annot_ihtagor;
    boolean     iC_annot_ihtagfa, iC_annot_ihtagging;
    boolean     iC_annot_ihbspti, iC_ABirthDate, iC_PatEntry, iC_annot_ihfcinent, iC_annot_ihfcineim, iC_AI18MonthOfBirth;


	// Each assigner stores its value, marks it as set and clears the flags of the annotations that depend on it.
	class vartimedateFormat extends ApStyle.StringAssigner { 
		public void setValue(String v) {
			timedateFormat = v;
			iC_timedateFormat = true;
			iV_timedateFormat = true;
			iC_AAcqDate = false;
			iC_AAcqTime = false;
			iC_ABirthDate = false;
		}
		public String getStringValue() { return timedateFormat; }
	}
	class varClipPatientName extends ApStyle.intAssigner { 
		public void setValue(int v) {
			ClipPatientName = v;
			iC_ClipPatientName = true;
			iV_ClipPatientName = true;
			iC_APatientName = false;
		}
		public int getIntValue() { return ClipPatientName; }
	}
	class varwindowLevel extends ApStyle.doubleAssigner { 
		public void setValue(double v) {
			windowLevel = v;
			iC_windowLevel = true;
			iV_windowLevel = true;
			iC_AWindowLevel = false;
		}
		public double getDoubleValue() { return windowLevel; }
	}
	class varlang extends ApStyle.StringAssigner { 
		public void setValue(String v) {
			lang = v;
			iC_lang = true;
			iV_lang = true;
			iC_annot_ihbspti = false;
			iC_annot_oprtarr = false;
			iC_annot_ihtagging = false;
			iC_PatEntry = false;
			iC_annot_ihtagfa = false;
			iC_AI18MonthOfBirth = false;
			iC_annot_rtpoint = false;
			iC_annot_ihtagor = false;
			iC_annot_ihfcinent = false;
			iC_annot_ihfcineim = false;
		}
		public String getStringValue() { return lang; }
	}
	class varrasEast extends ApStyle.StringAssigner { 
		public void setValue(String v) {rasEast = v;iC_rasEast = true;iV_rasEast = true;iC_ArasE = false;}
		public String getStringValue() { return rasEast; }
	}
	class varzoomFactor extends ApStyle.doubleAssigner { 
		public void setValue(double v) {
			zoomFactor = v;
			iC_zoomFactor = true;
			iV_zoomFactor = true;
			iC_AzoomFactor = false;
		}
		public double getDoubleValue() { return zoomFactor; }
	}
	class varcurrentFilterDescription extends ApStyle.StringAssigner { 
		public void setValue(String v) {
			currentFilterDescription = v;
			iC_currentFilterDescription = true;
			iV_currentFilterDescription = true;
			iC_AviewFilterType = false;
		}
		public String getStringValue() { return currentFilterDescription; }
	}
	class varstretchDescription extends ApStyle.StringAssigner { 
		public void setValue(String v) {
			stretchDescription = v;
			iC_stretchDescription = true;
			iV_stretchDescription = true;
			iC_AWindowWidth = false;
			iC_AviewFilterType = false;
		}
		public String getStringValue() { return stretchDescription; }
	}
	class varroiResult1 extends ApStyle.StringAssigner { 
		public void setValue(String v) {
			roiResult1 = v;
			iC_roiResult1 = true;
			iV_roiResult1 = true;
			iC_ARoiResult1 = false;
		}
		public String getStringValue() { return roiResult1; }
	}
	class varroiResult2 extends ApStyle.StringAssigner { 
		public void setValue(String v) {
			roiResult2 = v;
			iC_roiResult2 = true;
			iV_roiResult2 = true;
			iC_ARoiResult2 = false;
		}
		public String getStringValue() { return roiResult2; }
	}
	class varroiResult3 extends ApStyle.StringAssigner { 
		public void setValue(String v) {
			roiResult3 = v;
			iC_roiResult3 = true;
			iV_roiResult3 = true;
			iC_ARoiResult3 = false;
		}
		public String getStringValue() { return roiResult3; }
	}
	class varreportPixel_A extends ApStyle.StringAssigner { 
		public void setValue(String v) {reportPixel_A = v;iC_reportPixel_A = true;iV_reportPixel_A = true;iC_ArepPixA = false;}
		public String getStringValue() { return reportPixel_A; }
	}
	class varreportPixel_R extends ApStyle.StringAssigner { 
		public void setValue(String v) {reportPixel_R = v;iC_reportPixel_R = true;iV_reportPixel_R = true;iC_ArepPixR = false;}
		public String getStringValue() { return reportPixel_R; }
	}
	class varreportPixel_S extends ApStyle.StringAssigner { 
		public void setValue(String v) {reportPixel_S = v;iC_reportPixel_S = true;iV_reportPixel_S = true;iC_ArepPixS = false;}
		public String getStringValue() { return reportPixel_S; }
	}
	class varreportPixel_V extends ApStyle.StringAssigner { 
		public void setValue(String v) {reportPixel_V = v;iC_reportPixel_V = true;iV_reportPixel_V = true;iC_ArepPixV = false;}
		public String getStringValue() { return reportPixel_V; }
	}
	class vargroupInfo extends ApStyle.StringAssigner { 
		public void setValue(String v) {groupInfo = v;iC_groupInfo = true;iV_groupInfo = true;iC_AGroupInfo = false;}
		public String getStringValue() { return groupInfo; }
	}
	class varwindowTitle extends ApStyle.StringAssigner { 
		public void setValue(String v) {windowTitle = v;iC_windowTitle = true;iV_windowTitle = true;}
		public String getStringValue() { return windowTitle; }
	}
	class varcurrentOrientation extends ApStyle.StringAssigner { 
		public void setValue(String v) {
			currentOrientation = v;
			iC_currentOrientation = true;
			iV_currentOrientation = true;
			iC_AcurrentROT = false;
			iC_AcurrentFL = false;
			iC_AFreqDir = false;
			iC_PcurtOrien = false;
		}
		public String getStringValue() { return currentOrientation; }
	}
	class varwindowWidth extends ApStyle.doubleAssigner { 
		public void setValue(double v) {
			windowWidth = v;
			iC_windowWidth = true;
			iV_windowWidth = true;
			iC_AWindowWidth = false;
		}
		public double getDoubleValue() { return windowWidth; }
	}
	class varrasNorth extends ApStyle.StringAssigner { 
		public void setValue(String v) {rasNorth = v;iC_rasNorth = true;iV_rasNorth = true;iC_ArasN = false;}
		public String getStringValue() { return rasNorth; }
	}
	class varroiResult96 extends ApStyle.StringAssigner { 
		public void setValue(String v) {roiResult96 = v;iC_roiResult96 = true;iV_roiResult96 = true;iC_ARoiResult96 = false;}
		public String getStringValue() { return roiResult96; }
	}
	class varroiResult97 extends ApStyle.StringAssigner { 
		public void setValue(String v) {roiResult97 = v;iC_roiResult97 = true;iV_roiResult97 = true;iC_ARoiResult97 = false;}
		public String getStringValue() { return roiResult97; }
	}
	class varrasWest extends ApStyle.StringAssigner { 
		public void setValue(String v) {rasWest = v;iC_rasWest = true;iV_rasWest = true;iC_ArasW = false;}
		public String getStringValue() { return rasWest; }
	}
	class varcurrentRotation extends ApStyle.StringAssigner { 
		public void setValue(String v) {currentRotation = v;iC_currentRotation = true;iV_currentRotation = true;iC_AcurrentROT = false;}
		public String getStringValue() { return currentRotation; }
	}
	class varrasSouth extends ApStyle.StringAssigner { 
		public void setValue(String v) {rasSouth = v;iC_rasSouth = true;iV_rasSouth = true;iC_ArasS = false;}
		public String getStringValue() { return rasSouth; }
	}

}
