/*
 * Shows the point task's payment records as a list with a header above and a footer below.
 * getHeaderView and getFooterView inflate the two bindings and keep them in fields. The record
 * observer later writes the shop name and the total into those bindings, so the header and footer
 * follow the record object. The list observer fills PaymentAdapter separately, so the rows follow
 * the published list.
 */
package com.calvetec.app.ui.pointgift.task;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.lib.network.bean.PaymentRecord;

import java.util.ArrayList;
import java.util.List;

import app.databinding.PointGiftFootPaymentBinding;
import app.databinding.PointGiftHeadPaymentBinding;
import app.databinding.PointGiftPaymentItemBinding;
import dalvito.base2.mvvm.page.list.BaseListPageMvvmActivity;

/**
 * Payment records of the point task: the shop name on top, one row per record, and the total
 * points in the footer, all from the record set the view model publishes.
 */
public final class TaskPaymentActivity extends BaseListPageMvvmActivity<TaskPaymentViewModel, TaskPaymentActivity.PaymentAdapter> {
    public static final Companion Companion = new Companion();

    /**
     * Set when the base class asks for the header view. The record observer writes into it, so
     * getHeaderView must have run before the first record arrives.
     */
    public PointGiftHeadPaymentBinding headBinding;
    /**
     * Set in getFooterView and filled with the total by the same record observer, under the same
     * ordering rule as headBinding.
     */
    public PointGiftFootPaymentBinding footBinding;

    public static final class Companion {
        public void launch(Context context) {
            // No extras are put on the intent, so the page takes everything from its view model.
            context.startActivity(new Intent(context, TaskPaymentActivity.class));
        }
    }

    @Override
    public TaskPaymentViewModel createViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(TaskPaymentViewModel.class);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new PaymentAdapter();
    }

    @Override
    public View getHeaderView() {
        // Inflated without a parent view. Only the root is returned; the binding is kept so its
        // text views can be filled later.
        headBinding = PointGiftHeadPaymentBinding.inflate(getLayoutInflater());
        return headBinding.getRoot();
    }

    @Override
    public View getFooterView() {
        footBinding = PointGiftFootPaymentBinding.inflate(getLayoutInflater());
        return footBinding.getRoot();
    }

    @Override
    public void observeData() {
        super.observeData();
        // Rows come from the published list, and each change replaces them all.
        getViewModel().getLiveData().observe(this, list -> ((PaymentAdapter) getAdapter()).setItems((List) list));
        getViewModel().getRecordsLiveData().observe(this, record -> {
            // A null record leaves the shop name and the total as they were.
            if (record == null) return;
            headBinding.tvShopName.setText(record.getShop_name());
            // The total is turned into text with String.valueOf and shown as its plain value,
            // without the plus sign the rows use.
            footBinding.countText.setText(String.valueOf(record.getTotal_num()));
        });
    }

    public static final class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.Holder> {
        /**
         * The adapter's copy of the current rows, changed only through setItems.
         */
        public final List<PaymentRecord.Item> items = new ArrayList<>();

        public static final class Holder extends RecyclerView.ViewHolder {
            public final PointGiftPaymentItemBinding binding;

            public Holder(PointGiftPaymentItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        /**
         * A null list clears the rows. Otherwise the new elements are copied in and every row is
         * redrawn.
         */
        public void setItems(List<PaymentRecord.Item> list) {
            items.clear();
            if (list != null) {
                items.addAll(list);
            }
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(PointGiftPaymentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            PaymentRecord.Item item = items.get(position);
            PointGiftPaymentItemBinding binding = holder.binding;
            binding.tvTitle.setText(item.getPayment_str());
            binding.tvContent.setText(item.getDate());
            // Each row's amount gets a plus sign in front, so a num of 30 appears as +30.
            binding.tvValue.setText("+" + item.getNum());
            // The dot marks records not read yet.
            binding.viewRead.setVisibility(item.is_read() == 0 ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
