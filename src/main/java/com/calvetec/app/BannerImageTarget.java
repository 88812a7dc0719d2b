/*
 * Glide target for Bitmap loads that drops the decoded image. onResourceReady forwards to
 * setBitmap, which only checks the bitmap for null, so a load into it only fetches the image ahead
 * of use.
 */
package com.calvetec.app;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.internal.Intrinsics;

public final class BannerImageTarget extends SimpleTarget<Bitmap> {
    public void setBitmap(Bitmap resource, Transition transition) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        // The image is only preloaded; the bitmap itself is not used
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        setBitmap(resource, transition);
    }
}
