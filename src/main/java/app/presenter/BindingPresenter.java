/*
 * Sends account binding requests and business-file uploads, and reports both to an
 * UploadProgressView. submitBinding forwards the whole BaseData to onBaseDataReceived.
 * uploadBusinessFile posts one multipart file and returns the UploadBean together with the
 * original file and code. Each call shows the loading state first and passes through the lifecycle
 * binding and ResponseTransformer.
 */
package app.presenter;

import com.corelibs.base.BasePresenter;
import com.taldefen.batteryhappy.base.BaseData;
import com.calvetec.lib.network.bean.UploadBean;

import app.contract.UploadProgressView;
import rx.ResponseTransformer;
import subscriber.ApiSubscriber;
import api.ApiService;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BindingPresenter extends BasePresenter {
	public void submitBinding(String organization, String businessLicense) {
		view.showLoading();
		getApi(ApiService.class).bindAccount(organization, businessLicense)
				.compose(this.<BaseData>bindToLifeCycle())
				.compose(new ResponseTransformer<BaseData>())
				.safeSubscribe(new ApiSubscriber<BaseData>(view) {
					@Override
					public void onSuccess(BaseData data) {
						handleResult(data);
					}
				});
	}

	/**
	 * file and code are final so the success callback can hand them back unchanged, which lets the
	 * view match each result to the upload it started.
	 */
	public void uploadBusinessFile(final File file, final int code) {
		view.showLoading();
		RequestBody body = RequestBody.create(MediaType.parse("*/*"), file);
		MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);

		getApi(ApiService.class).uploadFile(part)
				.compose(this.<BaseData>bindToLifeCycle())
				.compose(new ResponseTransformer<BaseData>())
				.subscribe(new ApiSubscriber<BaseData>(view) {
					@Override
					public void onSuccess(BaseData data) {
						handleUpload(data, file, code);
					}
				});
	}

	private void handleUpload(BaseData data, File file, int code) {
		UploadBean uploadBean = (UploadBean) data.data;
		((UploadProgressView) view).onUploadProgress(uploadBean, file, code);
	}

	private void handleResult(BaseData data) {
		((UploadProgressView) view).onBaseDataReceived(data);
	}

	@Override
	public void onStart() {

	}
}
