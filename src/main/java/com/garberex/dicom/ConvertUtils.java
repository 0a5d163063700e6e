package com.garberex.dicom;

import com.garberex.dicom.charset.DicomCharset;

class ConvertUtils {

	/**
	 * Converts an Object of VR given type (dcm_type) to its external representation (resp. return object).
	 * @param o Object to convert.
	 * @param dcm_type type of DICOM VR.
	 * @param trim if <code>true</code>, padding spaces and NUL bytes are removed from the 
	 * returned string.
	 * @return The external representation of this object.
	 */
	static Object objectToExternalObject(Object o, int dcm_type, DicomCharset[] dicomCharsets, boolean trim) {
		// Each group of type numbers shares one conversion. Types not listed are returned
		// unchanged.
		switch (dcm_type) {
			case 0:
			case 8:
			case 22:
			case 24:
			case 30:
			case 34: {
				// a ByteArray with a single backing array is returned as plain byte[]
				ByteArray byteArray = (ByteArray) o;
				if (byteArray.arrays() == 1) {
					return byteArray.getArray(0);
				}
				return o;
			}
			
			case 2:
			case 4:
			case 9:
			case 12:
			case 17:
			case 28:
			case 33: {
				byte[] ar = (byte[]) o;
				if(trim) {
					int[] pos = trim(ar, dcm_type);
					// Decoded without the given character sets, unlike the group below.
					return Jdt.getCharsetCoder().decode(ar, pos[0], pos[1]);
				}
				return Jdt.getCharsetCoder().decode(ar, 0, ar.length);
			}

			case 5: {
				ATValue at = (ATValue) o;
				// The group goes in the upper 16 bits and the element in the lower: group 0x0010
				// with element 0x0020 gives 0x00100020.
				return new Integer((at.getGroup() << 16) + at.getElement());
			}

			case 6:
			case 7:
			case 13:
			case 18:
			case 27:
			case 32: {
				byte[] ar = (byte[]) o;
				if(trim) {
					int[] pos = trim(ar, dcm_type);
					return Jdt.getCharsetCoder().decode(ar, pos[0], pos[1], dicomCharsets);
				}
				return Jdt.getCharsetCoder().decode(ar, 0, ar.length, dicomCharsets);
			}
			
			case 11: {
				byte[] ar = (byte[]) o;
				String s = Jdt.getCharsetCoder().decode(ar);
				assert s != null;
				// Any hyphen makes the value a range rather than a single date.
				if (s.indexOf('-') != -1) {
					return new DDateRange(s);
				}
				return new DDate(s);
			}

			case 14: {
				byte[] ar = (byte[]) o;
				if(trim) {
					int[] pos = trim(ar, dcm_type);
					if (Jdt.isPNAsByteArray()) {
						// Returns a copy holding only the trimmed bytes.
						byte[] ar2 = new byte[pos[1]];
						System.arraycopy(ar, pos[0], ar2, 0, pos[1]);
						return ar2;
					} else {
						return new Person(Jdt.getCharsetCoder().decode(ar, pos[0], pos[1], dicomCharsets));
					}
				}
				if (Jdt.isPNAsByteArray()) {
					return ar;
				}
				return new Person(Jdt.getCharsetCoder().decode(ar, 0, ar.length, dicomCharsets));
			}

			case 15: {
				byte[] ar = (byte[]) o;
				// Trimmed even when trim is false, because Integer.valueOf rejects padding. An
				// empty or all-padding value throws NumberFormatException.
				int[] pos = trim(ar, dcm_type);
				String s = Jdt.getCharsetCoder().decode(ar, pos[0], pos[1]);
				return Integer.valueOf(s, 10);
			}

			case 16: {
				byte[] ar = (byte[]) o;
				if (Jdt.isDSAsString()) {
					if (trim) {
						int[] pos = trim(ar, dcm_type);
						return Jdt.getCharsetCoder().decode(ar, pos[0], pos[1]);
					}
					return Jdt.getCharsetCoder().decode(ar, 0, ar.length);
				}
				// Always trimmed for parsing. An empty value yields null rather than a parse
				// error.
				int[] pos = trim(ar, dcm_type);
				String s = Jdt.getCharsetCoder().decode(ar, pos[0], pos[1]);
				if (s == null || s.equals("")) {
					return null;
				}
				return Float.valueOf(s);
			}

			default:
				return o;
		}
	}

	/**
	 * Converts an Object of VR given type (dcm_type) to its equivalent string representation.
	 * @param o Object to convert.
	 * @param dcm_type type of DICOM VR.
	 * @param trim if <code>true</code>, padding spaces and NUL bytes are removed from the 
	 * returned string.
	 * @return String representing this object.
	 */
	static String objectToString(Object o, int dcm_type, DicomCharset[] dicomCharsets, boolean trim) {
		String s = "";
		if (o == null) {
			return null;
		}
		switch (dcm_type) {
			case 0:
			case 8:
			case 22:
			case 24:
			case 30:
			case 34: {
				// Takes a plain byte[] or the ByteArray that holds binary values. At most 12 bytes
				// are shown in hex, separated by backslashes, with "..." added once 12 are shown.
				byte[] arr = o instanceof ByteArray
						? ((ByteArray) o).getBytes(0, (int) Math.min(12, ((ByteArray) o).length())) : (byte[]) o;
				s = "";
				int len = arr.length;
				if (len > 12) {
					len = 12;
				}
				for (int i = 0; i < len; i++) {
					if (i != len - 1) {
						s = s + DumpUtils.toHexString(arr[i]) + "\\";
					}
					else {
						s = s + DumpUtils.toHexString(arr[i]);
					}
				}
				if (len == 12) {
					s = s + "...";
				}
				return s;
			}

			case 1:
			case 3:
			case 19:
			case 20:
			case 21:
			case 23:
			case 26:
			case 35:
			case 36:
				return o.toString();

			case 2:
			case 4:
			case 6:
			case 7:
			case 9:
			case 12:
			case 13:
			case 17:
			case 18:
			case 27:
			case 28:
			case 32:
			case 33:
				// The cast holds because objectToExternalObject decodes all these types to String.
				return (String)objectToExternalObject(o, dcm_type, dicomCharsets, trim);

			case 5: {
				ATValue at = (ATValue) o;
				int g = at.getGroup();
				int e = at.getElement();
				s = "(" + DumpUtils.toShortHexString(g) + "," + DumpUtils.toShortHexString(e) + ")";
				return s;
			}

			case 11:
				// Returned as raw text, neither trimmed nor parsed into a date.
				return Jdt.getCharsetCoder().decode((byte[]) o);
			
			case 14: {
				byte[] ar = (byte[]) o;
				if(trim) {
					int[] pos = trim(ar, dcm_type);
					return Jdt.getCharsetCoder().decode(ar, pos[0], pos[1], dicomCharsets);
				}
				return Jdt.getCharsetCoder().decode(ar, 0, ar.length, dicomCharsets);
			}

			case 15: {
				byte[] ar = (byte[]) o;
				if(trim) {
					int[] pos = trim(ar, dcm_type);
					return Jdt.getCharsetCoder().decode(ar, pos[0], pos[1]);
				}
				return Jdt.getCharsetCoder().decode(ar, 0, ar.length);
			}

			case 16:
				if (Jdt.isDSAsString()) {
					return (String)objectToExternalObject(o, dcm_type, dicomCharsets, trim);
				}
				Float f = (Float)objectToExternalObject(o, dcm_type, dicomCharsets, trim);
				return f == null ? "" : f.toString();

			case 29: {
				// Shows the first two values only: {1.0, 2.0, 3.0} gives "1.0;2.0;...".
				float[] fl = (float[]) o;
				s = "";
				int len = fl.length;
				if (len > 2) {
					len = 2;
				}
				for (int i = 0; i < len; i++) {
					if (i != len - 1) {
						s = s + fl[i] + ";";
					}
					else {
						s = s + fl[i];
					}
				}
				if (fl.length > 2) {
					s = s + ";...";
				}
				return s;
			}

			case 31: {
				double[] dbl = (double[]) o;
				s = "";
				int len = dbl.length;
				if (len > 2) {
					len = 2;
				}
				for (int i = 0; i < len; i++) {
					if (i != len - 1) {
						s = s + dbl[i] + ";";
					}
					else {
						s = s + dbl[i];
					}
				}
				if (dbl.length > 2) {
					s = s + ";...";
				}
				return s;
			}

			default:
				return null;
		}
	}

	/** 
	 * Converts an Object of VR of given type (dcm_type) to an integer value.
	 * If Object o is <code>null</code>, <code>Integer.MAX_VALUE</code> is returned.
	 * @param o The object to convert.
	 * @param dcm_type The type number of the VR of o.
	 * @return The object converted to a number or <code>Integer.MAX_VALUE</code> if the value is null.
	 * @exception DicomException when the VR type cannot be converted to int.
	 */
	static int objectToInt(Object o, int dcm_type) throws DicomException {
		if (o == null) {
			return Integer.MAX_VALUE;
		}
		switch (dcm_type) {
			case 1:
			case 19: return ((Long) o).intValue();
			case 3:
			case 15:
			case 21: return ((Integer) o).intValue();
			case 5:
				{
					ATValue at = (ATValue) o;
					return new Integer((at.getGroup() << 16) + at.getElement());
				}
			case 23: return ((Short) o).intValue();
			default:
				throw new DicomException("unable to convert " + DDict.getTypeName(dcm_type) + " to int");
		}
	}

	/**
	 * Trim the byte array, containing a DICOM string representation of VR.
	 * @param ar The array.
	 * @param dcm_type The type number of the VR
	 * @return The start position and the length of the substring.
	 */
	static int[] trim(byte[] ar, int dcm_type) {
		if (ar.length == 0) {
			return new int[] {0, 0};
		}
		switch (dcm_type) {
			case 2: {
				// Only one trailing pad byte is dropped, and leading bytes are kept: {'A','B','
				// ',' '} gives {0, 3}.
				if (ar[ar.length-1] == 0x00 || ar[ar.length-1] == 0x20) {
					return new int [] {0, ar.length -1};
				}
				else {
					return new int [] {0, ar.length};
				}
			}
			case 4:
			case 6:
			case 7:
			case 9:
			case 11:
			case 12:
			case 15:
			case 16:
			case 28: {
				int startpos = 0;
				// Strips leading and trailing spaces and NULs, and all padding gives {0, 0}. For
				// example, "  12 " gives {2, 2}.
				while (startpos < ar.length && (ar[startpos] == 0x20 || ar[startpos] == 0x00)) {
					startpos++;
				}
				if (startpos == ar.length) {
					return new int[] {0,0};
				}
				else {
					int length = ar.length;
					while (length > 0 && (ar[length-1] == 0x20 || ar[length-1] == 0x00)) {
						length--;
					}
					return new int [] {(startpos < ar.length)?startpos:0,Math.max(length-startpos, 0)};
				}
			}
			case 13:
			case 14:
			case 18:
			case 27:
			case 32:
			case 33: {
				// Only trailing padding is removed; leading spaces are part of the value.
				int startpos = 0;
				int length = ar.length;
				while (length > 0 && (ar[length-1] == 0x20 || ar[length-1] == 0x00)) {
					length--;
				}
				return new int [] {(startpos < ar.length)?startpos:0,Math.max(length-startpos, 0)};
			}
			// Returned untrimmed.
			case 17: return new int [] {0, ar.length};
			default:
				// With assertions disabled, an unknown type returns null.
				assert(false);
				return null;
		}
	}

}
