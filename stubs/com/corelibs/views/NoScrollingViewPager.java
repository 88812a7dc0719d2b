// Stand-in for the corelibs library (not served): a ViewPager that the user cannot swipe; pages
// change only through setCurrentItem.
package com.corelibs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollingViewPager extends ViewPager {
    public NoScrollingViewPager(Context context) {
        super(context);
    }

    public NoScrollingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
