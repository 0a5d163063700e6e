package com.garberex.dicom;

/**
 * Static class to define variables that relate to debugging.
 */
public class Debug {
   /** Defines the level of debugging messages that will be printed out. */
   public static int DEBUG = 0;
   /**
    * Writes to standard error whatever DEBUG holds. The tag is printed in hex with its dictionary
    * description.
    */
   public static void printMessage(String method, int g, int e) {
      System.err.println(method+": ("+DumpUtils.toShortHexString(g)+","+
           DumpUtils.toShortHexString(e)+")  "+DDict.getDescription(DDict.lookupDDict(g,e))+".");
   }
   public static void printMessage(String s) {
      System.err.println(s);
   }
}
