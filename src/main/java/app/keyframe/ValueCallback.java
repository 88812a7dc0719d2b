/*
 * Supplies a value for a Lottie animation property at a given frame. By default, it returns the
 * fixed value given at construction. Subclasses can override computeValue to derive a value from
 * the frame data that getValue packs into the shared LottieFrameInfo.
 */
package app.keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.LottieFrameInfo;

import org.jetbrains.annotations.Nullable;

public class ValueCallback<T> {
    public final LottieFrameInfo evaluator;
    public BaseKeyframeAnimation keyframe;
    @Nullable
    public T value;

    public ValueCallback() {
        this.evaluator = new LottieFrameInfo();
        this.value = null;
    }

    public ValueCallback(T value) {
        this.evaluator = new LottieFrameInfo();
        this.value = value;
    }

    @Nullable
    public final T getValue(float startFrame, float endFrame, T startValue, T endValue, float startProgress, float interpolatedProgress, float progress) {
        // The same LottieFrameInfo instance is refilled on every call, so its contents hold only for the
        // current call.
        return this.computeValue(this.evaluator.set(startFrame, endFrame, startValue, endValue, startProgress, interpolatedProgress, progress));
    }

    @Nullable
    public T computeValue(LottieFrameInfo frameInfo) {
        // Ignores the frame info and returns the stored value, which may be null.
        return this.value;
    }

    /**
     * Only stores the animation reference; the value computation does not depend on it.
     */
    public final void setKeyframe(@Nullable BaseKeyframeAnimation keyframe) {
        this.keyframe = keyframe;
    }
}
