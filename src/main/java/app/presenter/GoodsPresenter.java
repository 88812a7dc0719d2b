/*
 * Uploads goods images and attachments and saves goods form data, reporting each result to an
 * UploadView. The two upload methods build the same multipart part and differ only in the view
 * callback they call. A caller therefore keeps images and attachments apart by the method it
 * picks. saveGoods posts a flat string map and, on success, clears OnlineGoodsDataCache after the
 * view is told.
 */
package app.presenter;

import android.text.TextUtils;

import com.calvetec.lib.cache.OnlineGoodsDataCache;
import com.corelibs.base.BasePresenter;
import com.taldefen.batteryhappy.base.BaseData;
import com.calvetec.lib.network.bean.UploadBean;

import app.contract.UploadView;
import rx.ResponseTransformer;
import subscriber.ApiSubscriber;
import api.ApiService;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class GoodsPresenter extends BasePresenter {

	public void uploadImage(final File file) {
		view.showLoading();
		RequestBody body = RequestBody.create(MediaType.parse("*/*"), file);
		MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);

		getApi(ApiService.class).uploadFile(part)
				.compose(this.<BaseData>bindToLifeCycle())
				.compose(new ResponseTransformer<BaseData>())
				.subscribe(new ApiSubscriber<BaseData>(view) {
					@Override
					public void onSuccess(BaseData data) {
						// file is final so it can be returned with the UploadBean, pairing the
						// server's response with the local file.
						UploadBean uploadBean = (UploadBean) data.data;
						((UploadView) view).onPictureUploaded(uploadBean, file);
					}
				});
	}

	public void uploadAttachment(final File file) {
		view.showLoading();
		RequestBody body = RequestBody.create(MediaType.parse("*/*"), file);
		MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);

		getApi(ApiService.class).uploadFile(part)
				.compose(this.<BaseData>bindToLifeCycle())
				.compose(new ResponseTransformer<BaseData>())
				.subscribe(new ApiSubscriber<BaseData>(view) {
					@Override
					public void onSuccess(BaseData data) {
						UploadBean uploadBean = (UploadBean) data.data;
						((UploadView) view).onAttachmentUploaded(uploadBean, file);
					}
				});
	}

	public void saveGoods(String goodsName, long categoryId, String attachments, String spec, String images, int goodsId) {
		view.showLoading();
		Map<String, String> params = new HashMap<>();
		params.put("goods_name", goodsName);
		params.put("category_id", categoryId + "");
		// "more" is fixed at "2" here, while GoodsSubmitPresenter.saveGoods sends "1".
		params.put("more", "2");
		// String concatenation turns a null spec or images into the text "null" rather than
		// leaving the key out.
		params.put("product_many", spec + "");
		params.put("product_img", images + "");
		// type_arr is sent only for non-empty attachments; TextUtils.isEmpty treats null and ""
		// alike.
		if (!TextUtils.isEmpty(attachments)) {
			params.put("type_arr", attachments);
		}
		// -1 means no goods id, so the key is left out; any other value, such as 42, is sent as
		// "42".
		if (goodsId != -1) {
			params.put("goods_id", goodsId + "");
		}
		getApi(ApiService.class).saveGoods(params)
				.compose(this.<BaseData>bindToLifeCycle())
				.compose(new ResponseTransformer<BaseData>())
				.safeSubscribe(new ApiSubscriber<BaseData>(view) {
					@Override
					public void onSuccess(BaseData data) {
						((UploadView) view).onDataSaved(data);
						new OnlineGoodsDataCache().clear();
					}

					@Override
					public boolean onFailure(BaseData baseData, int code, String message) {
						((UploadView) view).onDataLoaded(baseData);
						return true;
					}
				});
	}

	@Override
	public void onStart() {

	}
}
