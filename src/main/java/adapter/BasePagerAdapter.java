package adapter;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Base of the app's view-pager adapters; the subclass supplies the pages.
 */
public abstract class BasePagerAdapter extends PagerAdapter {
}
