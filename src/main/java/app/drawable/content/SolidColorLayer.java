package app.drawable.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import e6.i0_2;
import e6.n0_2;

/**
 * Fills with the colour from colorAnimation. An optional filter animation from a callback is set
 * on top of it.
 */
public class SolidColorLayer extends g6.a_2 {
    public final m6.b_2 layer;
    public final String name;
    public final boolean hidden;
    public final h6.a_2 colorAnimation;
    public h6.a_2 colorFilterAnimation;

    public SolidColorLayer(i0_2 drawable, m6.b_2 layer, l6.s_2 solid) {
        super(drawable, layer, solid.b().d(), solid.e().d(), solid.g(), solid.i(),
                solid.j(), solid.f(), solid.d());
        this.layer = layer;
        name = solid.h();
        hidden = solid.k();

        colorAnimation = solid.c().a();
        colorAnimation.a(this);
        layer.i(colorAnimation);
    }

    @Override
    public void a(Object property, r6.c_2 callback) {
        super.a(property, callback);
        if (property == n0_2.b) {
            colorAnimation.o(callback);
        } else if (property == n0_2.K) {
            // The previous filter animation is taken off the layer before it is replaced or
            // cleared.
            if (colorFilterAnimation != null) {
                layer.H(colorFilterAnimation);
            }
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                // A new filter animation is created for every non-null callback.
                colorFilterAnimation = new h6.q_2(callback);
                colorFilterAnimation.a(this);
                layer.i(colorAnimation);
            }
        }
    }

    @Override
    public void g(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Hidden layers skip drawing entirely, including super.g().
        if (hidden) {
            return;
        }

        // Colour and filter are applied before delegating to super.g().
        this.i.setColor(((h6.b_2) colorAnimation).q());
        //添加滤镜
        if (colorFilterAnimation != null) {
            this.i.setColorFilter((ColorFilter) colorFilterAnimation.h());
        }
        super.g(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public String getName() {
        return name;
    }
}
