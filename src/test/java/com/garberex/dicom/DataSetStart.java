package com.garberex.dicom;

import com.garberex.dicom.xml.Dicom2FlatXmlConverter;
import com.garberex.dicom.xml.Dicom2XmlConverter;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * The data set job as a program joins it: read a DICOM file, set a value, write it, dump it and
 * convert it to XML. Run by {@link LicenceTest} in a child JVM, where it ends at the licence check.
 */
public class DataSetStart {

    public static void main(String[] args) throws Exception {
        try (InputStream in = new FileInputStream(args[0])) {
            DicomObject dcm = new DicomReader().read(in);
            // PatientName is changed so that the write below has a new value to encode.
            dcm.set(0x00100010, "Doe^John");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The encoded bytes go to a buffer. Only the dump and the XML reach standard output,
            // which LicenceTest reads.
            new DicomWriter().write(dcm, out, true);
            new DumpUtils(true, true).dump(dcm, System.out);
            new Dicom2XmlConverter().write(dcm, System.out);
            new Dicom2FlatXmlConverter().write(dcm, System.out);
        }
        // LicenceTest asserts this line never appears, because the run stops at the licence check
        // first.
        System.out.println("data set job done");
    }
}
