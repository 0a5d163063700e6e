package com.ge.med.terra.jami;

import javax.swing.JComponent;

/**
 * A transparent layer drawn over an image; its children are the layer's items.
 */
@SuppressWarnings("serial")
public class XpVisualComponent extends JComponent {
}
