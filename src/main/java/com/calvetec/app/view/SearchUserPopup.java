/*
 * Shows SearchUserView search results in a PopupWindow. The popup is sized from its row count and
 * placed above its anchor. setResults stores the row count, capped at five. showAsDropDown then
 * uses that count to shift the popup up by its own height plus a gap. PopupCallback, if set, hears
 * when the popup is shown and when it is dismissed. Item clicks go straight from the inner list to
 * the listener passed in the constructor.
 */
package com.calvetec.app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import app.databinding.SearchUserPopupBinding;

import com.calvetec.lib.network.bean.SearchUserBean;
import com.corelibs.utils.DisplayUtil;

import java.util.List;

import app.dimen.DimenUtils;

public final class SearchUserPopup extends PopupWindow {

    public final Context context;
    public final SearchUserPopupBinding binding;
    public PopupCallback callback;
    public final SearchUserView.OnItemClickListener2 onItemClick;
    /**
     * Set by setResults, between 1 and 5. Both the height and the upward offset in showAsDropDown
     * use it, so setResults must run before showing.
     */
    public int itemCount;

    public SearchUserPopup(Context context,
                           SearchUserView.OnItemClickListener2 onItemClick) {
        super();
        this.context = context;
        this.onItemClick = onItemClick;
        binding = SearchUserPopupBinding.inflate(LayoutInflater.from(context));

        int[] display = DisplayUtil.getScreenDispaly(context);

        // The starting height is six 45dp rows. setResults replaces it with the real row count.
        setHeight(DimenUtils.dpToPx(45.0F) * 6);
        // Integer division comes first: a first element of 1082 gives 1082/5 = 216, then 216*4 =
        // 864 px.
        setWidth(display[0] / 5 * 4);

        setContentView(binding.getRoot());

        binding.searchUserView.setOnItemClick(onItemClick);
    }


    /**
     * Fires onShow and routes the next dismissal to the callback. showAsDropDown later replaces
     * this dismiss listener with onSuperDismissed, which forwards in the same way.
     */
    public void prepareShow(){
        if (null != callback){
            callback.onShow();
        }
        SearchUserPopup self = this;
        setOnDismissListener(self::onDismissed);
    }

    private void onDismissed(){
        if (null != callback){
            callback.onDismissed();
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // The yoff argument is replaced. With itemCount 3, the popup moves up by 3*45dp plus 46dp,
        // which places it above the anchor rather than below it.
        super.showAsDropDown(anchor, xoff, -(DimenUtils.dpToPx(45.0F)) * itemCount - DimenUtils.dpToPx(46.0F), gravity);
        if (null != callback){
            callback.onShow();
        }
        SearchUserPopup self = this;
        setOnDismissListener(self::onSuperDismissed);
    }

    private void onSuperDismissed() {
        if (null != callback){
            callback.onDismissed();
        }
    }

    public SearchUserPopup setResults(List<SearchUserBean> beans){
        // A null or empty list only dismisses the popup. itemCount and the list's old rows stay as
        // they were.
        if(null == beans || beans.isEmpty()){
            dismiss();
            return this;
        }

        itemCount = beans.size();
        // The cap is five rows: 8 results give itemCount 5 and a height of 5*45dp, and the list
        // scrolls to reach the rest.
        itemCount = itemCount > 5 ? 5: itemCount;
        setHeight(DimenUtils.dpToPx(45.0F) * itemCount);
        binding.searchUserView.setData(beans);

        return this;
    }

    public void setMatchText(String matchText){
        binding.searchUserView.setMatchText(matchText);
    }

    public void setCallback(PopupCallback callback) {
        this.callback = callback;
    }

    public interface PopupCallback{
        void onDismissed();
        void onShow();
    }
}
