/*
 * Abstract data-binding base for a layout that has a tab group, XTabLayout, ViewPager, title and
 * two unread-count badges. It only stores the views that a subclass constructor passes in, and it
 * adds vgShop as a second name for tabGroup.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

public abstract class TabPagerBinding2 extends ViewDataBinding {
    public final LinearLayoutCompat tabGroup;
    public final LinearLayoutCompat vgShop;
    public final UnreadCountTextView unreadBadgeLeft;
    public final UnreadCountTextView unreadBadgeRight;
    public final ViewPager viewPager;
    public final XTabLayout tabLayout;
    public final AppCompatTextView titleView;

    /**
     * A subclass must pass the views in this order: left badge, right badge, title, tab group,
     * view pager, tab layout.
     */
    public TabPagerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , UnreadCountTextView unreadBadgeLeft, UnreadCountTextView unreadBadgeRight
        , AppCompatTextView titleView, LinearLayoutCompat tabGroup, ViewPager viewPager
        , XTabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.unreadBadgeLeft = unreadBadgeLeft;
        this.unreadBadgeRight = unreadBadgeRight;
        this.titleView = titleView;
        this.tabGroup = tabGroup;
        // vgShop is assigned the same reference as tabGroup, so both fields always name one view.
        this.vgShop = tabGroup;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

}
