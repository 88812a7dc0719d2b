/*
 * Serves two caller-owned lists to a ViewPager. getCount and getItem follow fragments only, so
 * titles just label pages and may be shorter. Both lists are held by reference.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager of tab pages: page N shows fragments[N] under the tab title titles[N]. Only the current
 * page is resumed.
 */
public final class OrderPagerAdapter extends FragmentPagerAdapter {
    public final List<String> titles;
    public final List<? extends Fragment> fragments;

    public OrderPagerAdapter(List<String> titles, List<? extends Fragment> fragments, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end of titles get a null title instead of an exception. Example: 3
        // fragments with 2 titles give page 2 no title.
        return position < titles.size() ? titles.get(position) : null;
    }
}
