/*
 * Issues three requests through ApiService and forwards the results to the ScanStoreView: the
 * store for a scanned code, the store list for a bossShop value, and a submission of a list
 * serialized to JSON. Each call composes bindToLifeCycle, then ResponseTransformer, and subscribes
 * an ApiSubscriber built on the current view. That subscriber's onSuccess casts the payload and
 * calls the view. Errors go only to ApiSubscriber's own handling.
 */
package app.presenter;

import app.contract.ScanStoreView;
import com.calvetec.lib.network.BaseResponse;
import com.corelibs.base.BasePresenter;
import com.google.gson.Gson;
import com.taldefen.batteryhappy.base.BaseData;
import com.taldefen.batteryhappy.bean.ScanSotreBean;

import api.ApiService;
import rx.ResponseTransformer;
import subscriber.ApiSubscriber;

import java.util.List;

public class ScanStorePresenter extends BasePresenter {
    @Override
    public void onStart() {
        
    }

    /**
     * Casts the result to BaseData and its data field to ScanSotreBean, so the response must carry
     * that type or onSuccess throws ClassCastException.
     */
    public void loadScanStore(String code) {
        getApi(ApiService.class)
                .loadScanStore(code)
                .compose(bindToLifeCycle())
                .compose(new ResponseTransformer())
                .safeSubscribe(new ApiSubscriber(view) {
                    @Override
                    public void onSuccess(Object object) {
                        onScanStoreLoaded((BaseData) object);
                    }

                    public void onScanStoreLoaded(final BaseData data) {
                        ((ScanStoreView) ScanStorePresenter.this.view).showScanStore((ScanSotreBean) data.data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * Unlike loadScanStore, this reads the result as a BaseResponse and passes its getData() on as
     * a raw List.
     */
    public void loadStoreList(String bossShop) {
        getApi(ApiService.class)
                .loadStoreList(bossShop)
                .compose(bindToLifeCycle())
                .compose(new ResponseTransformer())
                .safeSubscribe(new ApiSubscriber(view) {
                    @Override
                    public void onSuccess(Object object) {
                        onStoreListLoaded((BaseResponse) object);
                    }

                    public void onStoreListLoaded(final BaseResponse data) {
                        ((ScanStoreView) ScanStorePresenter.this.view).showStores((List) data.getData());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * showLoading is called before the request is built; on success, the view's hideProgress is
     * called and no response data is passed back.
     */
    public void submitList(List data, String bossShop) {
        ((ScanStoreView) view).showLoading();
        Gson gson = new Gson();
        // Gson turns the whole list into one JSON string, which is sent as a single parameter
        // together with bossShop; for example, an empty list becomes "[]".
        String listString = gson.toJson(data);

        getApi(ApiService.class)
                .submitList(listString, bossShop)
                .compose(bindToLifeCycle())
                .compose(new ResponseTransformer())
                .safeSubscribe(new ApiSubscriber(view) {
                    @Override
                    public void onSuccess(Object object) {
                        onListSubmitted((BaseData) object);
                    }

                    public void onListSubmitted(final BaseData data) {
                        ((ScanStoreView) ScanStorePresenter.this.view).hideProgress();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // No view method is called here, so on failure only ApiSubscriber's own
                        // onError runs.
                        super.onError(throwable);
                    }
                });
    }
}
