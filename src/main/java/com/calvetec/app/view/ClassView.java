/*
 * A horizontal strip of class labels that draws each bean's checked state but never changes it. A
 * tap only passes the bean to the callback. The screen then updates the flags and calls one of the
 * redraw methods. Each row is a TextView built in code. On bind, the checked colour and background
 * are applied, or the grey text colour with no background.
 */
package com.calvetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.lib.network.bean.ClassBean;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Horizontal strip of goods classes: one label per ClassBean, the checked one drawn with the
 * checked background and text colour. A tap hands the bean to the item-click callback; the
 * screens set the checked flags themselves and then ask for a redraw.
 */
public final class ClassView extends RecyclerView {

    /**
     * The screens' list is kept by reference, so flag changes made through getDataList appear on
     * the next redraw.
     */
    private List<ClassBean> dataList;
    private Function1<? super ClassBean, ?> onItemClick;
    /**
     * This is 0 until set. setBackgroundResource(0) removes the background, so checked rows have
     * no background until a resource is given.
     */
    private int checkedBackgroundRes;
    private int checkedTextColor = Color.BLACK;
    private final int normalTextColor = Color.parseColor("#666666");
    private final ClassAdapter adapter = new ClassAdapter();

    public ClassView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(adapter);
    }

    public List<ClassBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<ClassBean> list) {
        dataList = list;
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClick(Function1<? super ClassBean, ?> listener) {
        onItemClick = listener;
    }

    public void setCheckedBackgroundRes(int res) {
        checkedBackgroundRes = res;
        adapter.notifyDataSetChanged();
    }

    public void setCheckedTextColor(int color) {
        checkedTextColor = color;
        adapter.notifyDataSetChanged();
    }

    /**
     * notifyDataSetChanged, notifyDataChanged and refresh all rebind every row in the same way,
     * and none of them change the data.
     */
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    private final class ClassAdapter extends RecyclerView.Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            // The dp values are turned into pixels for the screen's density and the fraction is
            // cut off. At density 2.0, 12 dp gives 24 px.
            int padH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            int padV = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
            text.setPadding(padH, padV, padH, padV);
            // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ClassBean bean = dataList.get(position);
            TextView text = (TextView) holder.itemView;
            text.setText(bean.getName());
            text.setTextColor(bean.isChecked() ? checkedTextColor : normalTextColor);
            text.setBackgroundResource(bean.isChecked() ? checkedBackgroundRes : 0);
            // A tap does not touch the checked flags. The label looks the same until the screen
            // changes a flag and asks for a redraw.
            text.setOnClickListener(v -> {
                if (onItemClick != null) {
                    onItemClick.invoke(bean);
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList != null ? dataList.size() : 0;
        }
    }
}
