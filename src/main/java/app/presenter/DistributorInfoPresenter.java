/*
 * Loads distributor info and passes it to a DistributorStatusView's onDistributorStatus. The
 * payload is read as ApplyDistributorSuccessBean, the same type the application result uses, after
 * the loading state, lifecycle binding and ResponseTransformer.
 */
package app.presenter;

import com.corelibs.base.BasePresenter;
import com.taldefen.batteryhappy.base.BaseData;
import com.taldefen.batteryhappy.ui.ApplyDistributorSuccessBean;

import app.contract.DistributorStatusView;
import rx.ResponseTransformer;
import subscriber.ApiSubscriber;
import api.ApiService;

public class DistributorInfoPresenter extends BasePresenter {
	public void loadDistributorInfo() {
		view.showLoading();
		getApi(ApiService.class).getDistributorInfo()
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
		((DistributorStatusView) view).onDistributorStatus(((ApplyDistributorSuccessBean) data.data));
	}

	@Override
	public void onStart() {

	}
}
