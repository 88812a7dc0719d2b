/*
 * Binds search-result strings into a list, coloring the first case-insensitive match of keyword in
 * each one; setKeyword changes the term that later binds use.
 */
package app.order.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.res.Id;
import app.res.Layout2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.text.StringsKt;

public final class KeywordHighlightAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public String keyword;

    public KeywordHighlightAdapter() {
        super(Layout2.app_lib_item_goods_search);
    }

    @Override // y9.b_2
    public void convert(BaseViewHolder holder, String item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        TextView textView = (TextView) holder.getView(Id.tv);
        CharSequence textToSet = item;
        // With no keyword the item is shown as plain text.
        if (keyword != null) {
            Locale locale = Locale.ROOT;
            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
            // Both strings are lowercased with Locale.ROOT, so matching ignores case without
            // depending on the device language.
            String lowerCase = item.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
            String lowerCase2 = keyword.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
            int iD = StringsKt.indexOf(lowerCase, lowerCase2, 0, false);
            int length = keyword.length() + iD;
            // A miss gives index -1 and an empty keyword gives end 0, and both are left uncolored;
            // for example, item "Blue Pen" with keyword "pen" matches at 5, so characters 5 to 8
            // are colored.
            if (iD > -1 && length > 0) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(item);
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the
                // match is not colored.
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

    public final void setKeyword(String str) {
        this.keyword = str;
    }
}
