/*
 * A mutable pair of x and y scale factors; the no-argument constructor gives 1 on both axes, the
 * identity scale.
 */
package app.keyframe;

public class ScaleXY {
    public float scaleX;
    public float scaleY;

    public ScaleXY() {
        this(1.0F, 1.0F);
    }

    public ScaleXY(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void set(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /**
     * Uses exact float equality, so 1.0 and 0.99999994 count as different.
     */
    public boolean isEqualTo(float scaleX, float scaleY) {
        return this.scaleX == scaleX && this.scaleY == scaleY;
    }

    public float getScaleX() {
        return this.scaleX;
    }

    public float getScaleY() {
        return this.scaleY;
    }

    public String toString() {
        // Prints as "2.0x1.5" for scales of 2 and 1.5.
        return this.getScaleX() + "x" + this.getScaleY();
    }
}
