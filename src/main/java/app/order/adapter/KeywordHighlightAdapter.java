package app.order.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Locale;

import rg.m_2;

import app.res.Id;
import app.res.Layout2;
import y9.b_2;
import yg.t_2;

/**
 * Search suggestion list that colours the first match of keyword inside each item.
 */
public final class KeywordHighlightAdapter extends b_2<String, BaseViewHolder> {
    public String keyword;

    public KeywordHighlightAdapter() {
        super(Layout2.app_lib_item_goods_search, null, 2, null);
    }

    @Override // y9.b_2
    public void convert(BaseViewHolder holder, String item) {
        m_2.f(holder, "holder");
        m_2.f(item, "item");

        TextView textView = (TextView) holder.getView(Id.tv);
        CharSequence textToSet = item;
        // With a null keyword the item is shown as plain text.
        if (keyword != null) {
            // Both strings are lowercased with Locale.ROOT, so matching ignores case independently
            // of the device language.
            Locale locale = Locale.ROOT;
            m_2.e(locale, "ROOT");
            String lowerCase = item.toLowerCase(locale);
            m_2.e(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            m_2.e(locale, "ROOT");
            String lowerCase2 = keyword.toLowerCase(locale);
            m_2.e(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
            int iD = t_2.D(lowerCase, lowerCase2, 0, false, 6, null);
            int length = keyword.length() + iD;
            // iD is -1 when there is no match. For item "Battery" and keyword "tt", the span
            // covers indices 2 to 4.
            if (iD > -1 && length > 0) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(item);
                spannableStringBuilder.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#F20300")),
                        iD,
                        length,
                        33
                );
                textToSet = spannableStringBuilder;
            }
        }
        textView.setText(textToSet);
    }

    /**
     * Does not refresh rows that are already bound. Only rows converted afterwards use the new
     * keyword.
     */
    public final void setKeyword(String str) {
        this.keyword = str;
    }
}
