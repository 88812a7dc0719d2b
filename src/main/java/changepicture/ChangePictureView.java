package changepicture;

import com.corelibs.base.BaseView;
import com.taldefen.batteryhappy.base.BaseData;
import com.calvetec.lib.network.bean.UploadBean;

import java.io.File;

/**
 * View of the shop photo change screen.
 */
public interface ChangePictureView extends BaseView {
    /**
     * The changed photos were saved.
     */
    void onSubmitSuccess(BaseData data);

    /**
     * One photo was uploaded; index is the photo slot passed to uploadImage (0 front, 1 inside).
     */
    void onImageUploaded(UploadBean data, File file, int index);
}
