/*
 * Declares a BaseView that reports upload progress with the upload bean, local file and progress
 * value, and receives a BaseData result.
 */
package app.contract;

import com.corelibs.base.BaseView;
import com.taldefen.batteryhappy.base.BaseData;
import com.calvetec.lib.network.bean.UploadBean;

import java.io.File;

/**
 * Upload View
 */
public interface UploadProgressView extends BaseView {
    void onUploadProgress(UploadBean bean, File file, int progress);
    void onBaseDataReceived(BaseData bean);
}
