package com.calvetec.app.ui.my.offline;

import android.view.animation.ScaleAnimation;

import app.guide.AnimationFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the scale animation played on the cart icon, used for the activity's lazy field.
 */
public final class CartAnimationInitializer extends Lambda<ScaleAnimation> implements Function0<ScaleAnimation> {

  /**
   * Single shared instance; the lambda has no state, so one copy serves every activity.
   */
  public static final CartAnimationInitializer INSTANCE = new CartAnimationInitializer();

  public CartAnimationInitializer() {
    super(0);
  }

  @Override
  public ScaleAnimation invoke() {
    return AnimationFactory.INSTANCE.createCartAnimation();
  }
}
