/*
 * Shows a sample image above a caption inside a FrameLayout that inflates
 * view_sample_picture_view. setPicture fills both parts at once.
 */
package com.calvetec.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.taldefen.batteryhappy.R;

import org.jetbrains.annotations.NotNull;

public final class SamplePictureView extends FrameLayout {

    public TextView titleView;
    public ImageView imageView;

    public SamplePictureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View root = LayoutInflater.from(context)
                .inflate(R.layout.view_sample_picture_view, this, true);
        // The ids come from library R classes. If the inflated layout has no view with that id,
        // findViewById returns null and setPicture would fail on it.
        imageView = root.findViewById(com.tencent.qcloud.tuicore.R.id.iv);
        titleView = root.findViewById(com.calvetec.lib.network.R.id.tv);

    }

    public void setPicture(@DrawableRes int pictureId,
                           @NotNull String title){
        // Glide.with(imageView) ties the load to the view's lifecycle, so the image arrives
        // asynchronously while the title is set right away.
        Glide.with(imageView).load(pictureId)
                .into(imageView);
        titleView.setText(title);
    }
}
