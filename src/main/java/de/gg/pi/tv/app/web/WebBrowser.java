package de.gg.pi.tv.app.web;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

/**
 * A plain stand-in for a web browser: it shows the page with the JDK's own
 * HTML view, not a browser engine, so pages from the network (such as an
 * embedded player) are not loaded or played.
 */
public class WebBrowser extends JScrollPane {

	private JEditorPane view = new JEditorPane("text/html", "");

	private String template = "";

	private String content = "";

	public WebBrowser() {
		view.setEditable(false);
		setViewportView(view);
	}

	/**
	 * Keep the HTML template.
	 * 
	 * @param template
	 */
	public void loadContentTemplate(String template) {
		this.template = template;
	}

	/**
	 * Fill the template as loaded, replacing each key's text with its value.
	 * 
	 * @param args
	 */
	public void prepareContentTemplate(HashMap<String, String> args) {
		content = template;
		for (Map.Entry<String, String> arg : args.entrySet()) {
			content = content.replace(arg.getKey(), arg.getValue());
		}
	}

	/**
	 * Show the prepared page.
	 */
	public void buildContentTemplate() {
		view.setText(content);
	}
}
