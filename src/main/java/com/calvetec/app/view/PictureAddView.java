/*
 * Inflates a fixed picture-adding layout into itself; it adds no behaviour, state or attributes of
 * its own.
 */
package com.calvetec.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldefen.batteryhappy.R;

public final class PictureAddView extends FrameLayout {
    public PictureAddView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_picture_add_view,this,true);
    }
}
