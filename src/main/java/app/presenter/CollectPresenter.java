/*
 * Updates a collect entry's state on the server and sends an accept or reject message through
 * QuoteAcceptHandler. The EmptyStateView is left showing its empty state whether the request
 * succeeds or fails.
 */
package app.presenter;

import com.corelibs.base.BasePresenter;
import com.corelibs.utils.ToastMgr;
import com.taldefen.batteryhappy.base.BaseData;

import app.contract.EmptyStateView;
import app.message.QuoteAcceptHandler;
import rx.ResponseTransformer;
import subscriber.ApiSubscriber;
import api.ApiService;

public class CollectPresenter extends BasePresenter {
	public void updateCollect(Integer collectId, final int state, final String quoteTitle) {
		getApi(ApiService.class).updateCollect(collectId, state)
				.compose(this.<BaseData>bindToLifeCycle())
				.compose(new ResponseTransformer<BaseData>())
				.safeSubscribe(new ApiSubscriber<BaseData>(view) {
					@Override
					public void onSuccess(BaseData data) {
						handleResult(data, state, quoteTitle);
					}

					@Override
					public void onError(Throwable throwable) {
						// The base error handling runs first, then the view moves to its empty
						// state, as it does on success.
						super.onError(throwable);
						((EmptyStateView) view).showEmpty();
					}
				});
	}

	private void handleResult(BaseData data, int state, String quoteTitle) {
		// Only state 1 sends the accept message; every other value, such as 0 or 2, sends the
		// reject message.
		if (state == 1) {
			QuoteAcceptHandler.Companion.sendAcceptMessage(quoteTitle);
		} else {
			QuoteAcceptHandler.Companion.sendRejectMessage(quoteTitle);
		}
		ToastMgr.show(data.info);
		((EmptyStateView) view).showEmpty();
	}

	@Override
	public void onStart() {

	}
}
