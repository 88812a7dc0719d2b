/*
 * List page showing coupons in a CouponAdapter: initObserver subscribes to the view model's live
 * data and replaces the adapter's whole list on each emission. The view model is created per
 * fragment with a NewInstanceFactory, and bindViewModel only checks it for null. The static
 * adapterOf lets the local updater class reach the base class's adapter as a CouponAdapter.
 */
package com.calvetec.app.ui.coupon;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvetec.lib.cache.CouponBean;

import dalvito.base.mvvm.page.list.BaseListPageFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CouponExpiredFragment extends BaseListPageFragment<CouponExpiredViewModel, CouponAdapter> {

    /**
     * Shared factory; newInstance builds the fragment with no arguments.
     */
    public static final Companion Companion = new Companion(null);

    ///////////////////////////////////////////////////////////////////////////
    // Page initialization
    ///////////////////////////////////////////////////////////////////////////

    public CouponExpiredFragment() {
    }

    @Override
    public void initObserver() {
        super.initObserver();
        LiveData d = getViewModel().getLiveData();
        // Wraps the list update as a one-argument function; invoke casts the raw emission to a
        // List and returns Unit.
        final class CouponListUpdater extends Lambda implements Function1 {
            CouponListUpdater() {
                super(1);
            }

            public final void update(List<CouponBean> list) {
                adapterOf(CouponExpiredFragment.this).setList(list);
            }

            @Override
            public Unit invoke(Object obj) {
                update((List) obj);
                return Unit.INSTANCE;
            }
        }
      // Passing the fragment as lifecycle owner means updates arrive only while it is at least
      // started, and the observer is removed when it is destroyed.
      d.observe(this, new CouponExpiredObserver(new CouponListUpdater()));
    }

    @Override
    public CouponExpiredViewModel createViewModel() {
        // The view model is tied to this fragment, so it survives configuration changes;
        // NewInstanceFactory needs a no-argument constructor.
        ViewModel viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CouponExpiredViewModel.class);
        return (CouponExpiredViewModel) viewModel;
    }

    @Override
    public void bindViewModel(CouponExpiredViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    }

    @Override
    public CouponAdapter createAdapter() {
        // The base page keeps this adapter and returns it from getAdapter.
        return new CouponAdapter();
    }

    /**
     * Casts the base adapter back to CouponAdapter.
     */
    public static final CouponAdapter adapterOf(CouponExpiredFragment fragment) {
        return (CouponAdapter) fragment.getAdapter();
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final CouponExpiredFragment newInstance() {
            return new CouponExpiredFragment();
        }
    }
}
