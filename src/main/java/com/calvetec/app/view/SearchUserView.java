/*
 * A vertical RecyclerView that lists SearchUserBean results, one row each with a shop name and a
 * masked phone number. ResultAdapter binds each row and reads matchText from the outer view, so
 * the first case-insensitive match in the shop name is drawn in a highlight colour. Changing
 * matchText affects only rows bound after the change. A tap passes the tapped bean to onItemClick,
 * if one is set.
 */
package com.calvetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.lib.network.bean.SearchUserBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tuicore.R;

import java.util.List;
import java.util.Locale;

public final class SearchUserView extends RecyclerView {

    public final ResultAdapter adapter;

    public OnItemClickListener2 onItemClick;

    /**
     * A null value turns highlighting off, and rows then show the plain shop name.
     */
    public String matchText;

    public final class ResultAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {

        public ResultAdapter() {
            super(com.taldefen.batteryhappy.R.layout.item_search_user, null);
        }

        @Override
        public void convert(BaseViewHolder holder, Object item) {
            convert(holder, (SearchUserBean) item);
        }

        public void convert(@NonNull BaseViewHolder holder, SearchUserBean item) {
            TextView tvName = holder.getView(R.id.tvName);
            String text = getMatchText();
            CharSequence shopName;
            if (null == text) {
                shopName = item.getShopName();
            } else {
                // highlight the first match of the search text in the shop name
                String name = item.getShopName();
                int start;
                if (null != name) {
                    String lowerName = name.toLowerCase(Locale.ROOT);
                    String lowerText = text.toLowerCase(Locale.ROOT);
                    // Both strings are lowercased with Locale.ROOT before matching. For the name
                    // "Battery Shop" and text "shop", start is 8 and end is 12, so "Shop" is
                    // coloured.
                    start = kotlin.text.StringsKt.indexOf(lowerName, lowerText, 0, false);
                } else {
                    start = -1;
                }
                int end = text.length() + start;
                // A name with no match gives start -1 and is skipped. Empty text gives start 0 and
                // end 0, so end > 0 also skips the span.
                if (start > -1 && end > 0) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(item.getShopName());
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F20300")), start, end, 33);
                    shopName = builder;
                } else {
                    shopName = item.getShopName();
                }
            }
            tvName.setText(shopName);
            // The number row always shows getMaskPhoneNumber, whatever matchText is.
            holder.<TextView>getView(com.taldefen.batteryhappy.R.id.tvNumber).setText(item.getMaskPhoneNumber());
        }
    }

    public interface OnItemClickListener2{
        void onClick(SearchUserBean bean);
    }

    public SearchUserView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        adapter = new ResultAdapter();

        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
        // onItemClick is read when the tap happens, so setOnItemClick can be called after
        // construction.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            if(null != onItemClick){
                onItemClick.onClick((SearchUserBean) adapter.getItem(position));
            }
        });

    }

    /**
     * A null or empty list hides the whole view without clearing the adapter, so the old rows
     * reappear if the view is made visible again.
     */
    public void setData(List<SearchUserBean> list){
        if(null == list || list.isEmpty()){
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        adapter.setList(list);
    }

    public void setOnItemClick(OnItemClickListener2 itemClick) {
        this.onItemClick = itemClick;
    }

    public OnItemClickListener2 getOnItemClick() {
        return onItemClick;
    }

    public String getMatchText() {
        return matchText;
    }

    public void setMatchText(String matchText) {
        this.matchText = matchText;
    }
}
