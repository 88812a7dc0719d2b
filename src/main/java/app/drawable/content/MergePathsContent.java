/*
 * Wraps a Lottie ShapeTrimPath model as content. It builds the model's start, end and offset
 * keyframe animations and adds them to the layer so they advance with it. It also relays their
 * value changes to its own listeners. PathFillContent reads getMergeMode() and adds instances with
 * mode SIMULTANEOUSLY to its compound trim path. It then registers itself as a listener, so any
 * change in these three animations invalidates that fill's cached path.
 */
package app.drawable.content;

import java.util.ArrayList;
import java.util.List;

public class MergePathsContent implements com.airbnb.lottie.animation.content.Content, com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener {
    public final String name;
    public final boolean hidden;
    /**
     * Listeners are called in the order they were added. Duplicates are not filtered, so a
     * listener added twice is notified twice.
     */
    public final List<com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
    public final com.airbnb.lottie.model.content.ShapeTrimPath.Type mode;
    public final com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation inputAnimation;
    public final com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation opacityAnimation;
    public final com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation outputAnimation;

    public MergePathsContent(com.airbnb.lottie.model.layer.BaseLayer layer, com.airbnb.lottie.model.content.ShapeTrimPath mergePathsModel) {
        name = mergePathsModel.getName();
        hidden = mergePathsModel.isHidden();
        mode = mergePathsModel.getType();

        // The model's start, end and offset animations are stored in inputAnimation,
        // opacityAnimation and outputAnimation, in that order.
        inputAnimation = mergePathsModel.getStart().createAnimation();
        opacityAnimation = mergePathsModel.getEnd().createAnimation();
        outputAnimation = mergePathsModel.getOffset().createAnimation();

        // Adding the animations to the layer lets the layer's progress drive them. Registering
        // this object on each one funnels all three into onValueChanged.
        layer.addAnimation(inputAnimation);
        layer.addAnimation(opacityAnimation);
        layer.addAnimation(outputAnimation);
        inputAnimation.addUpdateListener(this);
        opacityAnimation.addUpdateListener(this);
        outputAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        // The loop re-reads the list size on each step, so it covers whatever is in the list when
        // the notification runs.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    public void addListener(com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener listener) {
        listeners.add(listener);
    }

    /**
     * This content does not look at the contents around it.
     */
    @Override
    public void setContents(List contentsBefore, List contentsAfter) {
        // Do nothing.
    }

    public com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation getOutputAnimation(){
        return outputAnimation;
    }

    public com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation getOpacityAnimation(){
        return opacityAnimation;
    }
    public com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation getInputAnimation(){
        return inputAnimation;
    }

    /**
     * PathFillContent.setContents checks this value. Any mode other than SIMULTANEOUSLY leaves the
     * instance out of that fill's trim paths.
     */
    public com.airbnb.lottie.model.content.ShapeTrimPath.Type getMergeMode(){
        return mode;
    }

    public boolean isHidden(){
        return hidden;
    }

    @Override
    public String getName() {
        return name;
    }
}
