/*
 * Lists rebate records in a paged list inside RecordActivity. The view model comes from the host
 * activity, so the list shares RecordViewModel with the activity header, and each list that the
 * view model publishes through getLiveData is handed to the RebateHistoryAdapter. Tapping a record
 * opens a RebateCouponSheet with its voucher and QR image. No sheet opens if the record is an add
 * entry, is already used, or lacks either value.
 */
package com.calvetec.app.ui.rebatecoupon;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.calvetec.lib.network.bean.RebateHistoryItem;

import j8.ToastHelper;

import java.util.List;

import decoration.SpaceItemDecoration;

import dalvito.base.mvvm.page.list.BaseListPageFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import density.DensityUtil;

import rebate.ui.RebateHistoryAdapter;

import app.base3.AppCallbacks;
import listener.ItemClickListener;

public final class RecordListFragment extends BaseListPageFragment<RecordViewModel, RebateHistoryAdapter> {
    public static final Companion Companion = new Companion(null);

    public static final RebateHistoryAdapter accessAdapter(RecordListFragment fragment) {
        return (RebateHistoryAdapter) fragment.getAdapter();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final RecordListFragment newInstance() {
            return new RecordListFragment();
        }
    }

    @Override
    public RecordViewModel createViewModel() {
        // Scoping to requireActivity rather than to this fragment is what yields the same instance
        // RecordActivity created. requireActivity throws if the fragment is not attached yet.
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        return new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(RecordViewModel.class);
    }

    @Override
    public void initObserver() {
        super.initObserver();
        LiveData data = getViewModel().getLiveData();
        // Hands each new list of rebate records to the adapter
        final class ListCallback extends Lambda implements Function1 {
            public ListCallback() {
                super(1);
            }

            public final void onList(List list) {
                RecordListFragment.accessAdapter(RecordListFragment.this).setItems(list);
            }

            @Override
            public Object invoke(Object value) {
                onList((List) value);
                return Unit.INSTANCE;
            }
        }
        // With the fragment as lifecycle owner, lists arrive only while it is started, and each
        // one is passed whole to setItems.
        data.observe(this, new ListObserver(new ListCallback()));
    }

    @Override
    public void initRefreshLayout(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.initRefreshLayout(view);
        ((RebateHistoryAdapter) getAdapter()).setItemListener(new ItemClickListener<RebateHistoryItem>() {
            @Override
            public void onItemChildClick(View itemView, RebateHistoryItem item, int position) {
                ItemClickListener.DefaultImpls.onItemChildClick(this, itemView, item, position);
            }

            @Override
            public boolean onItemChildLongClick(View itemView, RebateHistoryItem item, int position) {
                return ItemClickListener.DefaultImpls.onItemChildLongClick(this, itemView, item, position);
            }

            @Override
            public void onItemClick(View itemView, RebateHistoryItem data, int position) {
                Intrinsics.checkNotNullParameter(itemView, "view");
                Intrinsics.checkNotNullParameter(data, "data");
                ItemClickListener.DefaultImpls.onItemClick(this, itemView, data, position);
                // Add entries open nothing. The checks that follow run in order, so a used record
                // gets only a toast even if it has a voucher.
                if (data.isAdd()) {
                    return;
                }
                if (data.isUsed()) {
                    ToastHelper.show$default(ToastHelper.INSTANCE, AppCallbacks.Companion.getContext(), "Sorry, this rebate QR has already been used", 0, false, 4, null);
                    return;
                }
                // A record missing the voucher or the QR image is ignored without any message,
                // since the sheet is built from both.
                String voucher = data.getVoucher();
                if (voucher == null) {
                    return;
                }
                String qr_img = data.getQr_img();
                if (qr_img == null) {
                    return;
                }
                // The sheet is shown through the child fragment manager, so it belongs to this
                // fragment, under the tag fragment_apply_success.
                RebateCouponSheet.companion.newInstance(voucher, qr_img, false, data.getTime(), data.getRebate_id(), data.getValid_date()).show(RecordListFragment.this.getChildFragmentManager(), "fragment_apply_success");
            }
        });
    }

    @Override
    public void setupRecyclerView(RecyclerView rvList) {
        Intrinsics.checkNotNullParameter(rvList, "rvList");
        super.setupRecyclerView(rvList);
        // Adds a spacing decoration whose second value is 100 dp converted to pixels for the
        // current screen density.
        rvList.addItemDecoration(new SpaceItemDecoration(0, DensityUtil.dp2px(100), 0, 0, 0, 29, null));
    }

    @Override
    public RebateHistoryAdapter createAdapter() {
        return new RebateHistoryAdapter();
    }
}
