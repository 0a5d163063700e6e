/*
 * Scans each directory in a colon-separated path for .class files and defines a class from each
 * file's bytes with a private class loader. It then creates an instance as an ApExtender and
 * prints its extension type. initialize drives the loop, the inner filter picks the files, and the
 * inner loader turns bytes into a Class. A failure on one file is printed and the loop goes on to
 * the next.
 */
package com.ge.med.StdAnno;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;

/* Loads a set of extenders at runtime from a colon-separated list of
   directories.
*/


public class ApFactory {

      private ExtenderLoader loader;
      /**
       * Replaced by a new array sized to each directory's file list, so after initialize it holds
       * only the last directory's classes.
       */
      private Class[] extenderClasses;

      /*
        Initialize will load each extender found in the directories specified in
        extenderPath.  Each extender will be loaded and instantiated and its
        getExtentionType() is printed.
      */
      public boolean initialize(String extenderPath){
          loader = new ExtenderLoader();
          File f;
          // String.split drops trailing empty strings, so a trailing colon adds no extra
          // directory.
          String[] dirs = extenderPath.split(":");
          for(int i=0; i< dirs.length; i++){
              f = new File(dirs[i]);
              if(f.isDirectory()){
                File[] files = f.listFiles(new extenderFilter());
                extenderClasses = new Class[files.length];
                for(int j=0; j< files.length; j++){
                    System.out.println("file: "+files[j]);
                    try {
                        extenderClasses[j] = loader.createClass(files[j]);
                        System.out.println("loaded class: "+extenderClasses[j].getName());
                        // newInstance needs a no-argument constructor, and a class that is not an
                        // ApExtender fails the cast; both are reported like a load failure.
                        ApExtender extender = (ApExtender)extenderClasses[j].newInstance();
			            String extentionName = extender.getExtentionType();
                        System.out.println("extender for type: "+extentionName);
                    }
                    catch (Exception e) { System.out.println("Error creating class from "+files[j]); }
                    catch (LinkageError e) { System.out.println("Error creating class from "+files[j]); }
                }
              }
          }
          return true;
      }

      public static void main(String args[]){
          ApFactory factory = new ApFactory();
          String extenderPath="";
          extenderPath +="/home/user/Apd/Apd/extenders1";
          extenderPath +=":/home/user/Apd/Apd/extenders2/apdfactory";
          extenderPath +=":";
          factory.initialize(extenderPath);
      }

      /*
        This filter is used to return only those files ending in .class.
      */
      class extenderFilter implements FileFilter {

        public boolean accept(File pathname){
            boolean ret = false; /* default */;
            try {
                String path = pathname.getCanonicalPath();
                // With no dot in the path, lastIndexOf returns -1 and substring throws; the catch
                // prints a message and the file is rejected.
                String ext = path.substring(path.lastIndexOf("."));
                if(ext.endsWith(".class")) return true;
            } catch (Exception e){
                System.out.println("Exception on filtering");
            }
            return ret;
        }
      }

      /* This is the class loader */
      class ExtenderLoader extends ClassLoader {

        public Class createClass(File f) throws Exception {
           byte[] b;
           b = new byte[(int)f.length()+100];
           FileInputStream fis = new FileInputStream(f);
	   String xyz = "c";
	   int numBytes = 5;
           numBytes= fis.read(b);

	   // A null name lets defineClass take the name from the class bytes. Bad bytes or a repeated
	   // name throw a LinkageError, which initialize catches on its own.
	   Class c = defineClass(null,b,0,numBytes);
           fis.close();
           return c;
        }

      }
}
