/*
 * Setters for a view's border width, corner radius, style, alpha and color.
 */
package ui.border;

public interface BorderAttributes {
    void setBorderWidth(int width);
    void setCornerRadius(int radius);
    void setBorderStyle(int borderStyle);
    void setBorderAlpha(int alpha);
    void setBorderColor(int color);
}
