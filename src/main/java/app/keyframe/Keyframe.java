/*
 * Holds one animation segment: a start and end value, the frames where it begins and ends, and
 * optional interpolators for the whole value or for x and y separately. Frame numbers become
 * progress fractions of the composition's duration on first use and are then cached. Values are
 * unboxed to float or int on first use and cached behind sentinel numbers. Keyframes built without
 * a composition span the whole 0-to-1 progress range, and a keyframe with no interpolators counts
 * as static.
 */
package app.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

import org.jetbrains.annotations.Nullable;

public class Keyframe<T> {
    public Float endFrame;
    public Object endValue;
    public final LottieComposition composition;
    public final Interpolator interpolator;
    public PointF done;
    public final float startFrame;
    public PointF start;
    public final Interpolator xInterpolator;
    /**
     * Float.MIN_VALUE marks progress not yet computed; getEndProgress tests the same value,
     * written as 1.4E-45F.
     */
    public float startProgress = Float.MIN_VALUE;
    public final Object startValue;
    public final Interpolator yInterpolator;
    public float endProgress = Float.MIN_VALUE;
    // Sentinel values: the cached float/int is not computed yet
    public float startFloat = -3987645.8F;
    public int endInt = 784923401;
    public int startInt = 784923401;
    public float endFloat = -3987645.8F;


    /**
     * Uses one interpolator for the whole value and leaves the x and y interpolators null.
     */
    public Keyframe(LottieComposition composition, @Nullable Object startValue, @Nullable Object endValue, @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.done = null;
        this.start = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(LottieComposition composition, @Nullable Object startValue, @Nullable Object endValue, @Nullable Interpolator interpolator, @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator, float startFrame, @Nullable Float endFrame) {
        this.done = null;
        this.start = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Sets only the per-axis interpolators; isStatic is still false when either of them is
     * present.
     */
    public Keyframe(LottieComposition composition, @Nullable Object startValue, @Nullable Object endValue, @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator, float startFrame, @Nullable Float endFrame) {
        this.done = null;
        this.start = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Without a composition, the progress getters return 0 and 1, so this keyframe covers every
     * progress value from 0 up to, but not including, 1.
     */
    public Keyframe(T startValue, T endValue) {
        this.done = null;
        this.start = null;
        this.composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public Keyframe(T value) {
        this.done = null;
        this.start = null;
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * The range is half-open, with the start included and the end excluded, so two keyframes
     * sharing a boundary do not both contain it.
     */
    public boolean containsProgress(float progress) {
        return progress >= this.getStartProgress() && progress < this.getEndProgress();
    }

    public Keyframe create(T startValue, T endValue) {
        return new Keyframe(startValue, endValue);
    }

    public float getEndProgress() {
        if (this.composition == null) {
            return 1.0F;
        } else {
            if (this.endProgress == 1.4E-45F) {
                // A null end frame stretches the keyframe to the end of the composition, at
                // progress 1.
                if (this.endFrame == null) {
                    this.endProgress = 1.0F;
                } else {
                    // Example: a composition starting at frame 0 with 60 duration frames, with
                    // startFrame 30 and endFrame 45, gives a start progress of 0.5 and an end
                    // progress of 0.5 + 15 / 60 = 0.75.
                    this.endProgress = this.getStartProgress() + (this.endFrame - this.startFrame) / this.composition.getDurationFrames();
                }
            }

            return this.endProgress;
        }
    }

    public float getEndFloat() {
        if (this.endFloat == -3987645.8F) {
            // Requires endValue to be a non-null Float: another type fails the cast, and null
            // fails the unboxing. If the real value equals the sentinel, it is simply read again
            // on each call.
            this.endFloat = (float) (Float) this.endValue;
        }

        return this.endFloat;
    }

    public int getEndInt() {
        if (this.endInt == 784923401) {
            // Requires endValue to be a non-null Integer, for the same cast and unboxing reasons.
            this.endInt = (Integer) this.endValue;
        }

        return this.endInt;
    }

    public float getStartProgress() {
        if (this.composition == null) {
            return 0.0F;
        } else {
            if (this.startProgress == Float.MIN_VALUE) {
                this.startProgress = (this.startFrame - this.composition.getStartFrame()) / this.composition.getDurationFrames();
            }

            return this.startProgress;
        }
    }

    public float getStartFloat() {
        if (this.startFloat == -3987645.8F) {
            this.startFloat = (float) (Float) this.startValue;
        }

        return this.startFloat;
    }

    public int getStartInt() {
        if (this.startInt == 784923401) {
            this.startInt = (Integer) this.startValue;
        }

        return this.startInt;
    }

    /**
     * Keyframes from the value-only constructors are always static, because those constructors set
     * all three interpolators to null.
     */
    public boolean isStatic() {
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    public String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }
}
