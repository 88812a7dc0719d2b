/*
 * Declares page callbacks for a selected position and for scrolling with position and integer
 * offset.
 */
package app.callback;

public interface PageChangeListener {
    void onPageSelected(int position);

    void onPageScrolled(int position, int offset);
}
