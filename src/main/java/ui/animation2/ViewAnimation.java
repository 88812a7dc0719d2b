/*
 * Each call builds the animators for one view, and the caller starts the returned array.
 */
package ui.animation2;

import android.animation.Animator;
import android.view.View;

/**
 * An item animation: the animators that bring a view in, played together.
 */
public interface ViewAnimation {
    Animator[] createAnimators(View view);
}
