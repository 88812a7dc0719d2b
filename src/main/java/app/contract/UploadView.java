package app.contract;

import com.corelibs.base.BaseView;
import com.taldefen.batteryhappy.base.BaseData;
import com.calvetec.lib.network.bean.UploadBean;

import java.io.File;

/**
 * Upload View
 */
public interface UploadView extends BaseView {
    /**
     * An uploaded attachment and an uploaded picture each return the upload bean and the file for
     * matching.
     */
    void onAttachmentUploaded(UploadBean bean, File file);

    void onPictureUploaded(UploadBean bean, File file);

    /**
     * Loading and saving each deliver their own BaseData result.
     */
    void onDataLoaded(BaseData bean);

    void onDataSaved(BaseData bean);
}
