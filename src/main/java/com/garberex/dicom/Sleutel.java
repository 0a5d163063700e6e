package com.garberex.dicom;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * checks and decodes a key. The key file has the following format:
 * <p>
 * first 19 numbers: expiry date (mod 122)
 * <p>
 * Then 3 numbers: version number (mod 122)
 */
class Sleutel {
    /**
     * Every line read from the key is reduced modulo this value.
     */
    private long num = 122; // modulus pad
    private long sleutel = Long.MAX_VALUE; // endtime of pad.

    /**
     * Reads the nineteen digits of a date, each taken modulo 122.
     */
    private long decodeTime(BufferedReader in) {
        // Each line adds one place: k = k*10 + (line mod 122). Remainders can exceed 9 and overlap
        // places. Example: lines 125 and 4 give 3, then 34.
        long k = 0;
        try {
            for (int i = 0; i < 19; i++) {
                k = k * 10;
                String s = in.readLine();
                long l = Long.parseLong(s);
                l = l % num;
                k = k + l;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return 0;
        }
        return k;
    }

    /**
     * Reads the 3 digits of the version number and converts to a string.
     *
     * @param in the input reader
     * @return null if the file cannot be read.
     */
    private String decodeVersion(BufferedReader in) {
        String version = "";
        for (int i = 0; i < 3; i++) {
            try {
                String line = in.readLine();
                if (line != null) {
                    long l = Long.parseLong(line);
                    l = l % num;
                    // Each remainder is appended as one char code.
                    version = version + (char) l;
                } else
                    return null;
            } catch (Throwable ex) {
                ex.printStackTrace();
                return null;
            }
        }
        return version;
    }

    private long numberOfDays() {
        long diff = sleutel - System.currentTimeMillis();
        // 86400000 ms per day fits in an int. Division truncates, so less than a full day left
        // shows 0.
        return diff / (24 * 60 * 60 * 1000);
    }

    private boolean checkTime() {
        // MAX_VALUE is the field's initial value, used when no time was decoded; it means no
        // expiry.
        if (sleutel == Long.MAX_VALUE)
            return true;

        // 0 is the value decodeTime returns on failure.
        if (sleutel == 0)
            return false;

        if (sleutel > System.currentTimeMillis()) {
            System.out.println("Your evaluation copy of JDT expires in "
                    + numberOfDays() + " days.");
            return true;
        } else
            return false;
    }

    private void printPest() {
        System.out.println("Your evaluation copy of Examplesoft JDT has expired.");
        System.out.println("Please contact Examplesoft (www.examplesoft.example) for a license.");
    }

    private void printKeyNotFound() {
        System.out.println("Unable to find key file 'jdt.key' in classpath");
    }

    private void printIncompatibleKey() {
        System.out.println("Key is for JDT version < 1.19. This is JDT version: " + Jdt.getVersion());
        System.out.println("Please contact Examplesoft (www.examplesoft.example) for a new key.");
    }

    private void printWrongVersionKey(String keyVersion) {
        System.out.println("Key is for JDT version " + keyVersion + ". This is JDT version " + Jdt.getVersion());
        System.out.println("Please contact Examplesoft (www.examplesoft.example) for a new key.");
    }

    private InputStream findKey() {
        // The search order is classpath resource, then working directory, then the directory of
        // the code source. The first found wins.
        try {
            //Try to get key from the classpath
            InputStream in = getClass().getResourceAsStream("/jdt.key");
            if (in != null)
                return in;

            //Try to get key from on-disk file 从文件中获取key
            try {
                if (Files.exists(Paths.get("jdt.key")))
                    return new FileInputStream("jdt.key");
            } catch (Throwable th) {
                System.err.printf("Exception when checking for jdt.key in working directory: %s%n", th);
            }

            //Try location from which jar is loaded 从jar包加载获取key
            Path jarPath = Paths.get(Sleutel.class.getProtectionDomain()
                    .getCodeSource()
                    .getLocation()
                    .toURI());
            if (Files.notExists(jarPath))
                return null;

            Path keyPath = jarPath.getParent().resolve("jdt.key");
            if (Files.exists(keyPath)) {
                return Files.newInputStream(keyPath);
            }
        } catch (IOException | URISyntaxException ex) {
            System.out.println(String.format("Unable to locate jdt.key (%s)", ex.toString()));
        }

        return null;
    }

    /**
     * Verifies if the key file exists and if the time is not expired.
     * 校对key文件是否存在
     */
    void checkKey() {
        // try-with-resources allows a null resource and closes the stream on every path.
        try (InputStream in = findKey()) {

            if (in == null) {
                printKeyNotFound();
                // Every rejection ends the JVM with status 0.
                System.exit(0);
            }

            BufferedReader br = new BufferedReader(new InputStreamReader(in));

            //读取 key文件的时间
            sleutel = decodeTime(br);

            //获取版本号
            String version = decodeVersion(br);
            // The version must parse as a number. Otherwise it is treated like an unreadable one.
            try {
                Long.parseLong(version);
            } catch (NumberFormatException ex) {
                version = null;
            }
            if (version == null) {
                printIncompatibleKey();
                System.exit(0);

            } else if (!(version.equals("000") || version.equals("" + Jdt.MAJOR_VERSION + Jdt.MINOR_VERSION))) {
                // Only "000" or the major and minor version digits joined together are accepted.
                printWrongVersionKey(version);
                System.exit(0);

            }

            //check time 校验key文件的时间是否过期
            if (!checkTime()) {
                // The expiry is checked only after the version passes.
                printPest();
                System.exit(0);
            }

        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Runs the key check.
     *
     * @param args String[]
     */
    public static void main(String[] args) {
        Sleutel sl = new Sleutel();
        sl.checkKey();

    }
}
