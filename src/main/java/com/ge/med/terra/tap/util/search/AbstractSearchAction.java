package com.ge.med.terra.tap.util.search;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.basic.BasicButtonUI;
import javax.swing.text.Position;

/**
 * 
 * AbstractSearchAction.java
 * 
 * Class that provides basic support for incremental searching of Swing components. Subclasses
 * implement the actual matching within the searched component.
 * 
 */
public abstract class AbstractSearchAction extends AbstractAction implements DocumentListener, KeyListener {

    // The default width of the text fields within the search panel
    private static final int DEF_SEARCH_FIELD_WIDTH = 256;

    // Search result text and icon foreground/background colours
    private static final Color MATCH_TEXT_COLOR = Color.BLACK;
    /**
     * Red text and a reddish count background flag a search string with zero matches.
     */
    private static final Color NO_MATCH_TEXT_COLOR = Color.RED;
    private static final Color MATCH_COUNT_COLOR = Color.GRAY;
    private static final Color NO_MATCH_COUNT_COLOR = Color.BLACK;
    private static final Color NO_MATCH_COUNT_BG_COLOR = new Color(255, 100, 100);

    /**
     * The icons are resolved by their absolute resource path, from a jar as well as from classes;
     * if a file is missing, getResource returns null and building the ImageIcon fails when the
     * class loads.
     */
    private static final ImageIcon SEARCH_ICON = new ImageIcon(AbstractSearchAction.class
        .getResource("/com/ge/med/terra/tap/util/dicom/images/search16x16.png"));
    private static final ImageIcon CROSS_ICON = new ImageIcon(AbstractSearchAction.class
        .getResource("/com/ge/med/terra/tap/util/dicom/images/cross16x16.png"));
    private static final ImageIcon CROSS_ROLLOVER_ICON = new ImageIcon(AbstractSearchAction.class
        .getResource("/com/ge/med/terra/tap/util/dicom/images/cross_white16x16.png"));
    private static final ImageIcon CROSS_PRESSED_ICON = new ImageIcon(AbstractSearchAction.class
        .getResource("/com/ge/med/terra/tap/util/dicom/images/cross_white16x16.png"));

    protected JTextField searchTextField;
    protected boolean ignoreCase;
    protected boolean exactMatch;
    protected JComponent comp;

    private JPanel searchPanel;
    private JLabel matchesLabel;
    private int matches;

    // Accelerator key set to CTRL-F when ignoring case, CTRL-SHIFT-F otherwise
    protected AbstractSearchAction(boolean ignoreCase) {
        // The action name differs by case mode, so a case-sensitive and a case-insensitive
        // instance can be registered side by side.
        super("incremantal-search-case-" + (ignoreCase ? "in" : "") + "sensitive");
        this.ignoreCase = ignoreCase;
        exactMatch = true;
        comp = null;

        // Example: ignoreCase=false gives CTRL|SHIFT+F; ignoreCase=true gives plain CTRL+F.
        int modifiers = ActionEvent.CTRL_MASK;
        if (!ignoreCase) {
            modifiers |= ActionEvent.SHIFT_MASK;
        }

        putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F, modifiers));
        createSearchPanel();
    }

    private void createSearchPanel() {
        searchPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        searchPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));

        // Create Search label
        JLabel searchLabel = new JLabel(SEARCH_ICON);

        // Create Search Text Field and set its preferred width
        searchTextField = new JTextField();
        int height = searchTextField.getPreferredSize().height;
        searchTextField.setPreferredSize(new Dimension(DEF_SEARCH_FIELD_WIDTH, height));

        // Create button that closes the search
        JButton closeButton = new JButton(CROSS_ICON);
        // One pixel is added in each direction beyond the icon size, so the etched border drawn
        // while pressed fits around the icon.
        closeButton.setPreferredSize(new Dimension(CROSS_ICON.getIconWidth() + 1, CROSS_ICON.getIconHeight() + 1));
        closeButton.setToolTipText("Close search");
        // A basic UI, unfilled content and a hidden border make the button paint as a bare icon
        // under any look and feel; BUTTON_MOUSE_LISTENER shows the border only while pressed.
        closeButton.setUI(new BasicButtonUI());
        closeButton.setContentAreaFilled(false);
        // Not focusable, so clicking close never takes focus from the text field, whose focusLost
        // handler hides the count.
        closeButton.setFocusable(false);
        closeButton.setBorder(BorderFactory.createEtchedBorder());
        closeButton.setBorderPainted(false);
        closeButton.addMouseListener(BUTTON_MOUSE_LISTENER);
        closeButton.setRolloverIcon(CROSS_ROLLOVER_ICON);
        closeButton.setPressedIcon(CROSS_PRESSED_ICON);
        // Closing only hides the panel; comp and the listeners stay as they are until the next
        // search starts.
        closeButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                searchPanel.setVisible(false);
            }
        });

        // Create Match result text and its colour
        matchesLabel = new JLabel();
        matchesLabel.setOpaque(true);
        Border outsideBorder = BorderFactory.createEtchedBorder();
        Border insideBorder = BorderFactory.createEmptyBorder(0, 3, 0, 3);
        Border border = BorderFactory.createCompoundBorder(outsideBorder, insideBorder);
        matchesLabel.setBorder(border);

        // Create the CheckBox
        JCheckBox exactMatchCheckBox = new JCheckBox("Exact Match");
        exactMatchCheckBox.setSelected(exactMatch);
        exactMatchCheckBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                JCheckBox checkBox = (JCheckBox) event.getSource();
                exactMatch = checkBox.isSelected();
                // Recounts at once so the count reflects the new matching mode.
                changed();
            }
        });

        // Finally, add all components to the panel..
        searchPanel.add(searchLabel);
        searchPanel.add(searchTextField);
        searchPanel.add(closeButton);
        searchPanel.add(exactMatchCheckBox);
        searchPanel.add(matchesLabel);
        searchPanel.setVisible(false);

        // Add ESC as Key Board Action
        searchTextField.registerKeyboardAction(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                searchPanel.setVisible(false);
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_FOCUSED);

        // Add focus listener..
        searchTextField.addFocusListener(new FocusListener() {
            // Do one change update and show matching label on focus
            @Override
            public void focusGained(FocusEvent event) {
                changed();
            }

            // Hide the matches label on focus lost
            @Override
            public void focusLost(FocusEvent event) {
                matchesLabel.setVisible(false);
            }
        });
    }

    // Returns the actual GUI Search panel
    public JPanel getSearchPanel() {
        return searchPanel;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // Update changes within the GUI
        if (ae.getSource() == searchTextField) {
            changed();
        }
        else {
            // Only one Search Panel at a time
            if (!searchPanel.isVisible()) {
                comp = (JComponent) ae.getSource();

                // Remove Listeners and call for impl of the initSearch within the impl class
                searchTextField.getDocument().removeDocumentListener(this);
                searchTextField.removeKeyListener(this);
                searchTextField.removeActionListener(this);
                initSearch(ae);
                searchTextField.getDocument().addDocumentListener(this);
                searchTextField.addKeyListener(this);
                searchTextField.addActionListener(this);

                // Show Search Panel and set focus on the text box
                searchPanel.setVisible(true);
                searchTextField.requestFocus();
                searchTextField.selectAll();
            }
        }
    }

    // Called when the search is started, before the listeners are attached; subclasses may override
    protected void initSearch(ActionEvent e) {
        changed();
    }

    // Do changes with SearchText and show number of matching items on the case panel MatchesLabel,
    // it also sets value for the matches counter
    private void changed() {
        matches = changed(comp, searchTextField.getText());
        // Focus is requested again because the checkbox and the close button can take it away.
        searchTextField.requestFocus();

        // If any match found..
        if (matches > 0) {
            searchTextField.setForeground(MATCH_TEXT_COLOR);

            matchesLabel.setText(Integer.toString(matches));
            matchesLabel.setBackground(searchTextField.getBackground());
            matchesLabel.setForeground(MATCH_COUNT_COLOR);
            matchesLabel.setVisible(true);

        }
        else {
            searchTextField.setForeground(NO_MATCH_TEXT_COLOR);

            if (searchTextField.getText().length() > 0) {
                matchesLabel.setText(Integer.toString(matches));
                matchesLabel.setBackground(NO_MATCH_COUNT_BG_COLOR);
                matchesLabel.setForeground(NO_MATCH_COUNT_COLOR);
                matchesLabel.setVisible(true);

            }
            else {
                matchesLabel.setText("");
                matchesLabel.setVisible(false);
            }
        }
    }

    // Steps to the previous/next match and shows its position among all matches
    private void changed(Position.Bias bias) {
        searchTextField.requestFocus();
        int match = changed(comp, searchTextField.getText(), bias);
        // A result of zero or less means no match in that direction, so "0 of N" is shown.
        if (match <= 0) {
            searchTextField.setForeground(NO_MATCH_TEXT_COLOR);
            matchesLabel.setText("0 of " + matches);

        }
        else {
            searchTextField.setForeground(MATCH_TEXT_COLOR);
            matchesLabel.setText(match + " of " + matches);
        }
    }

    // Actual impl of the two change private methods, have to be defined in the impl Class
    protected abstract int changed(JComponent parent, String searchString);

    /**
     * Must return the 1-based position of the match it moved to, or a value of 0 or less when
     * there is none.
     */
    protected abstract int changed(JComponent parent, String searchString, Position.Bias bias);

    /*
     * Event Listeners..
     */
    @Override
    public void insertUpdate(DocumentEvent e) {
        changed();
    }
    @Override
    public void removeUpdate(DocumentEvent e) {
        changed();
    }
    @Override
    public void changedUpdate(DocumentEvent e) {
        changed();
    }

    /*
     * Key Listeners... Up / Down arrow keys step through the matches.
     */
    protected boolean shiftDown = false;
    protected boolean controlDown = false;
    @Override
    public void keyPressed(KeyEvent ke) {
        shiftDown = ke.isShiftDown();
        controlDown = ke.isControlDown();

        switch (ke.getKeyCode()) {
            case KeyEvent.VK_UP:
                changed(Position.Bias.Backward);
                break;
            case KeyEvent.VK_DOWN:
                changed(Position.Bias.Forward);
                break;
            default:
                break;
        }
    }
    @Override
    public void keyTyped(KeyEvent ke) {}
    @Override
    public void keyReleased(KeyEvent ke) {}

    /*
     * Shows the button border only while the button is pressed
     */
    private static final MouseListener BUTTON_MOUSE_LISTENER = new MouseAdapter() {
        @Override
        public void mousePressed(MouseEvent event) {
            Component component = event.getComponent();
            if (component instanceof AbstractButton) {
                AbstractButton button = (AbstractButton) component;
                button.setBorderPainted(true);
            }
        }

        @Override
        public void mouseReleased(MouseEvent event) {
            Component component = event.getComponent();
            if (component instanceof AbstractButton) {
                AbstractButton button = (AbstractButton) component;
                button.setBorderPainted(false);
            }
        }
    };
}
