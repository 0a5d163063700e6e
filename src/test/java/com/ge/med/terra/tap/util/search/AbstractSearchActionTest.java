package com.ge.med.terra.tap.util.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.text.Position;

import org.junit.Test;

public class AbstractSearchActionTest {

    /** Counts the occurrences of the search text in a fixed string. */
    static class Search extends AbstractSearchAction {
        Search() {
            super(true);
        }

        @Override
        protected int changed(javax.swing.JComponent parent, String s) {
            // The -1 limit keeps trailing empty strings: "abcabcab" split on "ab" gives ["", "c",
            // "c", ""], 4 pieces, so 3 matches. Empty text is guarded because splitting on ""
            // would split between every character.
            return s.isEmpty() ? 0 : "abcabcab".split(s, -1).length - 1;
        }

        @Override
        protected int changed(javax.swing.JComponent parent, String s, Position.Bias bias) {
            return 1;
        }
    }

    @Test
    public void searchPanelShowsItsIconsAndCountsMatches() {
        System.setProperty("java.awt.headless", "true");
        Search a = new Search();
        JPanel p = a.getSearchPanel();
        assertEquals(16, ((JLabel) p.getComponent(0)).getIcon().getIconWidth());
        a.actionPerformed(new ActionEvent(new JList<String>(), ActionEvent.ACTION_PERFORMED, "search"));
        assertTrue(p.isVisible());
        a.searchTextField.setText("ab");
        // Component 0 holds the icon and component 4 the match count.
        assertEquals("3", ((JLabel) p.getComponent(4)).getText());
        a.searchTextField.setText("x");
        assertEquals("0", ((JLabel) p.getComponent(4)).getText());
    }

    @Test
    public void iconsAreFoundInAJar() throws Exception {
        File jar = File.createTempFile("search", ".jar");
        jar.deleteOnExit();
        File classes = new File(AbstractSearchAction.class.getResource("AbstractSearchAction.class").toURI()).getParentFile();
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            for (File f : classes.listFiles((d, n) -> n.startsWith("AbstractSearchAction"))) {
                add(out, "com/ge/med/terra/tap/util/search/" + f.getName());
            }
            for (String n : new String[] { "search16x16.png", "cross16x16.png", "cross_white16x16.png" }) {
                add(out, "com/ge/med/terra/tap/util/dicom/images/" + n);
            }
        }
        // The parent is the platform loader, so AbstractSearchAction and its icons come only from
        // the jar, not from the test class path.
        try (URLClassLoader l = new URLClassLoader(new URL[] { jar.toURI().toURL() }, ClassLoader.getPlatformClassLoader())) {
            // Initialize true runs the class's static initialisation under the jar loader.
            Class<?> c = Class.forName(AbstractSearchAction.class.getName(), true, l);
            assertEquals(l, c.getClassLoader());
        }
    }

    private void add(JarOutputStream out, String name) throws Exception {
        out.putNextEntry(new JarEntry(name));
        // Each entry is copied from the test class path. putNextEntry closes the previous entry.
        out.write(Files.readAllBytes(new File(getClass().getClassLoader().getResource(name).toURI()).toPath()));
    }
}
