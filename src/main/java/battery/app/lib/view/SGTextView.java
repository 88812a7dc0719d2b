/*
 * A text view that draws its text twice, first as an outline and then filled with a vertical color
 * gradient on top. setGradient parses the colors, converts stroke width and gradient height from
 * dp to pixels, and calls paint, which sets up both paints and copies the current text size into
 * them. paint must run after the text size is set and before drawing, since onDraw uses only these
 * paints and does not call the normal text drawing.
 */
package battery.app.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SGTextView extends androidx.appcompat.widget.AppCompatTextView {
    public Paint strokePaint;
    public Paint fillPaint;

    public SGTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint = new Paint();
        fillPaint = new Paint();
    }

    public void paint(int strokeColor, float strokeWidth, Shader shaderfill) {
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setFilterBitmap(true);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setFakeBoldText(true);

        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setFilterBitmap(true);
        fillPaint.setShader(shaderfill);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        fillPaint.setTextSize(getTextSize());
        strokePaint.setTextSize(getTextSize());
    }

    public void setGradient(String borderColor, String startGradientColor, String endGradientColor, float strokeWidth, int textHeight) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, before
        // any paint is changed.
        int strokeColor = Color.parseColor(borderColor);
        int startColor = Color.parseColor(startGradientColor);
        int endColor = Color.parseColor(endGradientColor);
        // The gradient runs top to bottom from y 0 to textHeight in pixels and is clamped beyond,
        // so text lower than that keeps the end color.
        paint(strokeColor, dpToPx(this.getContext(), strokeWidth), new LinearGradient(0, 0, 0, dpToPx(this.getContext(), textHeight), new int[] {startColor, endColor}, null, Shader.TileMode.CLAMP));
    }

    @Override
    public void onDraw(Canvas canvas) {
        String text = getText().toString();
        int viewWidth = getMeasuredWidth();
        if (viewWidth == 0) {
            measure(0, 0);
            // With no measured width yet, the view measures itself unconstrained and widens by the
            // stroke width on each side so the outline is not clipped.
            viewWidth = (int) (getMeasuredWidth() + strokePaint.getStrokeWidth() * 2);
            setWidth(viewWidth);
        }
        float baseLineY = getBaseline();
        // Centers using the stroke paint's text width; both passes share x and baseline, so the
        // fill lies inside the outline.
        float x = (viewWidth - strokePaint.measureText(text)) / 2;
        canvas.drawText(text, x, baseLineY, strokePaint);
        canvas.drawText(text, x, baseLineY, fillPaint);
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to nearest: 2 dp at density 2.75 gives 5.5 + 0.5 = 6 px.
        return (int) (dp * density + 0.5f);
    }
}
