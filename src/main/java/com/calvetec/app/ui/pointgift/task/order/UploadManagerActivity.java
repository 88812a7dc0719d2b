/*
 * Hosts two order lists in a tabbed ViewPager and keeps the selected tab and the badges in step
 * with ManagerViewModel. initView builds the tabs and pages in one order: index 0 is the waiting
 * list and index 1 the confirmed list. It then opens the page whose index Launcher reads from the
 * intent. observeData lets the view model move the pager later and set the two badge counts.
 * onRestart asks both fragments to load again.
 */
package com.calvetec.app.ui.pointgift.task.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.androidkun.xtablayout.XTabLayout;
import com.calvetec.app.ui.zerobuy2.check.ManagerViewModel;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

import java.util.ArrayList;
import java.util.List;

import adapter.OrderPagerAdapter;
import app.databinding.CheckOrderManagerBinding;
import dalvito.base2.mvvm.BaseMvvmActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Point-gift task orders in two tabs, waiting and confirmed, over a ViewPager; the opening tab
 * comes from the launch intent, and the shared ManagerViewModel carries the tab to select and the
 * counts on the two badges.
 */
public final class UploadManagerActivity extends BaseMvvmActivity<CheckOrderManagerBinding, ManagerViewModel> {

    /**
     * Static entry point that starts this activity with a page index and reads that index back
     * from the intent.
     */
    public static final Launcher launcher = new Launcher();
    // The same launcher, for callers that reach it as the companion.
    public static final Launcher companion = launcher;

    /**
     * Created once per activity instance and handed to the pager in initView. onRestart reloads
     * through these same fields.
     */
    public final UploadPayOrderFragment waitingFragment = UploadPayOrderFragment.companion.newInstance();
    public final UploadPayOrderDoneFragment confirmedFragment = UploadPayOrderDoneFragment.companion.newInstance();

    @Override
    public ManagerViewModel createViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ManagerViewModel.class);
    }

    @Override
    public CheckOrderManagerBinding createBinding() {
        return CheckOrderManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // Titles and fragments are added in pairs, so the same index names a page and holds it.
        titles.add("Order Waiting");
        fragments.add(waitingFragment);
        titles.add("Order Confirmed");
        fragments.add(confirmedFragment);
        for (String title : titles) {
            XTabLayout.Tab tab = getBinding().tabLayout.newTab();
            tab.setText(title);
            getBinding().tabLayout.addTab(tab);
        }
        getBinding().pager.setAdapter(new OrderPagerAdapter(titles, fragments, getSupportFragmentManager()));
        // Both pages stay alive while the user switches tabs.
        getBinding().pager.setOffscreenPageLimit(fragments.size());
        getBinding().tabLayout.setupWithViewPager(getBinding().pager);
        // This is set after the pager has its adapter, so index 0 or 1 selects an existing page.
        // With no extra on the intent the index is 0, the waiting tab.
        getBinding().pager.setCurrentItem(launcher.getPageIndex(getIntent()));
    }

    @Override
    public void observeData() {
        super.observeData();
        // The view model can select a tab at any later time; for example, posting 1 switches to
        // the confirmed list.
        getViewModel().getFlagState().observe(this, index -> {
            // A page the pager does not have falls back to the first tab.
            try {
                getBinding().pager.setCurrentItem(index);
            } catch (Exception e) {
                getBinding().pager.setCurrentItem(0);
            }
        });
        // unreadCountPending shows the sub count, and unreadCountAll shows the overall count.
        getViewModel().getSubState().observe(this, count -> showCount(getBinding().unreadCountPending, count));
        getViewModel().getCountState().observe(this, count -> showCount(getBinding().unreadCountAll, count));
    }

    public final void showCount(UnreadCountTextView badge, Integer count) {
        // The badge is hidden when the count is null, zero or negative: a count of 3 shows, a
        // count of 0 hides.
        badge.setVisibility(count != null && count > 0 ? View.VISIBLE : View.GONE);
        // The text is set even when the badge is hidden. A null count becomes the text "null"
        // through String.valueOf, but that badge is hidden then.
        badge.setText(String.valueOf(count));
    }

    @Override
    public void onRestart() {
        // Either list may have changed on another screen, so both are loaded again.
        super.onRestart();
        // The two fragments reload through differently named methods: refreshOrders for the
        // waiting list and refreshData for the confirmed list.
        waitingFragment.refreshOrders();
        confirmedFragment.refreshData();
    }

    /**
     * Builds and reads the intent; start and getPageIndex use the same extra key.
     */
    public static final class Launcher {

        // Bit 2 of the mask means the page was omitted and defaults to 0.
        public static void start$default(Launcher launcher, Context context, int page, int mask, Object marker) {
            if ((mask & 2) != 0) {
                page = 0;
            }
            launcher.start(context, page);
        }

        public final void start(Context context, int page) {
            // A null context throws at once, before any intent is built.
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, UploadManagerActivity.class);
            intent.putExtra("KEY_PAGE_DEFAULT_INDEX", page);
            context.startActivity(intent);
        }

        public final int getPageIndex(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            // An intent without the extra gives 0, the first tab.
            return intent.getIntExtra("KEY_PAGE_DEFAULT_INDEX", 0);
        }
    }
}
