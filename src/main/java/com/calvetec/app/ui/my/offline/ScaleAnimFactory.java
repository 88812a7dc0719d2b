/*
 * Shared stateless lazy initializer that builds the scale animation through AnimationFactory; the
 * activity's scaleAnimation$delegate calls it on first access.
 */
package com.calvetec.app.ui.my.offline;

import android.view.animation.ScaleAnimation;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.guide.AnimationFactory;

public final class ScaleAnimFactory extends Lambda implements Function0 {
    public static final ScaleAnimFactory instance = new ScaleAnimFactory();

    public ScaleAnimFactory() {
        super(0);
    }

    @Override
    public final ScaleAnimation invoke() {
        return AnimationFactory.instance.createScaleAnimation();
    }
}
