/*
 * Declares a BaseView that shows a store list, shows the store found by a scan, and hides
 * progress.
 */
package app.contract;

import com.corelibs.base.BaseView;
import com.taldefen.batteryhappy.bean.ScanSotreBean;

import java.util.List;

/**
 * 扫码获取店铺
 */
public interface ScanStoreView extends BaseView {

    void showStores(List data);

    void showScanStore(ScanSotreBean bean);

    void hideProgress();
}
