/*
 * Loads a tag dictionary from a text file into a Hashtable keyed by tag. A file of the given name
 * in the directory named by TERRA_HOME is preferred; otherwise a classpath resource of that name
 * is used. Each line yields one jdbDictElement holding the tag, its name, a vr int and a vm
 * string. getField, getVM, getVR and getDescription read entries, and addTag adds or replaces them
 * after loading. The private println helpers discard all output.
 */
package com.ge.med.terra.tap.util.dicom;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * The jdbDicomDict object will create a dictionary of all Tags defined in the
 * dicom standard
 */
public class jdbDicomDict {
    String filePath = "";

    public jdbDicomDict()
    {
        this("dicomDict.txt");
    }

    public jdbDicomDict(String fileName) {
        try {
            //Get tag info from a file in the TERRA_HOME directory first.
            String tagFilePath = System.getenv("TERRA_HOME");
            // If TERRA_HOME is unset, getenv returns null and the path begins with the text
            // "null", so the resource is used unless such a file happens to exist.
            String externalFile = tagFilePath + File.separator + fileName;
            InputStreamReader stream = null;
            if (new File(externalFile).exists()) {
                stream = new InputStreamReader(new FileInputStream(externalFile));
                // Set only for an external file; stays empty when the classpath resource is read.
                filePath = externalFile;
            } else {
                stream = new InputStreamReader(getClass().getResourceAsStream(fileName));
            }
            LineNumberReader lr = new LineNumberReader(stream);
            FieldMap = new Hashtable();
            String line;

            while ((line = lr.readLine()) != null) {
                if (line.length() < 10) {
                    // The first line under 10 characters ends loading; later lines are never read
                    // and FieldMap keeps the entries added so far.
                    return;
                }
                println("line = "+line);
                StringTokenizer tokenizer = new StringTokenizer(line, ";");
                // first delim
                String token = tokenizer.nextToken();
                jdbDictElement field = new jdbDictElement();
                //group, element, s, vr, vm
                short group = (short) Integer.decode(token).intValue();
                println("group=====" + (int) group);
                //element
                token = tokenizer.nextToken();
                short element = (short) Integer.decode(token).intValue();

                println("element=======" + element);
                tag t = new tag(group, element);
                field.dTag = t;

                //name
                token = tokenizer.nextToken("\"");
                token = tokenizer.nextToken("\"");
                println("s=======" + token);

                field.tagName = token;


                //vr
                if (tokenizer.hasMoreTokens()) {
                    token = tokenizer.nextToken("\"");
                }
                // The same two-step skip reads the VR text, here PN; when it is absent, 0 is
                // stored.
                if (tokenizer.hasMoreTokens()) {
                    token = tokenizer.nextToken("\"");

                    println("vr======" + token);
                    field.vr = vr.StringVRint(token);
                } else {
                    field.vr = 0;
                }
                //vm

                if (tokenizer.hasMoreTokens()) {
                    //data can contain \" for pathalogical dictionarys
                    token = tokenizer.nextToken("\";");

                    println("vm=====" + token);
                    field.vm = token;
                }


                // A later line with an equal tag replaces the earlier entry.
                FieldMap.put(t, field);
            }
            stream.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Since println discards output, only the map lookup matters; it returns null for an unknown
     * tag.
     */
    public jdbDictElement getField(tag t) {
        println("foo");
        jdbDictElement field = (jdbDictElement) (FieldMap.get(t));

        Enumeration keys = FieldMap.keys();
        while (keys.hasMoreElements()) {
            println(keys.nextElement());
        }
        println("foo " + FieldMap.size());
        return field;
    }
    /**
     * Reused by the three int-based getters, which overwrite its group and element before each
     * lookup; int arguments are cut to short as in the stored keys.
     */
    private tag tmpTag = new tag((short)0, (short)0);

    public String getVM(int group, int element) {
        tmpTag.group = (short) group;
        tmpTag.element = (short) element;
        jdbDictElement field = (jdbDictElement) (FieldMap.get(tmpTag));

        if (field == null) return null;
        return field.vm;
    }

    public int getVR(int group, int element) {
        tmpTag.group = (short) group;
        tmpTag.element = (short) element;
        jdbDictElement field = (jdbDictElement) (FieldMap.get(tmpTag));

        if (field == null) return 0;
        return field.vr;
    }

    public String getDescription(int group, int element) {
        tmpTag.group = (short) group;
        tmpTag.element = (short) element;
        jdbDictElement field = (jdbDictElement) (FieldMap.get(tmpTag));

        if (field == null) return null;
        return field.tagName;
    }

    private static void println(Object o) {
        println(o.toString());
    }
    // debug output, intentionally silent
    private static void println(String s) {
    }

    /**
     * When a tag is not available in the standard, a custom one can be
     * registered here - vm should always be a String
     */
    public void addTag(int group, int element, String description, int vr, String vm) {
        jdbDictElement field = new jdbDictElement();
        tag t = new tag((short) group, (short) element);
        field.dTag = t;
        field.tagName = description;
        field.vr = vr;
        field.vm = vm;
        // Replaces any existing entry whose key equals the new tag, including one loaded from the
        // file.
        FieldMap.put(t, field);
    }

    Hashtable FieldMap;

    /**
     *  Return the path to the file used to initialize the dictionary or the
     * empty string if it has not been initialized.    
     */
    public String getFilePath()
    {
        return filePath;
    }
    
    /**
     * Loads the default dictionary, times it, and prints the entry for group 0x8, element 0x0; if
     * that entry is absent, the resulting exception is caught and the working directory is
     * printed.
     */
    public static void main(String[] args) {
        try {
            if (args.length == 0) {
                long t1, t2;
                t1 = System.currentTimeMillis();

                jdbDicomDict dicomDict = new jdbDicomDict();

                t2 = System.currentTimeMillis();
                System.out.println("done in: " + (t2 - t1) + " ms");

                com.ge.med.terra.tap.util.dicom.tag t = new tag((short) 0x8, (short) 0x00);
                jdbDictElement jdelem = dicomDict.getField(t);

                System.out.println("done " + jdelem);
                System.out.println("tag.group: " + jdelem.dTag.group + ", tag.element: " + 
                    jdelem.dTag.element + ", name: " +  jdelem.tagName +
                    ", vr: " + jdelem.vr + ", vm: " + jdelem.vm);
            }
        } catch (Exception ex) {
            System.out.println("CWD = " + System.getProperty("user.dir"));
            ex.printStackTrace();
        }

    }
}
