package de.gg.pi.tv;

/**
 * Keeps the activity that has the focus.
 */
public class DefaultActivity {

	private static TVActivity focusedActivity;

	/**
	 * Give the focus to an activity.
	 * 
	 * @param activity
	 */
	public static void setFocusedActivity(TVActivity activity) {
		focusedActivity = activity;
	}
}
