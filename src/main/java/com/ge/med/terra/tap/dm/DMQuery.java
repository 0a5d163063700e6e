package com.ge.med.terra.tap.dm;

import com.ge.med.terra.tap.util.dicom.DicomData;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * A query: terms {@code (0xGGGG, 0xEEEE) = value} joined by {@code AND}, held as a tree. A leaf
 * has lhs and rhs null and carries group, element and sval; an inner node joins lhs and rhs.
 * A term without "= value", or with an empty value or "*", matches every object. Values match
 * with the DICOM wildcards: '*' any run of characters, '?' one character.
 */
public class DMQuery {

    public DMQuery lhs;
    public DMQuery rhs;
    public int group = -1;
    public int element = -1;
    public Object sval;

    /**
     * Needs whitespace on both sides and is case-sensitive, so "and" does not split and a value
     * containing " AND " is cut in two.
     */
    private static final Pattern AND = Pattern.compile("\\s+AND\\s+");

    /**
     * @param text e.g. {@code "(0x0010, 0x0020) = 1234 AND (0x0008, 0x0060) = MR"}; blank text
     *             matches everything
     */
    public DMQuery(String text) {
        List<DMQuery> terms = new ArrayList<DMQuery>();
        // Null or blank text adds no terms, which leaves a leaf with group -1 that matches
        // everything.
        if (text != null && text.trim().length() > 0) {
            for (String term : AND.split(text.trim())) {
                terms.add(parseTerm(term));
            }
        }
        join(terms);
    }

    /**
     * Builds the conjunction of the identifier's elements that carry a text or number value;
     * empty elements (return keys), sequences, binary values, group lengths and the Specific
     * Character Set do not restrict.
     */
    public DMQuery(DicomData identifier) {
        List<DMQuery> terms = new ArrayList<DMQuery>();
        for (DMTag t : identifier.getTags()) {
            Object v = identifier.getValue(t);
            // (0008,0005) is the Specific Character Set, which never restricts a match.
            boolean charset = t.getGroup() == 0x0008 && t.getElement() == 0x0005;
            // Element 0 is a group length; only non-blank text or number values become terms.
            if (t.getElement() != 0 && !charset && (v instanceof String || v instanceof Number)
                    && v.toString().trim().length() > 0) {
                terms.add(new DMQuery(t.getGroup(), t.getElement(), v.toString().trim()));
            }
        }
        join(terms);
    }

    private DMQuery(int group, int element, Object sval) {
        this.group = group;
        this.element = element;
        this.sval = sval;
    }

    private DMQuery(DMQuery lhs, DMQuery rhs) {
        this.lhs = lhs;
        this.rhs = rhs;
    }

    /**
     * With no terms this stays an empty leaf; one term is copied into this node; more terms build
     * a left-deep tree that keeps their order, e.g. a, b, c gives lhs (a AND b) and rhs c.
     */
    private void join(List<DMQuery> terms) {
        if (terms.size() == 1) {
            DMQuery leaf = terms.get(0);
            group = leaf.group;
            element = leaf.element;
            sval = leaf.sval;
        } else if (terms.size() > 1) {
            DMQuery left = terms.get(0);
            for (int i = 1; i < terms.size() - 1; i++) {
                left = new DMQuery(left, terms.get(i));
            }
            lhs = left;
            rhs = terms.get(terms.size() - 1);
        }
    }

    private static DMQuery parseTerm(String term) {
        int open = term.indexOf('(');
        int comma = term.indexOf(',', open);
        int close = term.indexOf(')', comma);
        // A term must start with '(' and then hold ',' and ')'; any leading text is rejected.
        if (open != 0 || comma < 0 || close < 0) {
            throw new DMException("Bad query term: " + term);
        }
        try {
            int g = parseHex(term.substring(1, comma));
            int e = parseHex(term.substring(comma + 1, close));
            String rest = term.substring(close + 1).trim();
            String value = null;
            // "=" with nothing after it gives an empty value, and no "=" gives null; both match
            // everything.
            if (rest.startsWith("=")) {
                value = rest.substring(1).trim();
            } else if (rest.length() > 0) {
                throw new DMException("Bad query term: " + term);
            }
            return new DMQuery(g, e, value);
        } catch (NumberFormatException ex) {
            throw new DMException("Bad tag in query term: " + term);
        }
    }

    private static int parseHex(String s) {
        s = s.trim();
        // "0x0010" and "0010" both parse to 16.
        if (s.startsWith("0x") || s.startsWith("0X")) {
            s = s.substring(2);
        }
        return Integer.parseInt(s, 16);
    }

    private boolean isLeaf() {
        return lhs == null && rhs == null;
    }

    /** @return every [group, element] pair of the query, in the order written */
    public int[][] getTags() {
        List<int[]> tags = new ArrayList<int[]>();
        collectTags(tags);
        return tags.toArray(new int[tags.size()][]);
    }

    private void collectTags(List<int[]> tags) {
        if (isLeaf()) {
            // Group -1 marks the empty query, which has no tag.
            if (group >= 0) {
                tags.add(new int[] { group, element });
            }
        } else {
            if (lhs != null) lhs.collectTags(tags);
            if (rhs != null) rhs.collectTags(tags);
        }
    }

    /** Writes the value of each term into the data set. */
    public void writeDicom(DicomData data) throws Exception {
        if (isLeaf()) {
            if (group >= 0) {
                // A term without a value writes null.
                data.setValue(group, element, sval);
            }
        } else {
            if (lhs != null) lhs.writeDicom(data);
            if (rhs != null) rhs.writeDicom(data);
        }
    }

    /** @return true when the object satisfies every term */
    public boolean valid(DMTagValueInterface obj) {
        if (!isLeaf()) {
            return (lhs == null || lhs.valid(obj)) && (rhs == null || rhs.valid(obj));
        }
        // Terms that match everything return before the object is read.
        if (group < 0 || sval == null) {
            return true;
        }
        String pattern = sval.toString().trim();
        if (pattern.length() == 0 || pattern.equals("*")) {
            return true;
        }
        Object value = obj.getValue(new DMTag(group, element));
        // For a multi-valued element, one matching value is enough; null entries are skipped.
        if (value instanceof Object[]) {
            for (Object v : (Object[]) value) {
                if (v != null && matches(pattern, v.toString().trim())) {
                    return true;
                }
            }
            return false;
        }
        // A missing value never matches a restricting term; both sides are trimmed.
        return value != null && matches(pattern, value.toString().trim());
    }

    /** DICOM wildcard matching: '*' matches any run of characters, '?' any single one. */
    static boolean matches(String pattern, String value) {
        StringBuilder re = new StringBuilder();
        int start = 0;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c == '*' || c == '?') {
                // Literal runs are quoted, so '.' or '+' in a value matches only itself; "1.2*"
                // becomes \Q1.2\E.* here.
                if (i > start) re.append(Pattern.quote(pattern.substring(start, i)));
                re.append(c == '*' ? ".*" : ".");
                start = i + 1;
            }
        }
        if (start < pattern.length()) re.append(Pattern.quote(pattern.substring(start)));
        // The whole value must match, so "MR" does not match "MRI" without a trailing '*'; DOTALL
        // lets wildcards cross line breaks, and matching is case-sensitive.
        return Pattern.compile(re.toString(), Pattern.DOTALL).matcher(value).matches();
    }

    @Override
    public String toString() {
        if (!isLeaf()) {
            // Writes the terms in the same written form that the text constructor reads.
            return lhs + " AND " + rhs;
        }
        if (group < 0) {
            return "";
        }
        return new DMTag(group, element) + (sval != null ? " = " + sval : "");
    }
}
