/*
 * Content that transforms ShapeData. PathFillContent hands collected instances to its shape
 * animation.
 */
package app.drawable.content;

import com.airbnb.lottie.model.content.ShapeData;

public interface PathModifier extends com.airbnb.lottie.animation.content.Content {
    ShapeData modifyPath(ShapeData shapeData);
}
