/*
 * Mutable bar settings: fitWindow and light flags plus two BarBackground objects, background and
 * lvLightBackground. createDefault builds every field through the mask constructor, then
 * overwrites the result with reset sentinels, fitWindow true and light false. copyFrom copies
 * values into the existing BarBackground instances rather than swapping references, so a
 * background obtained earlier from a getter keeps tracking this config. equals and hashCode
 * compare all four fields, including the nested backgrounds by value.
 */
package app.statusbar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BarConfig {
	public static final BarConfigCompanion Companion = new BarConfigCompanion(null);
	public BarBackground background;
	public boolean fitWindow;
	public boolean light;
	public BarBackground lvLightBackground;

	public static final class BarConfigCompanion {

		public BarConfigCompanion() {
		}

		public BarConfigCompanion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}

		public final BarConfig createDefault() {
			// Mask 15 sets bits 1, 2, 4 and 8, so both backgrounds are fresh zeroed instances and
			// the null arguments are ignored.
			BarConfig barConfig = new BarConfig(false, null, false, null, 15, null);
			// This replaces the zeroed defaults with MIN_VALUE and -1 sentinels.
			barConfig.getBackground().reset();
			barConfig.getLvLightBackground().reset();
			barConfig.setFitWindow(true);
			barConfig.setLight(false);
			return barConfig;
		}
	}



	/**
	 * This constructor accepts null backgrounds, but reset and copyFrom dereference them.
	 */
	public BarConfig(boolean fitWindow, BarBackground background, boolean light, BarBackground lvLightBackground) {

		this.fitWindow = fitWindow;
		this.background = background;
		this.light = light;
		this.lvLightBackground = lvLightBackground;
	}

	// Each set bit of mask replaces the matching argument with its default.
	public BarConfig(boolean fitWindow, BarBackground background, boolean light, BarBackground lvLightBackground, int mask, DefaultConstructorMarker defaultConstructorMarker) {
		this((mask & 1) != 0 ? false : fitWindow,
				(mask & 2) != 0 ? BarBackground.Companion.createDefault() : background,
				(mask & 4) != 0 ? false : light,
				(mask & 8) != 0 ? BarBackground.Companion.createDefault() : lvLightBackground);
	}

	public final BarConfig reset() {
		fitWindow = false;
		// Only fitWindow and background are cleared. light and lvLightBackground keep their
		// values.
		background.setToZero();
		return this;
	}

	public final void copyFrom(BarConfig barConfig) {
		if (barConfig.equals(this)) {
			return;
		}
		this.fitWindow = barConfig.fitWindow;
		// Values are copied into this config's own BarBackground objects, so no instance is shared
		// with barConfig afterwards.
		this.background.copyFrom(barConfig.background);
		this.lvLightBackground.copyFrom(barConfig.lvLightBackground);
		this.light = barConfig.light;
	}


	public final BarBackground getBackground() {
		return this.background;
	}

	public final boolean getFitWindow() {
		return this.fitWindow;
	}

	public final boolean getLight() {
		return this.light;
	}

	public final BarBackground getLvLightBackground() {
		return this.lvLightBackground;
	}

	/**
	 * Same effect as setLight, but returns this so calls can be chained.
	 */
	public final BarConfig withLight(boolean light) {
		this.light = light;
		return this;
	}

	public final void setFitWindow(boolean fitWindow) {
		this.fitWindow = fitWindow;
	}

	public final void setLight(boolean light) {
		this.light = light;
	}

	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj == null || !(obj instanceof BarConfig)) {
				return false;
			}
			BarConfig barConfig = (BarConfig) obj;
			// Intrinsics.areEqual treats two null backgrounds as equal instead of throwing.
			if (this.fitWindow != barConfig.fitWindow || !Intrinsics.areEqual(this.background, barConfig.background) || this.light != barConfig.light || !Intrinsics.areEqual(this.lvLightBackground, barConfig.lvLightBackground)) {
				return false;
			}
		}
		return true;
	}

	public int hashCode() {
		int fitWindowHash = this.fitWindow ? 1 : 0;
		// For example, fitWindow true, light false and both backgrounds null give
		// ((1*31+0)*31+0)*31+0 = 29791.
		return ((((fitWindowHash * 31) + (this.background != null ? this.background.hashCode() : 0)) * 31 + (this.light ? 1 : 0)) * 31) + (this.lvLightBackground != null ? this.lvLightBackground.hashCode() : 0);
	}

	public String toString() {
		return "BarConfig(fitWindow=" + this.fitWindow + ", background=" + this.background + ", light=" + this.light + ", lvLightBackground=" + this.lvLightBackground + ')';
	}
}
