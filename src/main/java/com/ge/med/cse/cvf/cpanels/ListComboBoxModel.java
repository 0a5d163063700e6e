package com.ge.med.cse.cvf.cpanels;

import java.util.List;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

/**
 * A combo box model holding the items of a list.
 */
@SuppressWarnings({ "serial", "rawtypes", "unchecked" })
public class ListComboBoxModel extends DefaultComboBoxModel {

    public ListComboBoxModel(List list) {
        // The list is copied into a Vector, so later changes to the list are not seen.
        super(new Vector(list));
    }
}
