/*
 * Hosts two order tabs for one shop, waiting and confirmed, in a pager with a matching tab strip.
 * The Launcher passes a shop id and a starting tab index. initView stores the id as the view
 * model's title, gives it to both pages as their search key, and selects the starting tab. The
 * view model's states drive the shop header, the current tab and the two count badges. Tapping the
 * header opens the shop home page with the same id.
 */
package com.calvetec.app.ui.zerobuy2.check;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import adapter.OrderPagerAdapter;

import com.androidkun.xtablayout.XTabLayout;
import com.calvetec.app.ui.shop.ShopHomeActivity;
import com.corelibs.utils.UserHelper;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

import dalvito.base2.mvvm.BaseMvvmActivity;

import java.util.ArrayList;

import app.databinding.CheckOrderManagerBinding;

/**
 * 订单管理页面 订货单管理页面和确认订货页面
 */
public final class CheckManagerActivity extends BaseMvvmActivity<CheckOrderManagerBinding, ManagerViewModel> {

    /**
     * Both pages are created with the activity so initView can reach them directly; onRestart
     * refreshes the instances the fragment manager holds, which the pager shows.
     */
    public final CheckPayListFragment waitingFragment = CheckPayListFragment.Companion.create();
    public final CheckPayOrderDoneFragment confirmedFragment = CheckPayOrderDoneFragment.Companion.create();

    public static final Launcher launcher = new Launcher();

    public static final class Launcher {

        public Launcher() {
        }

        public final int getDefaultIndex(@NonNull Intent intent) {
            // A missing index defaults to 0, the waiting tab.
            return intent.getIntExtra("KEY_PAGE_DEFAULT_INDEX", 0);
        }

        @NonNull
        public final String getShopId(@NonNull Intent intent) {
            String shopId = intent.getStringExtra("KEY_PAGE_SHOP_ID");
            // A missing extra becomes an empty id, so setTitle and the search keys never receive
            // null.
            return shopId == null ? "" : shopId;//非空验证
        }

        public final void start(@NonNull Context context, @NonNull String shopId, int defaultIndex) {
            Intent intent = new Intent(context, CheckManagerActivity.class);
            intent.putExtra("KEY_PAGE_SHOP_ID", shopId);
            intent.putExtra("KEY_PAGE_DEFAULT_INDEX", defaultIndex);
            context.startActivity(intent);
        }

        // Bit 4 of the mask selects the default tab index
        public static void startDefault(Launcher launcher, Context context, String shopId, int defaultIndex, int mask, Object marker) {
            // For example, a call with mask 4 and defaultIndex 1 opens tab 0, while mask 0 with
            // defaultIndex 1 opens tab 1.
            if ((mask & 4) != 0) defaultIndex = 0;
            launcher.start(context, shopId, defaultIndex);
        }
    }

    @NonNull
    @Override
    public CheckOrderManagerBinding createBinding() {
        CheckOrderManagerBinding inflate = CheckOrderManagerBinding.inflate(getLayoutInflater());
        return inflate;
    }

    @NonNull
    @Override
    public ManagerViewModel createViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ManagerViewModel.class);
    }


    @Override
    public void initClickListener() {
        super.initClickListener();
        // Passes the view model's title, which initView fills with the shop id from the intent.
        getBinding().vgShop.setOnClickListener(v -> ShopHomeActivity.Companion.start(getSelf(), getViewModel().getTitle(), true, false));
    }

    @Override
    public void observeData() {
        super.observeData();
        getViewModel().getMainState().observe(this, title -> {
            // A null or empty title leaves the header as laid out. Once the header is shown,
            // nothing here hides it again.
            if (title != null && title.length() != 0) {
                View vgShop = getBinding().vgShop;
                vgShop.setVisibility(View.VISIBLE);
                getBinding().title.setText(title);
            }
        });
        getViewModel().getFlagState().observe(this, integer -> {
            // Any exception while switching, such as unboxing a null index, falls back to the
            // first tab.
            try {
                getBinding().pager.setCurrentItem(integer);
            } catch (Exception e) {
                getBinding().pager.setCurrentItem(0);
            }
        });
    }

    @Override
    public void initPostLayout() {
        super.initPostLayout();
        getViewModel().getSubState().observe(this, integer -> {
            UnreadCountTextView unreadCountTextView = getBinding().unreadCountPending;
            // A count of zero or less hides the badge, but the text is still updated.
            unreadCountTextView.setVisibility((integer <= 0) ? View.GONE : View.VISIBLE);
            unreadCountTextView.setText(String.valueOf(integer));
        });
        getViewModel().getCountState().observe(this, integer -> {
            UnreadCountTextView unreadCountTextView2 = getBinding().unreadCountAll;
            // The badge shows only for verifiers with a positive count; for example, a count of 3
            // for a non-verifier stays hidden.
            unreadCountTextView2.setVisibility((integer <= 0 || !UserHelper.isLygVerifier()) ? View.GONE : View.VISIBLE);
            unreadCountTextView2.setText(String.valueOf(integer));
        });
    }

    @Override
    public void initView() {
        super.initView();
        ManagerViewModel viewModel = getViewModel();
        // The title must be set before the two setSearchKey calls below, which read it back.
        viewModel.setTitle(launcher.getShopId(getIntent()));
        waitingFragment.setSearchKey(getViewModel().getTitle());
        confirmedFragment.setSearchKey(getViewModel().getTitle());
        ArrayList titles = new ArrayList();
        ArrayList fragments = new ArrayList();
        titles.add("Order Waiting");
        fragments.add(waitingFragment);
        titles.add("Order Confirmed");
        fragments.add(confirmedFragment);
        // i is the index of the tab just added, assuming the tab strip starts empty, so
        // getTabAt(i) returns that new tab to label.
        int i = 0;
        for (Object item : titles) {
            int next = i + 1;
            String tabTitle = (String) item;
            XTabLayout tabLayout = getBinding().tabLayout;
            XTabLayout.Tab newTab = tabLayout.newTab();
            tabLayout.addTab(newTab);
            XTabLayout.Tab tab = getBinding().tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setText(tabTitle);
            }
            i = next;
        }
        ViewPager viewPager = getBinding().pager;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        viewPager.setAdapter(new OrderPagerAdapter(titles, fragments, supportFragmentManager));
        // With two pages, a limit equal to the page count keeps both pages alive while the user
        // switches tabs.
        getBinding().pager.setOffscreenPageLimit(fragments.size());
        getBinding().tabLayout.setupWithViewPager(getBinding().pager);
        ViewPager viewPager2 = getBinding().pager;
        Intent intent = getIntent();
        // The starting tab is applied last, after the adapter and tab strip are linked, so the tab
        // strip follows the selected page.
        viewPager2.setCurrentItem(launcher.getDefaultIndex(intent));
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Pages are matched by type, and fragments of any other type in the manager are skipped.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CheckPayListFragment) {
                ((CheckPayListFragment) fragment).refresh();
            } else if (fragment instanceof CheckPayOrderDoneFragment) {
                ((CheckPayOrderDoneFragment) fragment).refresh();
            }
        }
    }
}
