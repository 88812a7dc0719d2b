/*
 * Binds user search results into rows that show the shop name and the phone number. The phone
 * number has the current keyword highlighted by KeywordHighlighter. The host sets the keyword with
 * setKeyword, and every later bind uses it.
 */
package app.search.user;

import android.widget.TextView;

import com.calvetec.lib.network.bean.SearchUserBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tuicore.R;

import highlight.KeywordHighlighter;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class SearchUserAdapter extends BaseQuickAdapter<SearchUserBean, BaseViewHolder> {
    /**
     * This is null until setKeyword is called, and it is passed to the highlighter unchanged.
     */
    public String keyword;

    public SearchUserAdapter() {
        super(com.taldefen.batteryhappy.R.layout.new_op_search_user_item);
    }

    @Override
    public void convert(BaseViewHolder holder, SearchUserBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ((TextView) holder.getView(R.id.tvName)).setText(item.getShopName());
        ((TextView) holder.getView(R.id.tvPhone)).setText(KeywordHighlighter.INSTANCE.highlightKeyword(item.getPhoneNumber(), keyword));
    }


    /**
     * The setter only stores the value. Rows already on screen keep their old highlight until they
     * are bound again.
     */
    public final void setKeyword(String str) {
        keyword = str;
    }

}
