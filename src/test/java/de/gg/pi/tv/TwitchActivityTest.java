/*
 * Tests a TwitchActivity by running each job on the Swing event thread through invokeAndWait and
 * then reading back the page text that the job left in the screen's editor pane. The cases check
 * the embedded channel address, the embed size taken from the screen, visibility after call and
 * close, and loading the icon from a directory whose path has a space.
 */
package de.gg.pi.tv;

import static org.junit.Assert.*;

import de.gg.pi.tv.app.TwitchActivity;

import java.awt.Dimension;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/**
 * Runs the jobs of a TwitchActivity on the Swing thread, as main joins them.
 */
public class TwitchActivityTest {

	private TwitchActivity act;

	@Before
	public void setUp() throws Exception {
		// The activity builds a JFrame, so it is created on the event thread like every later job.
		SwingUtilities.invokeAndWait(() -> act = new TwitchActivity());
	}

	/**
	 * invokeAndWait blocks until the job has run, so the text read afterwards is the result of
	 * that job; the browser must be the first component of the content pane.
	 */
	private String page(Runnable job) throws Exception {
		SwingUtilities.invokeAndWait(job);
		JScrollPane browser = (JScrollPane) act.screen.getContentPane().getComponent(0);
		return ((JEditorPane) browser.getViewport().getView()).getText();
	}

	@Test
	public void callShowsChannelSizedFromScreen() throws Exception {
		String page = page(act::call);
		assertTrue(page.contains("src=\"http://www.twitch.tv/wcs/embed\""));
		assertTrue(page.contains("width=\"775.1999999999999\" height=\"580.1999999999999\""));
		assertTrue(act.screen.isVisible());
	}

	@Test
	public void iconLoadsFromPathWithSpace() throws Exception {
		// The link sits in a temporary directory whose name has a space and points at the
		// directory the compiled classes came from.
		Path link = Files.createTempDirectory("pi tv").resolve("classes");
		Files.createSymbolicLink(link, Paths.get(TwitchActivity.class.getProtectionDomain()
				.getCodeSource().getLocation().toURI()));
		// With a null parent the classes load again from the linked path; the field is taken from
		// that loader's TVActivity, since classes from different loaders are distinct.
		try (URLClassLoader loader = new URLClassLoader(new URL[] { link.toUri().toURL() }, null)) {
			Object other = loader.loadClass(TwitchActivity.class.getName()).getConstructor().newInstance();
			Field icon = loader.loadClass(TVActivity.class.getName()).getDeclaredField("icon");
			icon.setAccessible(true);
			assertNotNull(icon.get(other));
		}
	}

	@Test
	public void resizeRebuildsPageAtNewSize() throws Exception {
		String page = page(() -> {
			act.call();
			act.resize(new Dimension(640, 480));
		});
		assertTrue(page.contains("width=\"640.0\" height=\"465.59999999999997\""));
		assertTrue(page.contains("src=\"http://www.twitch.tv/wcs/embed\""));
		assertEquals(new Dimension(640, 480), act.screen.getSize());
	}

	@Test
	public void selectedChannelShowsOnCallAndResize() throws Exception {
		assertTrue(page(() -> {
			act.selectChannel("foo");
			act.call();
		}).contains("src=\"http://www.twitch.tv/foo/embed\""));
		// Only select and resize run here, so resize must rebuild the page with the channel chosen
		// last.
		assertTrue(page(() -> {
			act.selectChannel("bar");
			act.resize(new Dimension(640, 480));
		}).contains("src=\"http://www.twitch.tv/bar/embed\""));
	}

	@Test
	public void closeHidesScreen() throws Exception {
		page(() -> {
			act.call();
			act.close();
		});
		assertFalse(act.screen.isVisible());
	}
}
