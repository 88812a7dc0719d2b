package app.contract;

import com.corelibs.base.BaseView;

import java.util.List;

/**
 * Shows a list, shows a message and ends loading.
 */
public interface CategoryView extends BaseView {

    void showList(List data);

    void showMessage(String msg);

    void onNoResult();

    void hideLoading();
}
