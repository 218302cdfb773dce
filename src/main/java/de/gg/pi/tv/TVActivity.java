package de.gg.pi.tv;

import java.awt.Dimension;
import java.awt.Image;

import javax.swing.JFrame;

/**
 * Base class of an activity: a window (the screen), titled with the
 * activity's name, and an icon.
 */
public abstract class TVActivity {

	protected JFrame screen;

	protected Image icon;

	public TVActivity(String name, String description) {
		screen = new JFrame(name);
		screen.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}

	/**
	 * Resize the screen of the activity.
	 * 
	 * @param size
	 */
	public void resize(Dimension size) {
		screen.setSize(size);
	}
}
