/*
 * A horizontal strip of class labels with single selection. Tapping a label calls select. select
 * sets the checked flag on every bean in the shared list so that only the tapped one is checked.
 * It then redraws all rows and passes the bean to the optional callback. The list is kept by
 * reference, so the checked flags are changed on the caller's own beans.
 */
package com.calvetec.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.lib.network.bean.ClassBean;

import java.util.List;

import app.databinding.ClassItemViewBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Horizontal strip of first-level classes. Tapping one marks it checked, clears the others and
 * passes it to the item-click callback.
 */
public class ClassIconView extends RecyclerView {
    private final ClassAdapter classAdapter = new ClassAdapter();
    /**
     * This may be null; a tap still updates the checked flags without a callback.
     */
    private Function1<? super ClassBean, Unit> onItemClick;

    public ClassIconView(@NonNull Context context) {
        this(context, null);
    }

    public ClassIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(classAdapter);
    }

    public final void setDataList(List<ClassBean> list) {
        // The caller's list is stored as it is, not copied, so later changes to it show up on the
        // next redraw.
        classAdapter.items = list;
        classAdapter.notifyDataSetChanged();
    }

    public final void setOnItemClick(Function1<? super ClassBean, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    private void select(ClassBean bean) {
        List<ClassBean> items = classAdapter.items;
        if (items != null) {
            for (ClassBean item : items) {
                // Beans are compared by identity, so only the exact instance from the list is
                // checked. Tapping the second of three labels gives the flags false, true, false.
                item.setChecked(item == bean);
            }
        }
        classAdapter.notifyDataSetChanged();
        // The flags are already updated when the callback runs, so it sees the new selection.
        if (onItemClick != null) {
            onItemClick.invoke(bean);
        }
    }

    private static final class Holder extends RecyclerView.ViewHolder {
        final ClassItemViewBinding binding;

        Holder(ClassItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final class ClassAdapter extends RecyclerView.Adapter<Holder> {
        List<ClassBean> items;

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ClassItemViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // items cannot be null here, because getItemCount returns 0 for a null list and no row
            // is bound.
            ClassBean bean = items.get(position);
            holder.binding.textView.setText(bean.getName());
            holder.binding.textView.setSelected(bean.isChecked());
            // The listener captures the bean bound at this moment, and a rebind replaces it.
            holder.binding.textView.setOnClickListener(v -> select(bean));
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }
    }
}
