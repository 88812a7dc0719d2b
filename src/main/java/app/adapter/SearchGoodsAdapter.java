/*
 * Shows search-suggestion strings and, while a keyword is set, colours the first case-insensitive
 * occurrence of that keyword in red; the keyword is shared by every row bound afterwards.
 */
package app.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.calvetec.lib.network.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Locale;

import app.base.QuickAdapter;

import kotlin.text.StringsKt;

public final class SearchGoodsAdapter extends QuickAdapter {

    /**
     * Null means no highlighting; setKeyword only assigns it, so rows already on screen keep their
     * old colouring until rebound.
     */
    public String keyword;

    public SearchGoodsAdapter() {
        super(com.taldefen.batteryhappy.R.layout.item_search_goods, null, 2, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        convert(holder, (String) item);
    }

    public void convert(BaseViewHolder holder, String item) {
        TextView name = holder.getView(R.id.tvTitle);
        CharSequence content = item;

        String key = this.keyword;
        if (key != null) {
            Locale root = Locale.ROOT;
            String lower = item.toLowerCase(root);
            String lowerKey = key.toLowerCase(root);
            // Both sides are lowered with Locale.ROOT, so case is ignored without locale-specific
            // rules; e.g. item "Battery Pack" with keyword "pack" gives start 8 and end 12,
            // colouring "Pack" in its original casing.
            int start = StringsKt.indexOf(lower, lowerKey, 0, false);
            int end = start + key.length();
            // An empty keyword matches at 0 but gives end 0, so it falls through to plain text.
            if (start > -1 && end > 0) {
                SpannableStringBuilder line = new SpannableStringBuilder(item);
                line.setSpan(new ForegroundColorSpan(Color.parseColor("#F20300")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                content = line;
            }
        }
        name.setText(content);
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final void setKeyword(String str) {
        this.keyword = str;
    }
}
