/*
 * Loads shop categories for the goods form and submits goods or trade data, with feedback through
 * an ItemListView. Categories pass through CategorySorter before showItems. saveGoods and
 * submitTrade both post a string map and share handleSuccess and saveFailure. So a successful save
 * or trade ends in onRefreshComplete, and a failure ends in a confirm dialog or a toast.
 */
package app.presenter;

import com.corelibs.base.BasePresenter;
import com.taldefen.batteryhappy.base.BaseData;
import com.taldefen.batteryhappy.bean.ShopCategrayListBean;
import com.taldefen.batteryhappy.ui.UplaodBrandAuthorizedActivity;

import app.contract.ItemListView;
import app.dialog.ConfirmDialog;
import app.helpers.CategorySorter;
import app.helpers.JsonMapper;
import j8.ToastHelper;
import rx.ResponseTransformer;
import subscriber.ApiSubscriber;
import app.util.TypeArrayEncoder;
import api.ApiService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsSubmitPresenter extends BasePresenter {
	public void loadCategories() {
		view.showLoading();
		// The argument 1 is passed as is; ShopCategoryPresenter loads categories with the same
		// value.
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

	public void saveGoods(String name, String spuModel, long categoryId,
	                      List attachments, int id,
	                      List images, List spec) {
		view.showLoading();
		Map<String, String> data = new HashMap<>();
		data.put("goods_name", name);
		data.put("category_id", categoryId + "");
		data.put("more", 1 + "");
		// TypeArrayEncoder turns the attachment list into the single string the map needs.
		data.put("type_arr", TypeArrayEncoder.encode(attachments));
		data.put("trade_num", spuModel + "");
		// -1 leaves goods_id out; any other id is sent as its decimal text.
		if (id != -1) {
			data.put("goods_id", id + "");
		}
		// images and spec are each serialized to JSON only when non-null, under the keys price and
		// pcs; a null list omits its key.
		if (images != null) {
			data.put("price", JsonMapper.instance.toJson(images));
		}
		if (spec != null) {
			data.put("pcs", JsonMapper.instance.toJson(spec));
		}

		getApi(ApiService.class).saveGoods(data)
				.compose(this.<BaseData>bindToLifeCycle())
				.compose(new ResponseTransformer<BaseData>())
				.safeSubscribe(new ApiSubscriber<BaseData>(view) {
					@Override
					public void onSuccess(BaseData data) {
						handleSuccess(data);
					}

					@Override
					public boolean onFailure(BaseData baseData, int code, String message) {
						return saveFailure(baseData, code, message);
					}
				});
	}

	public void submitTrade(int id, String batteryN, List attachments) {
		view.showLoading();
		Map<String, String> data = new HashMap<>();
		// Unlike saveGoods, this always sends goods_id, so an id of -1 would go out as "-1".
		data.put("type_arr", TypeArrayEncoder.encode(attachments));
		data.put("trade_num", batteryN + "");
		data.put("goods_id", id + "");
		getApi(ApiService.class).submitTrade(data)
				.compose(this.<BaseData>bindToLifeCycle())
				.compose(new ResponseTransformer<BaseData>())
				.safeSubscribe(new ApiSubscriber<BaseData>(view) {
					@Override
					public void onSuccess(BaseData data) {
						handleSuccess(data);
					}

					@Override
					public boolean onFailure(BaseData baseData, int code, String message) {
						return saveFailure(baseData, code, message);
					}
				});
	}

	private boolean saveFailure(BaseData baseData, int code, final String message) {
		// code -3 offers to open the brand authorization upload screen
		if (baseData.code == -3) {
			// The dialog shows the server message, using the context the view supplies.
			ConfirmDialog confirmDialog = new ConfirmDialog(((ItemListView) view).getViewContext(), message);
			confirmDialog.show();
			// The listener reads confirmDialog, which Java allows because the local is never
			// reassigned.
			confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
				@Override
				public void onRightButtonClick() {
					// The same message is passed to the brand authorization screen, and then the
					// dialog closes.
					UplaodBrandAuthorizedActivity.start(((ItemListView) view).getViewContext(), message);
					confirmDialog.dismiss();
				}

				@Override
				public void onLeftButtonClick() {
					confirmDialog.dismiss();
				}
			});
		} else {
			// Any other code shows the message as a toast; both branches return true.
			ToastHelper.INSTANCE.show(((ItemListView) view).getViewContext(), message, 1, false);
		}
		return true;
	}

	private void handleCategories(BaseData data) {
		CategorySorter sorter = CategorySorter.instance;
		// Hidden categories are removed before sorting, so sortCategoriesDescending only sees the
		// entries that will be shown.
		List categories = sorter.removeHidden(((ShopCategrayListBean) data.data).category);
		List sorted = sorter.sortCategoriesDescending(categories);
		((ItemListView) view).showItems(sorted);
	}

	private void handleSuccess(BaseData data) {
		((ItemListView) view).onRefreshComplete();
	}

	@Override
	public void onStart() {

	}
}
