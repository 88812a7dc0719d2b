/*
 * Relays page changes from a Banner back to its MyBannerAdapter: the selected page index is stored
 * on the adapter, and any scroll turns the banner's auto-loop back on.
 */
package com.calvetec.app.adapater;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

public final class BannerPageListener implements OnPageChangeListener {
    public final Banner banner;
    public final MyBannerAdapter adapter;

    public BannerPageListener(Banner banner, MyBannerAdapter adapter) {
        this.banner = banner;
        this.adapter = adapter;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Undoes the auto-loop pause that the adapter's player listener sets during video loading
        // and playback.
        this.banner.isAutoLoop(true);
    }

    @Override
    public void onPageSelected(int position) {
        this.adapter.setPosition(position);
    }
}
