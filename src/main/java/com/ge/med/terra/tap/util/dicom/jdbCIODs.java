/*
 * Builds ciodList by reading a semicolon-separated resource line by line. An "IOD" line opens a
 * new jdbCIOD. A "Unique" line attaches extra tags to the current IE. Any other line opens or
 * continues an IE and names a module whose tags come from a jdbModule built from the second file.
 * A CIOD, with its pending IE, joins ciodList only when the next IOD line or the end of input is
 * reached. Any exception stops parsing and is printed, leaving ciodList with the CIODs completed
 * so far.
 */
package com.ge.med.terra.tap.util.dicom;

import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The jdbCIODs is a controller class over a set of jdbCIOD objects.
 */
public class jdbCIODs {
    
    public jdbCIODs()
    {
        // The CIOD file name is resolved by getResourceAsStream relative to this class's package.
        this("dicomCIOD.txt", "modules.txt");
    }

    public jdbCIODs(String ciodFileName, String moduleFileName) {
        try {
            // Created before anything can fail, so ciodList is never null after construction, only
            // possibly empty.
            ciodList = new Vector(10, 3);
            moduleSet = new jdbModule(moduleFileName);

            InputStreamReader stream = new InputStreamReader(getClass().getResourceAsStream(ciodFileName));
            LineNumberReader lr = new LineNumberReader(stream);
            String line;

            //fill these up.
            module m = null;
            jdbCIOD c = null;
            jdbIE ie = null;

            while ((line = lr.readLine()) != null) {
                // For a line of the form IOD;name;uid the first token is the marker;
                // StringTokenizer skips empty fields, so an empty name field would shift the UID
                // into the name.
                if (line.startsWith("IOD")) {
                    StringTokenizer tokenizer = new StringTokenizer(line, ";");
                    // first delim
                    String token = tokenizer.nextToken();
                    //name
                    token = tokenizer.nextToken();
                    String iodName = token;
                    //uid
                    token = tokenizer.nextToken();
                    String iodUid = token;

                    // The first IOD line has no earlier CIOD to flush.
                    if (c == null) {
                        c = new jdbCIOD();
                        c.name = iodName;
                        c.uid = iodUid;
                        continue;
                    }

                    // The pending IE is the last one of this CIOD.
                    if (ie != null) {
                        c.addIE(ie);
                        ie.iod = c;
                        ie = null;
                    }
                    // The previous CIOD is complete only now that the next IOD line has been seen.
                    ciodList.add(c);
                    //fill a new CIOD
                    c = new jdbCIOD();
                    c.name = iodName;
                    c.uid = iodUid;
                    continue;

                } else if (line.startsWith("Unique")) {
                    StringTokenizer tokenizer = new StringTokenizer(line, ";");
                    tokenizer.countTokens();

                    // first delim
                    String token = tokenizer.nextToken();
                    //the rest of the tokens are group-element.
                    while (tokenizer.hasMoreTokens()) {
                        token = tokenizer.nextToken();
                        StringTokenizer values = new StringTokenizer(token, ",");
                        String value;
                        short group, element;
                        if (values.countTokens() > 0) {
                            value = values.nextToken();
                            // Integer.decode accepts hex such as 0x0010; the short cast keeps the
                            // low 16 bits, so 0xFFFE becomes -2, the same keying jdbDicomDict
                            // uses.
                            group = (short) Integer.decode(value).intValue();
                            // A pair without a comma throws NoSuchElementException here, which
                            // ends parsing through the outer catch.
                            value = values.nextToken();
                            element = (short) Integer.decode(value).intValue();
                            tag t = new tag(group, element);

                            ie.addUniqTags(t);
                        } else {
                            continue;
                        }

                    }

                } else {
                    // inside an IOD: create the IE and add the tags of its module
                    StringTokenizer tokenizer = new StringTokenizer(line, ";");
                    int l = tokenizer.countTokens();
                    if (l > 0) {
                        String token = tokenizer.nextToken();

                        //this should be the name.
                        if (token.trim().length() > 1 && !token.startsWith("\\(")) {
                            if (ie == null) {
                                ie = new jdbIE(token);
                            } else {
                                c.addIE(ie);
                                ie.iod = c;
                                ie = new jdbIE(token);
                            }

                        }
                        // Consumes the field after the one just read; a line with a single field
                        // throws here and stops parsing.
                        String mName = fillIE(ie, tokenizer);

                        // An unknown module yields null: its name is still recorded on the IE but
                        // no tags are added.
                        Vector moduleTags = moduleSet.getTagList(mName);
                        if (moduleTags != null) {
                            Iterator iterator = moduleTags.iterator();
                            while (iterator.hasNext()) {
                                tag t = (tag) iterator.next();
                                ie.addTags(t);
                            }
                        }
                    }
                }
            }//while line != null
            // End of input flushes the last IE and CIOD, which no following IOD line would
            // otherwise add.
            if (ie != null) {
                c.addIE(ie);
                ie.iod = c;
            }
            if (c != null) {
                ciodList.add(c);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Records the tokenizer's next field as a module of ie and returns that name for the tag
     * lookup.
     */
    public String fillIE(jdbIE ie, StringTokenizer tokenizer) {
        String token;
        token = tokenizer.nextToken();
        ie.addModule(token);
        return token; // -- this is a module, which is made up of tags.
    }

    /**
     * With no arguments, loads the default resources, walks every CIOD, IE, unique tag, module and
     * tag without printing them, and reports the elapsed milliseconds.
     */
    public static void main(String[] args) {
        try {
            if (args.length == 0) {
                long t1, t2;
                t1 = System.currentTimeMillis();
                jdbCIODs dicomCiods = new jdbCIODs();
                if (!dicomCiods.ciodList.isEmpty()) {
                    int count = 0;
                    jdbCIOD ciod;
                    while (count != dicomCiods.ciodList.size()) {
                        ciod = (jdbCIOD) dicomCiods.ciodList.elementAt(count);
                        count++;
                        Vector ies = ciod.getIeList();
                        if (!ies.isEmpty()) {
                            Iterator iterator = ies.iterator();
                            while (iterator.hasNext()) {
                                jdbIE ie = (jdbIE) (iterator.next());
                                Vector uniqueTags = ie.getUniqueTags();
                                if (!uniqueTags.isEmpty()) {
                                    Iterator t = uniqueTags.iterator();
                                    while (t.hasNext()) {
                                        tag tag1 = (tag) t.next();
                                    }
                                }
                                Vector modules = ie.getModules();
                                if (!modules.isEmpty()) {
                                    Iterator t = modules.iterator();
                                    while (t.hasNext()) {
                                        String name = (String) t.next();
                                    }
                                }
                                Vector tags = ie.getTagList();

                                if (!tags.isEmpty()) {
                                    Iterator t = tags.iterator();
                                    while (t.hasNext()) {
                                        tag tag1 = (tag) t.next();
                                    }
                                }
                            }//while iterator - fill modules to ie.

                        }//not empty ies;
                    }

                }//each ciod in the ciod list.
                t2 = System.currentTimeMillis();
                System.out.println("done in :" + (t2 - t1) + "ms");
            }
        } catch (Exception ex) {
            // The working directory is printed to help locate resources that failed to load.
            System.out.println("CWD = " + System.getProperty("user.dir"));
            ex.printStackTrace();
        }
    }
    /**
     * Source of module tag lists; set before the CIOD file is read because every IE line looks
     * modules up in it.
     */
    jdbModule moduleSet;
    //just keep it in a Vector for now.
    public Vector ciodList;
}
