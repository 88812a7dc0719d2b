/*
 * Sends upload-related requests for a FileUploadView: a typed text submission that ends in a
 * SubmitSuccessDialog, and a single-file multipart upload whose result goes back to the view
 * together with the file. Both methods show the view's loading state first. Both then compose
 * bindToLifeCycle and ResponseTransformer before subscribing an ApiSubscriber.
 */
package app.presenter;

import app.contract.FileUploadView;
import app.dialog.SubmitSuccessDialog;
import com.corelibs.base.BasePresenter;
import com.taldefen.batteryhappy.base.BaseData;
import com.calvetec.lib.network.bean.UploadBean;

import api.ApiService;
import rx.ResponseTransformer;
import subscriber.ApiSubscriber;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadPresenter extends BasePresenter {
    @Override
    public void onStart() {

    }

    /**
     * Shows a loading state, then opens SubmitSuccessDialog on success, using the view's context.
     */
    public void submitAndShowDialog(String type, String text) {
        ((FileUploadView) view).showLoading();
        getApi(ApiService.class)
                .submitUploadRequest(type, text)
                .compose(bindToLifeCycle())
                .compose(new ResponseTransformer())
                .safeSubscribe(new ApiSubscriber(view) {
                    @Override
                    public void onSuccess(Object object) {
                        onSubmitSuccess((BaseData) object);
                    }

                    public void onSubmitSuccess(final BaseData data) {
                        // The dialog is built from the view's context as it is at the time of the
                        // callback.
                        new SubmitSuccessDialog(((FileUploadView) UploadPresenter.this.view).getViewContext()).show();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    public void uploadFile(File file) {
        ((FileUploadView) view).showLoading();
        // The part is named "file" and carries the file's own name, so a file at any path ending
        // in photo.jpg is sent as photo.jpg.
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        getApi(ApiService.class)
                .uploadFile(part)
                .compose(bindToLifeCycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiSubscriber(view) {
                    @Override
                    public void onSuccess(Object object) {
                        onUploadSuccess((BaseData) object);
                    }

                    // Casts data.data to UploadBean and passes it on together with the same File
                    // instance that was uploaded.
                    public void onUploadSuccess(final BaseData data) {
                        ((FileUploadView) UploadPresenter.this.view).onFileUploaded((UploadBean) data.data, file);
                    }
                });
    }
}
