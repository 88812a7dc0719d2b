package view.badge;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import app.resource.AttrIds;

/**
 * Computes where a badge sits on its anchor view and draws it. A null text hides the badge, an
 * empty text draws a dot, and any other text draws a pill holding that text.
 */
public class BadgeRenderer {

    // gravity flags: 1 start, 4 end, 16 center, 2 top, 8 bottom
    public int gravity;

    // badge view's width
    public int viewWidth;
    // badge view's height
    public int viewHeight;

    public Drawable background;
    public float paddingLeft;
    public float paddingTop;
    public float paddingRight;
    public float paddingBottom;
    public float offsetX;
    public float offsetY;

    public float dotRadius;

    public String text;
    public float textSize;
    public int textColor;
    public boolean boldText;

    // The FontMetrics to quote the font-dependent values of a paint object at same units, pixels
    public Paint.FontMetrics fontMetrics;
    // height of text, from ascent to descent
    public float textHeight;
    // the paint used to draw the text
    public TextPaint textPaint;

    // the bound of badge relative to the origin of canvas
    public Rect bounds;

    public final View anchor;

    public BadgeRenderer(View anchor, AttributeSet attrs) {
        this.anchor = anchor;
        // The anchor's size is stored and the badge is laid out again on every layout pass,
        // because end, bottom and center gravity depend on viewWidth and viewHeight.
        this.anchor.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                viewWidth = right - left;
                viewHeight = bottom - top;
                layoutBadge();
            }
        });
        // This must run before the edit-mode layoutBadge call, because it creates bounds and the
        // paint.
        readAttributes(this.anchor.getContext(), attrs);

        // sample text for the layout editor preview
        if(this.anchor.isInEditMode()) {
            text = "99+";
            layoutBadge();
        }
    }

    public void draw(Canvas canvas) {
        // A null text draws nothing. An empty text still draws the background, as a dot.
        if(text == null) return;

        if(background != null) {
            background.setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
            background.draw(canvas);
        }

        if(text.length() > 0) {
            // center aligned
            float x = bounds.left + (bounds.width() + paddingLeft - paddingRight) / 2;
            // This centers the glyph box on the padded area. For example, with top 0, height 20,
            // padding 2/2 and metrics top -10 and bottom 3, the baseline is (20 - 3 + 10) / 2 =
            // 13.5.
            float y = bounds.top + (bounds.height() + paddingTop - paddingBottom - fontMetrics.bottom - fontMetrics.top) / 2;
            canvas.drawText(text, x, y, textPaint);
        }
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        float density = context.getResources().getDisplayMetrics().density;
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;

        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.Badge);
        // default to top | end
        gravity = a.getInt(AttrIds.Badge_badge_gravity, 6);
        background = a.getDrawable(AttrIds.Badge_badge_background);
        if(background == null) {
            GradientDrawable defaultBackground = new GradientDrawable();
            defaultBackground.setColor(Color.RED);
            // A radius larger than any badge gives fully rounded ends, so the badge is a circle or
            // a pill.
            defaultBackground.setCornerRadius(9999);
            background = defaultBackground;
        }
        // we have 2 styles: oval or round-rect, oval if text is empty like a dot, round-rect if we have text
        float padding = a.getDimension(AttrIds.Badge_badge_padding, -1);
        // horizontal padding default to 5dp, vertical padding default to 2dp
        paddingLeft = a.getDimension(AttrIds.Badge_badge_paddingLeft, padding < 0 ? density * 5 : padding);
        paddingTop = a.getDimension(AttrIds.Badge_badge_paddingTop, padding < 0 ? density * 2 : padding);
        paddingRight = a.getDimension(AttrIds.Badge_badge_paddingRight, padding < 0 ? density * 5 : padding);
        paddingBottom = a.getDimension(AttrIds.Badge_badge_paddingBottom, padding < 0 ? density * 2 : padding);
        offsetX = a.getDimension(AttrIds.Badge_badge_offsetX, 0);
        offsetY = a.getDimension(AttrIds.Badge_badge_offsetY, 0);

        // The text size is scaled by scaledDensity, so it follows the user's font scale.
        textSize = a.getDimension(AttrIds.Badge_badge_textSize, scaledDensity * 10);
        textColor = a.getColor(AttrIds.Badge_badge_textColor, Color.WHITE);
        boldText = a.getBoolean(AttrIds.Badge_badge_boldText, true);

        // default to 5dp
        dotRadius = a.getDimension(AttrIds.Badge_badge_dotRadius, density * 5);
        a.recycle();

        // Order matters here. setupPaint reads the text fields set above, and updateFontMetrics
        // needs the new textPaint.
        setupPaint();
        updateFontMetrics();
        bounds = new Rect();
    }

    /**
     * Text fields changed later take effect only after setupPaint, then updateFontMetrics, then
     * layoutBadge.
     */
    public final void setupPaint() {
        textPaint = new TextPaint();
        // setup flags, enable dithering for higher accuracy, enable antialias to smooth the edge when drawing
        textPaint.setDither(true);
        textPaint.setAntiAlias(true);
        textPaint.setLinearText(true);
        textPaint.setSubpixelText(true);

        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(boldText);
    }

    public final void layoutBadge() {
        // With a null text, bounds keep their previous value.
        if(text == null) return;

        int width, height;
        // 1. determine badge width and height
        if(text.length() < 1) {
            // Dot diameter, rounded. For example, a radius of 10px gives (int)(20.5) = 20.
            width = (int)(dotRadius * 2 + 0.5f);
            height = width;
        } else {
            height = (int)(paddingTop + paddingBottom + textHeight + 0.5f);
            float textWidth = textPaint.measureText(text);
            // The width is never less than the height, so short text still shows as a circle.
            width = Math.max(height, (int)(paddingLeft + paddingRight + textWidth + 0.5f));
        }

        int left, top, bottom, right;
        // 2. place the bound rectangle
        if((gravity & 1) == 1) {
            // gravity start, left = offsetX - width / 2, right = left + width
            left = (int) (offsetX - width / 2f + 0.5f);
            // Only the left edge is clamped, so right may pass viewWidth.
            left = Math.max(0, left);
            right = left + width;
        } else if((gravity & 4) == 4) {
            // gravity end, right = viewWidth + offsetX + width / 2, left = right - width
            right = (int)((offsetX + viewWidth + width / 2f) + 0.5f);
            right = Math.min(viewWidth, right);
            left = right - width;
        } else if((gravity & 16) == 16) {
            // gravity center, left = offsetX + viewWidth / 2 - width / 2, right = left + width
            left = (int) (offsetX + viewWidth / 2f - width / 2f + 0.5f);
            left = Math.max(0, left);
            right = left + width;
        } else {
            left = (int) (offsetX - width / 2f + 0.5f);
            left = Math.max(0, left);
            right = left + width;
        }

        // Vertical flags are checked in order: top, then bottom, then center. Flag 16 centers both
        // axes.
        if((gravity & 2) == 2) {
            top = (int) (offsetY - height / 2f + 0.5f);
            top = Math.max(0, top);
            bottom = top + height;
        } else if((gravity & 8) == 8) {
            bottom = (int)((offsetY + viewHeight + height / 2f) + 0.5f);
            bottom = Math.min(viewHeight, bottom);
            top = bottom - height;
        } else if((gravity & 16) == 16) {
            top = (int) (offsetY + viewHeight / 2f - height / 2f + 0.5f);
            top = Math.max(0, top);
            bottom = top + height;
        } else {
            top = (int) (offsetY - height / 2f + 0.5f);
            top = Math.max(0, top);
            bottom = top + height;
        }

        bounds.set(left, top, right, bottom);
    }

    /**
     * textHeight feeds the pill height, so this must be called again after the paint's text size
     * changes.
     */
    public final void updateFontMetrics() {
        fontMetrics = textPaint.getFontMetrics();
        textHeight = Math.abs(fontMetrics.descent - fontMetrics.ascent);
    }

    /**
     * This is 0 until layoutBadge has run with a non-null text.
     */
    public int getBadgeWidth() {
        return bounds.width();
    }

    public int getBadgeHeight() {
        return bounds.height();
    }
}
