/*
 * Loads the distributor application result and passes it to a DistributorApplyView. After the
 * loading state is shown, the request goes through the lifecycle binding and ResponseTransformer.
 * handleResult then casts the payload to ApplyDistributorSuccessBean for onApplySuccess.
 */
package app.presenter;

import com.corelibs.base.BasePresenter;
import com.taldefen.batteryhappy.base.BaseData;
import com.taldefen.batteryhappy.ui.ApplyDistributorSuccessBean;

import app.contract.DistributorApplyView;
import rx.ResponseTransformer;
import subscriber.ApiSubscriber;
import api.ApiService;

public class DistributorApplyPresenter extends BasePresenter {
	public void loadApplyResult() {
		view.showLoading();
		getApi(ApiService.class).getApplyResult()
				.compose(this.<BaseData>bindToLifeCycle())
				.compose(new ResponseTransformer<BaseData>())
				.safeSubscribe(new ApiSubscriber<BaseData>(view) {
					@Override
					public void onSuccess(BaseData data) {
						handleResult(data);
					}
				});
	}

	private void handleResult(BaseData data) {
		((DistributorApplyView) view).onApplySuccess((ApplyDistributorSuccessBean) data.data);
	}

	@Override
	public void onStart() {

	}
}
