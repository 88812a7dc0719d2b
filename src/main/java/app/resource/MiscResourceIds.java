/*
 * Holds two adjacent int constants, 2130903042 and 2130903043, referenced by name.
 */
package app.resource;

public abstract class MiscResourceIds {
	public static final int exo_controls_playback_speeds = 2130903042;
	public static final int google_colors = 2130903043;
}
