/*
 * Loads a record list into a ListStatusView and submits a form with a title, a description and
 * images. Records are shown as the raw List from the response. A successful submit only triggers
 * onComplete.
 */
package app.presenter;

import com.corelibs.base.BasePresenter;
import com.taldefen.batteryhappy.base.BaseData;

import app.contract.ListStatusView;
import rx.ResponseTransformer;
import subscriber.ApiSubscriber;
import api.ApiService;

import java.util.List;

public class LoadListPresenter extends BasePresenter {

	public void loadList() {
		view.showLoading();
		getApi(ApiService.class).getRecords()
				.compose(this.<BaseData>bindToLifeCycle())
				.compose(new ResponseTransformer<BaseData>())
				.safeSubscribe(new ApiSubscriber<BaseData>(view) {
					@Override
					public void onSuccess(BaseData data) {
						handleResult(data);
					}
				});
	}

	public void submitForm(String title, String desc, String images) {
		view.showLoading();
		// ApiService.submitForm takes images first and then title and desc, an order unlike this
		// method's own parameters.
		getApi(ApiService.class).submitForm(images, title, desc)
				.compose(this.<BaseData>bindToLifeCycle())
				.compose(new ResponseTransformer<BaseData>())
				.safeSubscribe(new ApiSubscriber<BaseData>(view) {
					@Override
					public void onSuccess(BaseData data) {
						handleSubmitResult(data);
					}
				});
	}

	private void handleResult(BaseData data) {
		((ListStatusView) view).showRecords((List) data.data);
	}

	private void handleSubmitResult(BaseData data) {
		((ListStatusView) view).onComplete();
	}

	@Override
	public void onStart() {

	}
}
