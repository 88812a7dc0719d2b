/*
 * Declares a BaseView that shows shop data from UserInfo and reports upload progress with the
 * upload bean, local file and progress value.
 */
package app.contract;

import com.corelibs.base.BaseView;
import com.corelibs.utils.UserInfo;
import com.calvetec.lib.network.bean.UploadBean;

import java.io.File;

/**
 * 店铺
 */
public interface ShopInfoView extends BaseView {

    void showShop(UserInfo.ShopBean data);

    void onShopUploadProgress(UploadBean bean, File file, int progress);

}
