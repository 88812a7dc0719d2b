/*
 * Loads shop categories, a category total and paged product lists for a view cast to
 * ProductPaginationView. loadProducts builds a multipart form from its arguments and the page
 * number kept by ListPagePresenter. It then hands the response to a PagedApiSubscriber that passes
 * store and products to the view. Categories are sorted descending by CategorySorter before they
 * are shown.
 */
package app.presenter;

import android.text.TextUtils;

import com.corelibs.pagination.presenter.ListPagePresenter;
import com.taldefen.batteryhappy.base.BaseData;
import com.taldefen.batteryhappy.base.ProductListData;
import com.taldefen.batteryhappy.bean.MyGoodsListBean;
import com.taldefen.batteryhappy.bean.ShopCategrayListBean;
import app.contract.ProductPaginationView;
import app.helpers.CategorySorter;
import subscriber.ApiSubscriber;
import app.subscriber.PagedApiSubscriber;
import rx.ResponseTransformer;
import api.ApiService;

import java.util.List;

import okhttp3.MultipartBody;

public class ProductListPresenter extends ListPagePresenter {

    public void loadCategories() {
        ((ProductPaginationView)view).showLoading();

        getApi(ApiService.class)
        .getCategories(1)
        .compose(bindToLifeCycle())
        .compose(new ResponseTransformer<>())
        .safeSubscribe(new ApiSubscriber<BaseData<ShopCategrayListBean>>(view) {
            @Override
            public void onSuccess(BaseData<ShopCategrayListBean> orderBeanBaseData) {
                ((ProductPaginationView)view).showProducts(CategorySorter.instance.sortCategoriesDescending(orderBeanBaseData.data.category));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * num is sent and the response body is ignored; showTotal receives the caller's total after
     * success.
     */
    public void loadCategoryProducts(int total,Integer num){
        ((ProductPaginationView)view).showLoading();
        getApi(ApiService.class)
                .getCategoryProducts(num)
                .compose(bindToLifeCycle())
                .compose(new ResponseTransformer<>())
                .safeSubscribe(new ApiSubscriber<BaseData>(view){
                    @Override
                    public void onSuccess(BaseData basedata) {
                        ((ProductPaginationView)view).showTotal(total);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void loadProducts(boolean refresh,long category,int type,int more,String name,int attr) {
        // When doPagination returns false, nothing is built or sent.
        if (!doPagination(refresh)) return;

        if (refresh) {
            ((ProductPaginationView)view).showLoading();
        }

        // Every number is sent as decimal text, so page 3 becomes "3", and attr goes in the flag
        // field. is_need_sort and my_page_number are fixed at "1" and "10".
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("page",getPageNo()+"");
        builder.addFormDataPart("type",type+"");
        builder.addFormDataPart("more",more+"");
        builder.addFormDataPart("flag",attr+ "");
        builder.addFormDataPart("is_need_sort","1");
        builder.addFormDataPart("my_page_number","10");
        // A category of -1 sends no category field, and goods_name is then added only for a
        // non-empty name. Any other category is sent and the name is dropped; for example,
        // category 5 with name "pump" sends category "5" and no goods_name.
        if (category != -1) {
            builder.addFormDataPart("category", category + "");
        }else{
            if(!TextUtils.isEmpty(name))
                builder.addFormDataPart("goods_name", name + "");
        }
        MultipartBody body = builder.build();
        getApi(ApiService.class)
                .getProducts(body)
                .compose(bindToLifeCycle())
                .compose(new ResponseTransformer<>())
                .subscribe(new PagedApiSubscriber<BaseData<ProductListData<MyGoodsListBean>>, List>(view, this, refresh) {
                    // The view gets store and list with loadProducts' refresh flag, and the list
                    // is returned as this page's data. extractList returns it only for a refresh
                    // and null otherwise.
                    @Override
                    public List onData(BaseData<ProductListData<MyGoodsListBean>> data,boolean isRefresh) {
                        ((ProductPaginationView)view).showStoreProducts(data.data.store,data.data.list,refresh);
                        return data.data.list;
                    }

                    @Override
                    public List extractList(BaseData<ProductListData<MyGoodsListBean>> data,boolean isRefresh) {
                        if(isRefresh)
                            return data.data.list;
                        else
                            return null;
                    }

                    @Override
                    public void onEmpty(BaseData<ProductListData<MyGoodsListBean>> data) {

                    }
                });
    }

    @Override
    public void onStart() {

    }
}
