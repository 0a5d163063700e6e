/*
 * Checks that ApFactory.initialize takes a colon-separated list of directories, loads the class
 * files in each, and prints on standard output what it loaded and the type of each extender. For
 * every class file it cannot turn into an extender, it prints an error naming that file. Two
 * folders hold copied test classes, a text file and a class file holding text. The list also names
 * a missing directory and ends with an empty entry, yet initialize must still return true.
 */
package com.ge.med.StdAnno;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ApFactoryTest {

	public static class MrExtender implements ApExtender {
		public String getExtentionType() {
			return "MR";
		}
	}

	public static class NotAnExtender {
	}

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Copies the compiled bytes of a class into a folder. For a nested class, getName ends in
	 * "ApFactoryTest$MrExtender", so the file name becomes "ApFactoryTest$MrExtender.class", which
	 * getResourceAsStream finds beside the class in its package.
	 */
	private static void copyClass(Class<?> c, File dir) throws Exception {
		String name = c.getName().substring(c.getName().lastIndexOf('.') + 1) + ".class";
		try (InputStream in = c.getResourceAsStream(name)) {
			Files.copy(in, new File(dir, name).toPath());
		}
	}

	@Test
	public void loadsTheExtendersOfItsDirectoriesAndPrintsTheirTypes() throws Exception {
		File dir = tmp.newFolder("extenders"), two = tmp.newFolder("two");
		copyClass(MrExtender.class, dir);
		copyClass(NotAnExtender.class, dir);
		Files.write(new File(dir, "readme.txt").toPath(), "not a class".getBytes());
		// a class defined twice and a file that holds no class are skipped too
		copyClass(MrExtender.class, two);
		Files.write(new File(two, "Broken.class").toPath(), "not a class".getBytes());

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// Standard output is swapped for a buffer so the printed lines can be checked, and the
		// finally block puts the old stream back even if initialize throws.
		System.setOut(new PrintStream(out, true));
		try {
			assertTrue(new ApFactory().initialize(dir + ":" + two + ":" + new File(dir, "missing") + ":"));
		} finally {
			System.setOut(old);
		}
		String s = out.toString();
		// The type line must follow the load line directly.
		assertTrue(s, s.contains("loaded class: " + MrExtender.class.getName() + "\nextender for type: MR\n"));
		assertTrue(s, s.contains("Error creating class from " + new File(dir, "ApFactoryTest$NotAnExtender.class")));
		assertFalse(s, s.contains("readme.txt"));
		assertTrue(s, s.contains("Error creating class from " + new File(two, "ApFactoryTest$MrExtender.class")));
		assertTrue(s, s.contains("Error creating class from " + new File(two, "Broken.class")));
	}
}
