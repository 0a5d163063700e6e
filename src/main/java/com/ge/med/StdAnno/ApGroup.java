/*
 * Holds one named group of a style: labels for each language, a number used for ordering, and
 * child group names that are looked up through the style when needed. The hidden state lives in
 * the style and is set down the child tree recursively. Children are walked with a shared cursor,
 * first and then next.
 */
package com.ge.med.StdAnno;

import java.util.Collections;
import java.util.Vector;

public class ApGroup implements Comparable{
   private String name, translations[];
   private ApStyle style;
   private Vector children;
   private int currentChild;
   private int groupNumber;
   public void setCurrentChild(int i){currentChild = i;}
   public int getGroupNumber(){return groupNumber;}
   public int getCurrentchildIndex(){return currentChild;}
   public void sort(){Collections.sort(children);}

   public ApGroup(ApStyle style_, String name_, int groupnumber){
      style = style_;
      children = new Vector();
      name = name_;
      groupNumber = groupnumber;
      // Fifteen slots indexed directly by language id, so ids run from 0 to 14.
      translations = new String[15];
   }

   public void setI18n(int langId, String xstring){
      translations[langId] =  xstring;
   }

   public void setGroupState(boolean hidden){
      style.setGroupState(name, hidden);
      for(int i=0; i<children.size();i++){
         String xstring = (String)children.get(i);
         // Each child's state goes through its own setGroupState, so hiding applies to the whole
         // subtree.
         style.getGroup(xstring).setGroupState(hidden);
      }
   }

   public boolean getGroupState(){
      return style.getGroupState(name);
   }

   public String getCurrentI18n(){
      int currentLang = style.getLang();
      return translations[currentLang];
   }

   public String getGroupName(){
      return name;
   }

   public void addChild(String childName){
      children.add(childName);
   }

   public ApGroup getFirstChildGroup(){
      currentChild=0;
      if(children.size() >0){
         String intstr = (String)children.get(currentChild);
         return style.getGroup(intstr);
      }
      return null;
   }

   /**
    * With two children, first returns index 0 and next returns index 1; another next moves to 2
    * and returns null.
    */
   public ApGroup getNextChildGroup(){
      currentChild++;
      if(children.size() > currentChild){
         String intstr = (String)children.get(currentChild);
         return style.getGroup(intstr);
      }
      return null;
   }

   public int compareTo(Object obj){
      ApGroup otherGroup = (ApGroup)obj;
      if(groupNumber < otherGroup.groupNumber) return -1;
      if(groupNumber > otherGroup.groupNumber) return 1;
      return 0;
   }

}
