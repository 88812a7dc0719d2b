/*
 * Lists print orders, updates one order's status and saves print orders, reporting each success to
 * a view cast to PrintOrderView. None of the methods shows a loading indicator. The order objects
 * given by callers are handed back to the view unchanged once the server accepts the request.
 */
package app.presenter;

import com.corelibs.base.BasePresenter;
import com.taldefen.batteryhappy.base.BaseData;
import com.taldefen.batteryhappy.base.ProductListData;
import com.taldefen.batteryhappy.bean.PrintOrderListBean;
import app.contract.PrintOrderView;
import subscriber.ApiSubscriber;
import rx.ResponseTransformer;
import app.util.TypeArrayEncoder;
import api.ApiService;

import java.util.List;

public class PrintOrderPresenter extends BasePresenter {
    /**
     * Only the list field of the response data reaches the view.
     */
    public void loadPrintOrders() {
        getApi(ApiService.class)
                .getPrintOrders()
                .compose(bindToLifeCycle())
                .compose(new ResponseTransformer<>())
                .safeSubscribe(new ApiSubscriber<BaseData<ProductListData<PrintOrderListBean>>>(view) {
                    @Override
                    public void onSuccess(BaseData<ProductListData<PrintOrderListBean>> data) {
                        ((PrintOrderView)view).showPrintOrders(data.data.list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Only the order's id is sent. position never reaches the server and is returned to
     * onPrintOrderChanged together with the same order object.
     */
    public void updateOrderStatus(int position,PrintOrderListBean order){
        getApi(ApiService.class)
                .updatePrintOrderStatus(order.getId())
                .compose(bindToLifeCycle())
                .compose(new ResponseTransformer<>())
                .safeSubscribe(new ApiSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData data) {
                        ((PrintOrderView)view).onPrintOrderChanged(position,order);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * The list is encoded by TypeArrayEncoder before it is sent. order is not sent; it is only
     * passed to onPrintOrder on success.
     */
    public void savePrintOrder(List bean,PrintOrderListBean order) {
        getApi(ApiService.class)
                .savePrintOrders(TypeArrayEncoder.encode(bean))
                .compose(bindToLifeCycle())
                .compose(new ResponseTransformer<>())
                .safeSubscribe(new ApiSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData data) {
                        ((PrintOrderView)view).onPrintOrder(order);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onStart() {

    }
}
