package de.gg.pi.tv.app;

import de.gg.pi.tv.DefaultActivity;
import de.gg.pi.tv.TVActivity;
import de.gg.pi.tv.app.web.WebBrowser;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;
import java.util.HashMap;

import javax.imageio.ImageIO;

/**
 * This class represents the Twitch-Activity. It shows only a simple
 * screen, which displays the Twitch-TV Website embedded on the view.
 * 
 */

public class TwitchActivity extends TVActivity {

	private WebBrowser browser;

	private HashMap<String, String> argMap = new HashMap<String, String>();

	private String selectedChannel = "wcs";

	public TwitchActivity() {
		super("TwitchActivity", "");
		System.out.println("New TwitchActivity initialized.");

		// Initialize UI Components

		// Frame
		screen.setSize(800, 600);
		screen.setLayout(new BorderLayout());

		try {
			// A missing resource makes getResource return null; the exception is caught and the
			// activity starts without an icon.
			URL iconUrl = TwitchActivity.class.getResource(
					"resources/icon/twitch-icon.png");

			this.icon = ImageIO.read(iconUrl);

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Add WebBrowser
		browser = new WebBrowser();
		screen.add(browser, BorderLayout.CENTER);

		// Set Template

		browser.loadContentTemplate(buildTemplate());
	}

	private String buildTemplate() {
		String html = "";
		html += "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">";
		html += "<html>";
		html += "<head>";
		html += "<title>WebBrowser Template</title>";
		html += "</head>";
		html += "<body>";
		html += "<object>";
		// {WIDTH}, {HEIGHT} and {CHANNEL} are replaced by argMap entries with the same key text,
		// so renaming one here needs the same change in call and resize.
		html += "<iframe id=\"player\" type=\"text/html\" width=\"{WIDTH}\" height=\"{HEIGHT}\" src=\"http://www.twitch.tv/{CHANNEL}/embed\" frameborder=\"0\"></iframe>";
		html += "</object>";
		html += "</body>";
		html += "</html>";
		return html;
	}

	/**
	 * Select a channel to display.
	 * 
	 * @param channel
	 */
	public void selectChannel(String channel) {
		// Only stored here; the embed shows it the next time call or resize rebuilds the template.
		this.selectedChannel = channel;
	}

	/**
	 * 
	 * Main method - there is no main in TV - Activitys which should be callable
	 * from commandline (or debugger) - so every activity implemented method
	 * should function with this construction
	 */
	public static void main(String[] args) {
		TwitchActivity act = new TwitchActivity();
		act.call();
	}

	public void call() {
		System.out.println("Twitch Activity called!");
		DefaultActivity.setFocusedActivity(this);
		try {
			argMap = new HashMap<String, String>();
			// Sizes are doubles, so an 800-pixel width gives a value with a decimal part, about
			// 775.2.
			argMap.put("{WIDTH}", "" + screen.getWidth() * 0.969);
			argMap.put("{HEIGHT}", "" + screen.getHeight() * 0.967);
			argMap.put("{CHANNEL}", selectedChannel);

			browser.prepareContentTemplate(argMap);
			browser.buildContentTemplate();

			screen.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void resize(Dimension size) {

		// Modify Channel Argument
		argMap = new HashMap<String, String>();
		// Unlike call, the width is used unscaled and only the height shrinks; a height of 600
		// gives about 582.
		argMap.put("{WIDTH}", "" + size.getWidth());
		argMap.put("{HEIGHT}", "" + size.getHeight() * 0.97);
		argMap.put("{CHANNEL}", selectedChannel);

		browser.prepareContentTemplate(argMap);
		browser.buildContentTemplate();

		super.resize(size);
	}

	public void close() {
		screen.setVisible(false);
	}

}
