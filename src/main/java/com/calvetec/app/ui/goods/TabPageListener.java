/*
 * Keeps a TabLayout in step with a ViewPager: each page selection selects the tab at the same
 * position, and positions without a tab are skipped.
 */
package com.calvetec.app.ui.goods;

import app.listener.OnPageChangeListener2;

import com.google.android.material.tabs.TabLayout;

public final class TabPageListener extends OnPageChangeListener2 {
    public final TabLayout tabLayout;

    public TabPageListener(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        TabLayout.Tab tabAt = this.tabLayout.getTabAt(position);
        if (tabAt != null) {
            tabAt.select();
        }
    }
}
