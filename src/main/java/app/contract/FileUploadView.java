/*
 * Declares one BaseView callback receiving the upload result bean together with the local file
 * that was uploaded.
 */
package app.contract;

import com.corelibs.base.BaseView;
import com.calvetec.lib.network.bean.UploadBean;

import java.io.File;

/**
 * Upload View
 */
public interface FileUploadView extends BaseView {
    void onFileUploaded(UploadBean bean, File file);
}
