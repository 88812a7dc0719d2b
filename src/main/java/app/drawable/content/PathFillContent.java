package app.drawable.content;

import android.graphics.Path;

import e6.i0_2;
import e6.n0_2;
import j6.e_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Fill content that builds its path from pathAnimation, applies any simultaneous merge-path
 * contents to it and caches the result. The cache is reused until invalidate() runs.
 */
public class PathFillContent implements g6.m_2, h6.a_2.b_2, g6.k_2 {
    public final h6.m_2 pathAnimation;
    public final String name;
    public final i0_2 lottieDrawable;
    public final boolean hidden;
    public final Path path = new Path();
    public final g6.b_2 mergePaths = new g6.b_2();

    public boolean pathDirty;

    /**
     * Clearing pathDirty makes the next getPath() rebuild. A true pathDirty means the cached path
     * can be reused.
     */
    public final void invalidate() {
        pathDirty = false;
        lottieDrawable.invalidateSelf();
    }

    public PathFillContent(i0_2 lottieDrawable, m6.b_2 layer, l6.r_2 model) {
        name = model.b();
        hidden = model.d();
        this.lottieDrawable = lottieDrawable;
        pathAnimation = model.c().a();
        layer.i(pathAnimation);
        pathAnimation.a(this);
    }

    @Override
    public void b() {
        invalidate();
    }

    @Override
    public void c(List contentsBefore, List contentsAfter) {
        List<PathModifier> currentPathModifiers = null;
        for (int i = 0; i < contentsBefore.size(); i++) {
            g6.c_2 content = (g6.c_2) contentsBefore.get(i);
            if (content instanceof MergePathsContent) {
                MergePathsContent mergePathsContent = (MergePathsContent) content;
                // Simultaneous merge contents feed mergePaths and register this as a listener, so
                // their changes invalidate the cache. The continue keeps them out of the modifier
                // list.
                if (mergePathsContent.getMergeMode() == l6.t_2.a_2.SIMULTANEOUSLY) {
                    mergePaths.a(mergePathsContent);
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
        // Receives null when no modifiers came before this content.
        pathAnimation.r(currentPathModifiers);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        if (pathDirty && !pathAnimation.k()) {
            return path;
        }

        path.reset();

        // A hidden fill yields an empty path. It is marked as built, so it stays empty until
        // invalidated.
        if (hidden) {
            pathDirty = true;
            return path;
        }

        Path path = (Path) pathAnimation.h();
        // With no value, the empty path is returned without setting the flag, so the next call
        // tries again.
        if (path == null) {
            return this.path;
        }
        this.path.set(path);
        // Even-odd is forced whatever fill type the source path had.
        this.path.setFillType(Path.FillType.EVEN_ODD);

        mergePaths.b(this.path);

        pathDirty = true;
        return this.path;
    }

    @Override
    public void a(Object property, r6.c_2 callback) {
        if (property == n0_2.P) {
            pathAnimation.o(callback);
        }
    }

    @Override
    public void d(
            e_2 keyPath, int depth, List accumulator, e_2 currentPartialKeyPath) {
        q6.k_2.k(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }
}
