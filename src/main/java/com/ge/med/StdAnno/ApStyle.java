package com.ge.med.StdAnno;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The annotation engine. A style (such as MRApStyle) declares its segments with setSeg, its
 * groups with addGroup and addTopGroup, and its run-time variables as assigners. build() reads
 * the image's DICOM values through valueAccessor and writes each segment's text with
 * setSegStringAt; reset() makes the next build compute everything again. getAreaText gives
 * the text of the segments whose group is shown.
 */
public abstract class ApStyle {

	/**
	 * Null until setValueAccessor is called. build reads the DICOM values through it.
	 */
	protected ApDicomAccessor valueAccessor;
	/** Run-time variable name to its assigner (StringAssigner, intAssigner or doubleAssigner). */
	protected Map<String, Object> assigners = new HashMap<>();
	/** The elements that build() reads, as decimal "group,element". */
	protected String[] dicomElements;
	protected int nbGroups;
	/** Per group number: true while the group is shown. */
	protected boolean[] groupOn;
	protected String[] groupName;

	private final Hashtable<String, ApGroup> groups = new Hashtable<>();
	private final List<ApGroup> topGroups = new ArrayList<>();
	private final Map<String, ApSeg> segs = new HashMap<>();
	private final Map<String, String> segText = new HashMap<>();

	/** The languages of the rows of the tooltip and group name tables, by language code. */
	private static final String[] LANG_ROWS = {"en", "es", "fr", "it", "de", "pt", "nb", "", "", "", "ru"};

	public abstract class StringAssigner {
		public abstract void setValue(String v);
		public abstract String getStringValue();
	}

	public abstract class intAssigner {
		public abstract void setValue(int v);
		public abstract int getIntValue();
	}

	public abstract class doubleAssigner {
		public abstract void setValue(double v);
		public abstract double getDoubleValue();
	}

	/** Forgets every computed value, so that the next build reads and computes all again. */
	public abstract void reset();

	/** Computes the segments' text from the DICOM values and the run-time variables. */
	public abstract void build(ApStyle style);

	public void setValueAccessor(ApDicomAccessor accessor) {
		valueAccessor = accessor;
	}

	public String[] getDicomElements() {
		return dicomElements;
	}

	/**
	 * A name with no assigner of the matching type is ignored silently.
	 */
	public void setRTVar(String name, String val) {
		Object a = assigners.get(name);
		if (a instanceof StringAssigner) ((StringAssigner) a).setValue(val);
	}

	public void setRTVar(String name, int val) {
		Object a = assigners.get(name);
		// An int can also set a doubleAssigner; a double never sets an intAssigner.
		if (a instanceof intAssigner) ((intAssigner) a).setValue(val);
		else if (a instanceof doubleAssigner) ((doubleAssigner) a).setValue(val);
	}

	public void setRTVar(String name, double val) {
		Object a = assigners.get(name);
		if (a instanceof doubleAssigner) ((doubleAssigner) a).setValue(val);
	}

	public int getNumberOfLocations() {
		// Counts distinct locations: setSeg at a taken location replaces that segment.
		return segs.size();
	}

	/** The tooltip of a segment: row is the language, col the segment's annotationKey. */
	public String getTooltip(int row, int col) {
		return null;
	}

	// Layout

	private static String key(int area, int line, int pos) {
		return area + "," + line + "," + pos;
	}

	public void setSeg(ApSeg seg) {
		segs.put(key(seg.location.area, seg.location.line, seg.location.pos), seg);
	}

	public void setSegStringAt(int area, int line, int pos, String text) {
		// Stored even where no segment stands; getAreaText shows only text that has a segment at
		// its location.
		segText.put(key(area, line, pos), text);
	}

	public String getSegStringAt(int area, int line, int pos) {
		return segText.get(key(area, line, pos));
	}

	/**
	 * The text of one area, by line: the segments of a line whose group is shown, joined in
	 * position order. Lines with no text are left out.
	 */
	public SortedMap<Integer, String> getAreaText(int area) {
		// Sorted maps: lines come out in ascending order, negative lines first, and positions in
		// ascending order within a line.
		TreeMap<Integer, TreeMap<Integer, String>> byLine = new TreeMap<>();
		for (Map.Entry<String, ApSeg> e : segs.entrySet()) {
			ApLocation l = e.getValue().location;
			String text = segText.get(e.getKey());
			// A segment whose group number is outside groupOn counts as hidden.
			if (l.area != area || text == null || text.isEmpty() || !isGroupOn(e.getValue().groupNumber)) continue;
			byLine.computeIfAbsent(l.line, k -> new TreeMap<>()).put(l.pos, text);
		}
		TreeMap<Integer, String> lines = new TreeMap<>();
		for (Map.Entry<Integer, TreeMap<Integer, String>> e : byLine.entrySet()) {
			// Joined with no separator: "TE" at position 0 and "=20" at position 1 give "TE=20".
			lines.put(e.getKey(), String.join("", e.getValue().values()));
		}
		return lines;
	}

	// Groups

	public void addGroup(ApGroup group) {
		// A group with the same name replaces the earlier one; a null name throws.
		groups.put(group.getGroupName(), group);
	}

	public void addTopGroup(ApGroup group) {
		topGroups.add(group);
	}

	public List<ApGroup> getTopGroups() {
		return topGroups;
	}

	public ApGroup getGroup(String name) {
		return groups.get(name);
	}

	private int groupIndex(String name) {
		// A linear search over groupName. -1 means the name is unknown, or groupName is not set.
		for (int i = 0; groupName != null && i < groupName.length; i++) {
			if (groupName[i] != null && groupName[i].equals(name)) return i;
		}
		return -1;
	}

	private boolean isGroupOn(int number) {
		return groupOn != null && number >= 0 && number < groupOn.length && groupOn[number];
	}

	/** Hides or shows the group of that name alone; ApGroup.setGroupState also does its children. */
	public void setGroupState(String name, boolean hidden) {
		int i = groupIndex(name);
		// An unknown name changes nothing.
		if (i >= 0) groupOn[i] = !hidden;
	}

	/** True while the group is hidden (and for a name that is no group). */
	public boolean getGroupState(String name) {
		return !isGroupOn(groupIndex(name));
	}

	/**
	 * The row of the language named by the run-time variable "lang" (such as "en_US") in the
	 * tooltip and group name tables; 0 (English) for a language that has no row.
	 */
	public int getLang() {
		Object a = assigners.get("lang");
		String lang = a instanceof StringAssigner ? ((StringAssigner) a).getStringValue() : null;
		if (lang == null) return 0;
		// "en_US" gives "en", row 0; "fr_FR" gives row 2; "ru" gives row 10.
		String code = lang.split("_")[0];
		for (int i = 0; i < LANG_ROWS.length; i++) {
			// An empty code gives 0, never one of the rows that have no language code.
			if (!code.isEmpty() && LANG_ROWS[i].equals(code)) return i;
		}
		return 0;
	}

	// String and number helpers for build()

	/** The trimmed string; "" for null. */
	protected static String clean(String s) {
		return s == null ? "" : s.trim();
	}

	protected static boolean isBlank(String s) {
		return clean(s).isEmpty();
	}

	protected static int strlen(String s) {
		return s == null ? 0 : s.length();
	}

	/** The index of sub in s, or -1 (also for null). */
	protected static int strindex(String s, String sub) {
		return s == null || sub == null ? -1 : s.indexOf(sub);
	}

	/** The characters from begin to end, both clamped to the string. */
	protected static String midstr(String s, int begin, int end) {
		if (s == null) return "";
		// Both ends are clamped and the end is never before the start: midstr("ABCDEF", 2, 10) is
		// "CDEF", and midstr("ABC", 2, 1) is "".
		int b = Math.max(0, Math.min(begin, s.length()));
		int e = Math.max(b, Math.min(end, s.length()));
		return s.substring(b, e);
	}

	/** Value number i of a backslash-separated multi-value; "" when it has none. */
	protected static String split(String s, int i) {
		return split(s, "\\", i);
	}

	protected static String split(String s, String sep, int i) {
		if (s == null || i < 0) return "";
		// Quoted because String.split takes a regular expression, in which a backslash is an
		// escape. The limit -1 keeps empty trailing values.
		String[] parts = s.split(Pattern.quote(sep), -1);
		return i < parts.length ? parts[i] : "";
	}

	/** The number of values in s separated by sep; 0 for an empty string. */
	protected static int splitCount(String s, String sep) {
		// An empty string gives 0, but a string holding only a single separator gives 2.
		return s == null || s.isEmpty() ? 0 : s.split(Pattern.quote(sep), -1).length;
	}

	/**
	 * find with ^ matches only at the start: leading blanks, an optional sign, then digits.
	 */
	private static final Pattern INT = Pattern.compile("^\\s*[+-]?\\d+");

	/** The integer that starts the string (as "045Y" gives 45); 0 when there is none. */
	protected static int toInt(String s) {
		Matcher m = s == null ? null : INT.matcher(s);
		if (m == null || !m.find()) return 0;
		try {
			// trim drops the leading blanks the match includes. "-3.7" gives -3. Digits beyond the
			// int range make parseInt throw, which gives 0.
			return Integer.parseInt(m.group().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The number in the string; 0 when it holds none. */
	protected static double toFloat(String s) {
		try {
			// The whole trimmed string must be a number, so "045Y" gives 0 here, unlike toInt.
			return Double.parseDouble(clean(s));
		} catch (NumberFormatException e) {
			return 0.0;
		}
	}

	protected static String str(double v) {
		return String.valueOf(v);
	}

	protected static String str(int v) {
		return String.valueOf(v);
	}

	protected static boolean notZero(int v) {
		return v != 0;
	}

	protected static double fabs(double v) {
		return Math.abs(v);
	}

	protected static double floor(double v) {
		return Math.floor(v);
	}

	protected static String decimalFormat(String pattern, double v) {
		// US symbols keep '.' as the decimal point whatever the default locale. A new
		// DecimalFormat each call, as the class is not thread-safe.
		return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(v);
	}

	/** The formatted number, padded on the left with spaces to width characters. */
	protected static String decimalFormat(String pattern, int width, double v) {
		String s = decimalFormat(pattern, v);
		StringBuilder b = new StringBuilder();
		// Only pads; longer output is not cut. decimalFormat("0.0", 6, 3.14159) gives "   3.1".
		for (int i = s.length(); i < width; i++) b.append(' ');
		return b.append(s).toString();
	}

	/** A date given as the number yyyymmdd, in the pattern; "" when it is no date. */
	protected static String dateFormat(String pattern, int yyyymmdd) {
		return format("yyyyMMdd", String.format("%08d", yyyymmdd), pattern);
	}

	/** A time given as the number hhmmss, in the pattern; "" when it is no time. */
	protected static String timeFormat(String pattern, int hhmmss) {
		// Zero padding restores the leading digit: 93000 becomes "093000", which is 09:30:00.
		return format("HHmmss", String.format("%06d", hhmmss), pattern);
	}

	private static String format(String from, String value, String pattern) {
		SimpleDateFormat in = new SimpleDateFormat(from, Locale.US);
		// Non-lenient, so an out-of-range field such as month 13 or minute 61 gives "" instead of
		// rolling over.
		in.setLenient(false);
		try {
			// New SimpleDateFormat objects each call, as the class is not thread-safe.
			return new SimpleDateFormat(pattern, Locale.US).format(in.parse(value));
		} catch (ParseException e) {
			return "";
		}
	}
}
