/*
 * Loads connect info and shows its content text through the view's showError. Unlike most calls
 * here, loadConnectInfo shows no loading state before the request.
 */
package app.presenter;

import com.corelibs.base.BasePresenter;
import com.taldefen.batteryhappy.base.BaseData;
import com.taldefen.batteryhappy.bean.ConnectAppBean;

import app.contract.ErrorMessageView;
import rx.ResponseTransformer;
import subscriber.ApiSubscriber;
import api.ApiService;

public class ConnectAppPresenter extends BasePresenter {
	public void loadConnectInfo() {
		getApi(ApiService.class).getConnectInfo()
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
		// The payload is read as ConnectAppBean, and the text sits two levels down, under info and
		// then content.
		String info = ((ConnectAppBean) data.data).getInfo().getContent();
		((ErrorMessageView) view).showError(info);
	}

	@Override
	public void onStart() {

	}
}
