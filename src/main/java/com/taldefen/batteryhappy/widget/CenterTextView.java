package com.taldefen.batteryhappy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that draws its text itself as one centered StaticLayout across the full width.
 */
public class CenterTextView extends AppCompatTextView {
    public TextPaint paint;
    public StaticLayout layout;

    public CenterTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The paint copies the current size and color each time the view is drawn, so changes to the
     * text or color show on the next draw.
     */
    public final void buildLayout() {
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(getTextSize());
        paint.setColor(getCurrentTextColor());
        layout = new StaticLayout(getText(), paint, getWidth() , Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        buildLayout();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Does not call super, so only the layout is drawn. The layout is rebuilt first so it
        // matches the current text and color.
        buildLayout();
        layout.draw(canvas);
    }
}
