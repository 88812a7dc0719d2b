package com.calvetec.app.ui.coupon.check;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import adapter.OrderPagerAdapter;

import com.androidkun.xtablayout.XTabLayout;
import com.calvetec.app.ui.shop.ShopHomeActivity;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.taldefen.batteryhappy.R;

import app.databinding.TabPagerBinding2;

import dalvito.base.mvvm.BaseMvvmActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class ChinaCouponOrderManagerActivity extends
        BaseMvvmActivity<TabPagerBinding2, ChinaCouponOrderManagerViewModel> {
    public static final ChinaOrderLauncher companion = new ChinaOrderLauncher(null);
    public final int layoutId = R.layout.new_activity_agent_coupon_order_manager;
    public final CouponOrderFragment waitingFragment;
    public final
    CouponOrderDoneFragment confirmedFragment;

    public ChinaCouponOrderManagerActivity() {
        this.waitingFragment = CouponOrderFragment.companion.newInstance();
        this.confirmedFragment = CouponOrderDoneFragment.companion.newInstance();
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        this.getViewModel().getShopIdLiveData().observe(this, new ManagerObserverWrapper(new ShopIdObserverAction()));
    }

    public static final void onShopClick(
            ChinaCouponOrderManagerActivity chinaCouponOrderManagerActivity, View it
            ) {

        ShopHomeActivity.Companion.start(chinaCouponOrderManagerActivity.getActivity(),
                chinaCouponOrderManagerActivity.getViewModel().getShopId(), true, false);
    }

    @Override
    public void setBindingViewModel(ChinaCouponOrderManagerViewModel viewModel) {
    }


    @Override
    public ChinaCouponOrderManagerViewModel createViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())
                .get(ChinaCouponOrderManagerViewModel.class);
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        this.getBinding().vgShop.setOnClickListener(new OnShopClick(this));
    }

    @Override
    public void initBinding() {
        super.initBinding();
        this.getViewModel().setShopId(companion.getShopId(this.getIntent()));
        this.waitingFragment.setCouponId(this.getViewModel().getShopId());
        this.confirmedFragment.setCouponId(this.getViewModel().getShopId());
        ArrayList titles = new ArrayList();
        List list = new ArrayList();
        titles.add("Order Waiting");
        list.add(this.waitingFragment);
        titles.add("Order Confirmed");
        list.add(this.confirmedFragment);
        int index = 0;

        Iterator iterator;
        for (iterator = titles.iterator(); iterator.hasNext(); ++index) {
            String title = (String) iterator.next();
            this.getBinding().tabLayout.addTab(this.getBinding().tabLayout.newTab());
            XTabLayout.Tab tab = this.getBinding().tabLayout.getTabAt(index);
            if (tab != null) {
                tab.setText(title);
            }
        }

        ViewPager viewPager = this.getBinding().viewPager;
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        viewPager.setAdapter(new OrderPagerAdapter(titles, list, fragmentManager));
        this.getBinding().viewPager.setOffscreenPageLimit(list.size());
        this.getBinding().tabLayout.setupWithViewPager(this.getBinding().viewPager);
        this.getBinding().viewPager.setCurrentItem(companion.getDefaultIndex(this.getIntent()));
    }

    @Override
    public void onRestart() {
        super.onRestart();
        for (Fragment fragment : this.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CouponOrderFragment) {
                ((CouponOrderFragment) fragment).refresh();
            } else if (fragment instanceof CouponOrderDoneFragment) {
                ((CouponOrderDoneFragment) fragment).refresh();
            }
        }
    }

    @Override
    public void initObservers() {
        super.initObservers();
        this.getViewModel().getWaitingCountLiveData().observe(this, new ManagerObserverWrapper(new UnreadWaitingCountObserverAction()));
        this.getViewModel().getConfirmedCountLiveData().observe(this, new ManagerObserverWrapper(new UnreadConfirmedCountObserverAction()));
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    public static final TabPagerBinding2 access$getBinding(ChinaCouponOrderManagerActivity activity) {
        return activity.getBinding();
    }

    public static final class ChinaOrderLauncher {
        public final String getShopId(Intent intent) {
            String shopId = intent.getStringExtra("KEY_SHOP_ID");
            return shopId == null ? "" : shopId;
        }

        public final int getDefaultIndex(Intent intent) {
            return intent.getIntExtra("KEY_DEFAULT_INDEX", 0);
        }

        public final void start(Context context, String shopId, int defaultIndex) {
            Intent intent = new Intent(context, ChinaCouponOrderManagerActivity.class);
            intent.putExtra("KEY_SHOP_ID", shopId);
            intent.putExtra("KEY_DEFAULT_INDEX", defaultIndex);
            context.startActivity(intent);
        }

        // Bit 4 of the mask means the caller left the default index out
        public static void start$default(
                ChinaOrderLauncher launcher, Context context,
                String shopId, int defaultIndex, int mask,
                Object marker) {
            if ((mask & 4) != 0) {
                defaultIndex = 0;
            }

            launcher.start(context, shopId, defaultIndex);
        }

        public ChinaOrderLauncher() {
        }

        public ChinaOrderLauncher(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final class UnreadWaitingCountObserverAction extends Lambda implements Function1 {
        @Override
        public Object invoke(Object value) {
            this.invoke((Integer) value);
            return Unit.INSTANCE;
        }

        public final void invoke(Integer count) {
            UnreadCountTextView badge = ChinaCouponOrderManagerActivity.access$getBinding(ChinaCouponOrderManagerActivity.this).unreadBadgeRight;
            badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            badge.setText(String.valueOf(count));
        }

        public UnreadWaitingCountObserverAction() {
            super(1);
        }
    }

    private final class UnreadConfirmedCountObserverAction extends Lambda implements Function1 {
        @Override
        public Object invoke(Object value) {
            this.invoke((Integer) value);
            return Unit.INSTANCE;
        }

        public final void invoke(Integer count) {
            UnreadCountTextView badge = ChinaCouponOrderManagerActivity.access$getBinding(ChinaCouponOrderManagerActivity.this).unreadBadgeLeft;
            badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            badge.setText(String.valueOf(count));
        }

        public UnreadConfirmedCountObserverAction() {
            super(1);
        }
    }

    private final class ShopIdObserverAction extends Lambda implements Function1 {
        @Override
        public Object invoke(Object value) {
            this.invoke((String) value);
            return Unit.INSTANCE;
        }

        public final void invoke(String shopId) {
            if (shopId == null || shopId.length() == 0) {
                return;
            }

            View shopGroup = ChinaCouponOrderManagerActivity.access$getBinding(ChinaCouponOrderManagerActivity.this).vgShop;
            shopGroup.setVisibility(View.VISIBLE);
            ChinaCouponOrderManagerActivity.access$getBinding(ChinaCouponOrderManagerActivity.this).titleView.setText(shopId);
        }

        public ShopIdObserverAction() {
            super(1);
        }
    }

    static final class OnShopClick implements View.OnClickListener {
        final ChinaCouponOrderManagerActivity chinaCouponOrderManagerActivity;

        OnShopClick(ChinaCouponOrderManagerActivity activity) {
            this.chinaCouponOrderManagerActivity = activity;
        }

        @Override
        public final void onClick(View it) {
            ChinaCouponOrderManagerActivity.onShopClick(this.chinaCouponOrderManagerActivity, it);
        }
    }
}
