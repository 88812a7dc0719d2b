/*
 * Shows each search result's shop name and colours the first case-insensitive match of the current
 * keyword in red; the keyword starts empty and is replaced through setKeyword.
 */
package app.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.calvetec.lib.network.bean.SearchUserBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldefen.batteryhappy.R;

import java.util.Locale;

import app.base.QuickAdapter;

import kotlin.text.StringsKt;

public final class SearchUserAdapter extends QuickAdapter {

    public String keyword = "";

    public SearchUserAdapter() {
        super(R.layout.item_good_prompt, null, 2, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (SearchUserBean) item);
    }

    public void bindItem(BaseViewHolder holder, SearchUserBean item) {
        TextView name = holder.getView(R.id.tvValue);

        // A null shop name keeps start at -1, so the row takes the plain branch and is given a
        // null text.
        int start = -1;
        if (item.getShopName() != null) {
            String shopName = item.getShopName().toLowerCase(Locale.ROOT);
            String key = keyword.toLowerCase(Locale.ROOT);
            start = StringsKt.indexOf(shopName, key, 0, false);
        }
        // With the default empty keyword, indexOf returns 0 and end is 0, so nothing is
        // highlighted; keyword "bat" on "Big Battery" gives start 4 and end 7.
        int end = start + keyword.length();

        if (start > -1 && end > 0) {
            SpannableStringBuilder style = new SpannableStringBuilder(item.getShopName());
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#F20300")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            name.setText(style);
        } else {
            name.setText(item.getShopName());
        }
    }

    public final void setKeyword(String str) {
        this.keyword = str;
    }
}
