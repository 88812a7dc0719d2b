/*
 * Lottie stroke content that draws with a solid keyframed color and an optional color filter
 * supplied through a value callback. BaseStrokeContent gets the cap, join, miter limit, opacity,
 * width and dash settings from the constructor arguments and does the stroking. draw() sets the
 * paint color and filter just before passing the call to it. The color and filter animations are
 * added to the layer and report to this object, so their changes reach the base class's
 * onValueChanged.
 */
package app.drawable.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;

public class SolidColorLayer extends com.airbnb.lottie.animation.content.BaseStrokeContent {
    public final com.airbnb.lottie.model.layer.BaseLayer layer;
    public final String name;
    public final boolean hidden;
    public final com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation colorAnimation;
    /**
     * This is null until a COLOR_FILTER callback is added. Each later COLOR_FILTER call replaces
     * it, or clears it when the callback is null.
     */
    public com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation colorFilterAnimation;

    public SolidColorLayer(LottieDrawable drawable, com.airbnb.lottie.model.layer.BaseLayer layer, com.airbnb.lottie.model.content.ShapeStroke solid) {
        super(drawable, layer, solid.getCapType().toPaintCap(), solid.getJoinType().toPaintJoin(), solid.getMiterLimit(), solid.getOpacity(),
                solid.getWidth(), solid.getLineDashPattern(), solid.getDashOffset());
        this.layer = layer;
        name = solid.getName();
        hidden = solid.isHidden();

        colorAnimation = solid.getColor().createAnimation();
        // The listener is registered before the animation is added to the layer. Both steps are
        // needed so that color keyframes advance with the layer and trigger updates.
        colorAnimation.addUpdateListener(this);
        layer.addAnimation(colorAnimation);
    }

    @Override
    public void addValueCallback(Object property, com.airbnb.lottie.value.LottieValueCallback callback) {
        // The base class handles its own stroke properties first. This method then adds COLOR and
        // COLOR_FILTER on top.
        super.addValueCallback(property, callback);
        if (property == LottieProperty.COLOR) {
            colorAnimation.setValueCallback(callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // The old filter animation is removed from the layer before it is replaced, so the
            // layer stops advancing an animation that is no longer used.
            if (colorFilterAnimation != null) {
                layer.removeAnimation(colorFilterAnimation);
            }
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation(callback);
                colorFilterAnimation.addUpdateListener(this);
                layer.addAnimation(colorFilterAnimation);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden stroke returns before the paint is changed or the base class draws, so nothing
        // is drawn.
        if (hidden) {
            return;
        }

        // The color animation is read through ColorKeyframeAnimation.getIntValue, which gives the
        // packed color int the paint needs.
        this.paint.setColor(((com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation) colorAnimation).getIntValue());
        //添加滤镜
        if (colorFilterAnimation != null) {
            this.paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public String getName() {
        return name;
    }
}
