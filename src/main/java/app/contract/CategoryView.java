package app.contract;

import com.corelibs.base.BaseView;
import com.taldefen.batteryhappy.bean.ShopCategrayListBean;

import java.util.List;

/**
 * Shows the categories, goes on when a search finds nothing, shows a message and ends loading.
 */
public interface CategoryView extends BaseView {

    void showCategories(List<ShopCategrayListBean.CategoryBean> data);

    void showMessage(String msg);

    void goNext();

    void hideLoading();
}
