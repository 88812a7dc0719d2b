package app.statusbar;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Mutable holder for a bar background, stored as a color int plus drawable and color resource ids,
 * compared by value over all three fields. The companion's createDefault and the mask constructor
 * supply zero defaults. reset instead stores Integer.MIN_VALUE for the color and -1 for both ids.
 * setToZero stores color 0 with -1 ids and returns this for chaining.
 */
public final class BarBackground {
	public static final BarBackgroundCompanion Companion = new BarBackgroundCompanion(null);
	public int color;
	public int colorRes;
	public int drawableRes;

	public static final class BarBackgroundCompanion {

		public BarBackgroundCompanion() {

		}

		public BarBackgroundCompanion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}

		public final BarBackground createDefault() {
			// Mask 7 sets bits 1, 2 and 4, so all three fields become 0 whatever arguments are
			// passed.
			return new BarBackground(0, 0, 0, 7, null);
		}
	}

	public BarBackground(int color, int drawableRes, int colorRes) {
		this.color = color;
		this.drawableRes = drawableRes;
		this.colorRes = colorRes;
	}

	// Each set bit of mask replaces the matching argument with its default of 0.
	public BarBackground(int color, int drawableRes, int colorRes, int mask, DefaultConstructorMarker defaultConstructorMarker) {
		this((mask & 1) != 0 ? 0 : color, (mask & 2) != 0 ? 0 : drawableRes, (mask & 4) != 0 ? 0 : colorRes);
	}

	public final void reset() {
		this.color = Integer.MIN_VALUE;
		this.colorRes = -1;
		this.drawableRes = -1;
	}

	public final BarBackground setToZero() {
		this.color = 0;
		this.colorRes = -1;
		this.drawableRes = -1;
		return this;
	}

	public final void copyFrom(BarBackground barBackground) {
		// The argument must be non-null, because equals is called on it. An equal source leaves
		// this object untouched.
		if (barBackground.equals(this)) {
			return;
		}
		this.color = barBackground.color;
		this.drawableRes = barBackground.drawableRes;
		this.colorRes = barBackground.colorRes;
	}

	public final int getColor() {

		return this.color;
	}

	public final int getColorRes() {
		return this.colorRes;
	}

	public final int getDrawableRes() {
		return this.drawableRes;
	}

	public final void setColor(int color) {
		this.color = color;
	}

	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj == null || !(obj instanceof BarBackground)) {
				return false;
			}
			BarBackground barBackground = (BarBackground) obj;
			if (this.color != barBackground.color || this.drawableRes != barBackground.drawableRes || this.colorRes != barBackground.colorRes) {
				return false;
			}
		}
		return true;
	}

	public int hashCode() {
		// For example, color 1, drawableRes 2 and colorRes 3 give ((1*31)+2)*31+3 = 1026. Larger
		// values wrap on int overflow.
		return (((this.color * 31) + this.drawableRes) * 31) + this.colorRes;
	}

	public String toString() {
		return "BarBackground(color=" + this.color + ", drawableRes=" + this.drawableRes + ", colorRes=" + this.colorRes + ')';
	}
}
