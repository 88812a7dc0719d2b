/*
 * Searches shops and loads categories for a CategoryView. A search either moves the view on or
 * shows the server's text, and a failed search shows an alert dialog with the error message.
 * Categories are filtered and sorted by CategorySorter before showCategories.
 */
package app.presenter;

import android.text.TextUtils;

import app.dialog3.AlertDialogHelper;

import com.corelibs.base.BasePresenter;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.base.BaseData;
import com.taldefen.batteryhappy.bean.ShopCategrayListBean;

import app.contract.CategoryView;
import app.helpers.CategorySorter;
import rx.ResponseTransformer;
import subscriber.ApiSubscriber;
import api.ApiService;

import java.util.List;

public class ShopCategoryPresenter extends BasePresenter {
	public void searchShops(String name, String model, int page) {
		view.showLoading();
		getApi(ApiService.class).searchShops(name, model, page)
				.compose(this.<BaseData>bindToLifeCycle())
				.compose(new ResponseTransformer<BaseData>())
				.safeSubscribe(new ApiSubscriber<BaseData>(view) {
					@Override
					public void onSuccess(BaseData data) {
						handleResult(data);
					}

					@Override
					public boolean onFailure(BaseData baseData, int code, String message) {
						return handleFailure(baseData, code, message);
					}
				});
	}

	public void loadCategories() {
		view.showLoading();
		getApi(ApiService.class).getCategories(1)
				.compose(this.<BaseData>bindToLifeCycle())
				.compose(new ResponseTransformer<BaseData>())
				.safeSubscribe(new ApiSubscriber<BaseData>(view) {
					@Override
					public void onSuccess(BaseData data) {
						handleCategories(data);
					}
				});
	}

	private void handleCategories(BaseData data) {
		CategorySorter sorter = CategorySorter.instance;
		// Hidden entries are dropped before sorting, in the same order GoodsSubmitPresenter uses.
		List categories = sorter.removeHidden(((ShopCategrayListBean) data.data).category);
		List sorted = sorter.sortCategoriesDescending(categories);
		((CategoryView) view).showCategories(sorted);
	}

	private void handleResult(BaseData data) {
		// The payload is a string: null or "" calls goNext, and anything else is shown as a
		// message.
		if (TextUtils.isEmpty((CharSequence) data.data)) {
			((CategoryView) view).goNext();
		} else {
			((CategoryView) view).showMessage((String) data.data);
		}
	}

	private boolean handleFailure(BaseData baseData, int code, String message) {
		android.content.Context context = ((CategoryView) view).getViewContext();
		// The dialog gets the view's context, the failure message, the app_button_bg drawable and
		// an "OK" label.
		AlertDialogHelper.Companion.create(
				context,
				message,
				R.drawable.app_button_bg,
				null,
				"OK"
		).show();
		// Returns true once the dialog is shown, for every failure code.
		return true;
	}

	@Override
	public void onStart() {

	}
}
