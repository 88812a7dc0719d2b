/*
 * Reports a row's position and item when the user taps delete or edit.
 */
package callback;

import com.taldefen.batteryhappy.bean.MyGoodsListBean;

/**
 * Delete and edit taps on a row of the shop's goods list.
 */
public interface GoodsActionListener {

    void onDelete(int position, MyGoodsListBean item);

    void onEdit(int position, MyGoodsListBean item);
}
