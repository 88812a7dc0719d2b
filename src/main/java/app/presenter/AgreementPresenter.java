/*
 * Fetches the agreement from ApiService and hands it to an AgreementView. loadAgreement shows the
 * loading state and routes the call through the lifecycle binding and ResponseTransformer. On
 * success, handleResult casts the payload to AgreementBean for showAgreement.
 */
package app.presenter;

import com.corelibs.base.BasePresenter;
import com.taldefen.batteryhappy.base.BaseData;
import com.taldefen.batteryhappy.bean.AgreementBean;

import app.contract.AgreementView;
import rx.ResponseTransformer;
import subscriber.ApiSubscriber;
import api.ApiService;

public class AgreementPresenter extends BasePresenter {
	public void loadAgreement() {
		view.showLoading();
		getApi(ApiService.class).getAgreement()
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
		((AgreementView) view).showAgreement((AgreementBean) data.data);
	}

	@Override
	public void onStart() {

	}
}
