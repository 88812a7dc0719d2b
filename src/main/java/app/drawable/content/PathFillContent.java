/*
 * Produces the android Path for a Lottie shape from its keyframed shape animation and caches it
 * between frames. setContents sorts the contents that come before this one. SIMULTANEOUSLY merge
 * contents go into a CompoundTrimPathContent, and PathModifier contents are handed to the shape
 * animation as modifiers. getPath copies the current animation value, sets the fill type to
 * even-odd, applies the trim paths and marks the result as cached. Value changes from the shape
 * animation or from a registered merge content call invalidate(), which clears the flag so the
 * next getPath rebuilds.
 */
package app.drawable.content;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;

import java.util.ArrayList;
import java.util.List;

public class PathFillContent implements com.airbnb.lottie.animation.content.PathContent, com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener, com.airbnb.lottie.animation.content.KeyPathElementContent {
    public final com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation pathAnimation;
    public final String name;
    public final LottieDrawable lottieDrawable;
    public final boolean hidden;
    public final Path path = new Path();
    public final com.airbnb.lottie.animation.content.CompoundTrimPathContent mergePaths = new com.airbnb.lottie.animation.content.CompoundTrimPathContent();

    /**
     * This is true after getPath has built the path or returned it empty for a hidden shape.
     * invalidate() clears it.
     */
    public boolean pathDirty;

    /**
     * Clearing the flag before invalidating the drawable means the redraw that follows rebuilds
     * the path instead of reusing the old one.
     */
    public final void invalidate() {
        pathDirty = false;
        lottieDrawable.invalidateSelf();
    }

    public PathFillContent(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.BaseLayer layer, com.airbnb.lottie.model.content.ShapePath model) {
        name = model.getName();
        hidden = model.isHidden();
        this.lottieDrawable = lottieDrawable;
        pathAnimation = model.getShapePath().createAnimation();
        layer.addAnimation(pathAnimation);
        pathAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        invalidate();
    }

    @Override
    public void setContents(List contentsBefore, List contentsAfter) {
        // The list is created only when a PathModifier is found. With none, setShapeModifiers
        // receives null instead of an empty list.
        List<PathModifier> currentPathModifiers = null;
        for (int i = 0; i < contentsBefore.size(); i++) {
            com.airbnb.lottie.animation.content.Content content = (com.airbnb.lottie.animation.content.Content) contentsBefore.get(i);
            if (content instanceof MergePathsContent) {
                MergePathsContent mergePathsContent = (MergePathsContent) content;
                // MergePathsContent does not implement PathModifier, so a merge content with any
                // other mode skips both branches and is ignored.
                if (mergePathsContent.getMergeMode() == com.airbnb.lottie.model.content.ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    mergePaths.addTrimPath(mergePathsContent);
                    mergePathsContent.addListener(this);
                    continue;
                }
            }
            if (content instanceof PathModifier) {
                if (currentPathModifiers == null) {
                    currentPathModifiers = new ArrayList<>();
                }
                currentPathModifiers.add((PathModifier) content);
            }
        }
        pathAnimation.setShapeModifiers(currentPathModifiers);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        // When a value callback is set on pathAnimation, the path is rebuilt on every call, even
        // while the flag is set.
        if (pathDirty && !pathAnimation.hasValueCallback()) {
            return path;
        }

        // The reset comes before the hidden check, so a hidden shape returns an empty path.
        path.reset();

        if (hidden) {
            pathDirty = true;
            return path;
        }

        Path path = (Path) pathAnimation.getValue();
        // A null animation value returns the empty path without setting the flag, so the next call
        // tries again.
        if (path == null) {
            return this.path;
        }
        this.path.set(path);
        this.path.setFillType(Path.FillType.EVEN_ODD);

        // Trim paths are applied to the cached copy, so the animation's own Path value is left
        // unchanged.
        mergePaths.apply(this.path);

        pathDirty = true;
        return this.path;
    }

    @Override
    public void addValueCallback(Object property, com.airbnb.lottie.value.LottieValueCallback callback) {
        // Only LottieProperty.PATH is handled here. Any other property is ignored.
        if (property == LottieProperty.PATH) {
            pathAnimation.setValueCallback(callback);
        }
    }

    @Override
    public void resolveKeyPath(
            KeyPath keyPath, int depth, List accumulator, KeyPath currentPartialKeyPath) {
        // MiscUtils checks this content's name against the key path and adds matches to the
        // accumulator.
        com.airbnb.lottie.utils.MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }
}
