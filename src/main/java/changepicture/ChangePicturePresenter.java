/*
 * Runs two network steps for the shop photo screen and reports the results to ChangePictureView.
 * uploadImage sends one file and returns the server's UploadBean together with the file and index.
 * submit posts the two keys the view has gathered to saveShopInfo. Both show loading first, go
 * through ResponseTransformer and give the view to ApiSubscriber for the common handling; the view
 * must implement ChangePictureView or the casts fail.
 */
package changepicture;

import com.corelibs.base.BasePresenter;
import com.taldefen.batteryhappy.base.BaseData;
import com.calvetec.lib.network.bean.UploadBean;

import api.ApiService;
import helpers.ImageHelper;
import rx.ResponseTransformer;
import subscriber.ApiSubscriber;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads the front and inside shop photos one at a time, then saves both keys to the shop.
 */
public class ChangePicturePresenter extends BasePresenter {
    /**
     * Nothing happens on start; the work begins with the view's calls.
     */
    @Override
    public void onStart() {

    }

    /**
     * Same multipart shape as ShopEditPresenter.uploadFile: one "file" part named after the file.
     * index is not sent; it is handed back to the view with the result.
     */
    public void uploadImage(File file, int index) {
        ((ChangePictureView) view).showLoading();
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        getApi(ApiService.class)
                .uploadFile(part)
                .compose(bindToLifeCycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiSubscriber(view) {
                    // The result is cast to BaseData and its data to UploadBean, the shape the
                    // upload call returns.
                    @Override
                    public void onSuccess(Object object) {
                        ((ChangePictureView) ChangePicturePresenter.this.view).onImageUploaded((UploadBean) ((BaseData) object).data, file, index);
                    }
                });
    }

    /**
     * Saves the two photo keys as the shop's "front" and "inside" form fields, passed through
     * ImageHelper.encode as ShopEditPresenter does. When the user was backing out (isBack), a
     * failed save still closes the screen.
     */
    public void submit(boolean isBack, String front, String inside) {
        ((ChangePictureView) view).showLoading();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The FORM type makes the body multipart/form-data, which the "front" and "inside" fields
        // are sent as.
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("front", ImageHelper.INSTANCE.encode(front));
        builder.addFormDataPart("inside", ImageHelper.INSTANCE.encode(inside));
        getApi(ApiService.class)
                .saveShopInfo(builder.build())
                .compose(bindToLifeCycle())
                .compose(new ResponseTransformer())
                .safeSubscribe(new ApiSubscriber(view) {
                    @Override
                    public void onSuccess(Object object) {
                        ((ChangePictureView) ChangePicturePresenter.this.view).onSubmitSuccess((BaseData) object);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The base handling runs first, and only then, when the user was leaving,
                        // is the screen closed.
                        super.onError(throwable);
                        if (isBack) {
                            ((ChangePictureView) ChangePicturePresenter.this.view).finishView();
                        }
                    }
                });
    }
}
