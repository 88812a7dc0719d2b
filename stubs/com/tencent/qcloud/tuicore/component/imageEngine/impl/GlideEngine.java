// Stand-in for TUIKit's tuicore (source-only UI kit, not served): loads images with Glide (served).
package com.tencent.qcloud.tuicore.component.imageEngine.impl;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideEngine {

    public static void loadImage(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
