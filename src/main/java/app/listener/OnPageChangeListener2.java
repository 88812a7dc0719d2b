/*
 * All three ViewPager callbacks do nothing here. A subclass that reacts only to onPageSelected
 * overrides that one method, and the scroll callbacks stay no-ops.
 */
package app.listener;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager page listener with empty callbacks; subclasses override only what they need.
 */
public abstract class OnPageChangeListener2 implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
