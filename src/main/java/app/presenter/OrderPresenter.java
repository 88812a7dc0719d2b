/*
 * Lists orders by status for a view cast to OrderView and cancels orders, reloading the list after
 * each successful cancel.
 */
package app.presenter;

import com.corelibs.base.BasePresenter;
import com.taldefen.batteryhappy.base.BaseData;
import com.taldefen.batteryhappy.bean.MyOrderBean;
import app.contract.OrderView;
import subscriber.ApiSubscriber;
import rx.ResponseTransformer;
import api.ApiService;

public class OrderPresenter extends BasePresenter {

    public void loadOrders(boolean refresh,int status,boolean show) {
        // show decides whether the loading indicator appears. refresh is not sent and is only
        // passed back to showOrder with the data. The status is sent as text, so 2 becomes "2".
        if(show)
            ((OrderView) view).showLoading();

        getApi(ApiService.class)
                .getOrders(status+"")
                .compose(bindToLifeCycle())
                .compose(new ResponseTransformer<>())
                .safeSubscribe(new ApiSubscriber<BaseData<MyOrderBean>>(view) {

                    @Override
                    public void onSuccess(BaseData<MyOrderBean> orderBeanBaseData) {
                        ((OrderView)view).showOrder(refresh,orderBeanBaseData.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void cancelOrder(String order_number,int status){
        ((OrderView)view).showLoading();
        getApi(ApiService.class)
                .cancelOrder(order_number)
                .compose(bindToLifeCycle())
                .compose(new ResponseTransformer<>())
                .safeSubscribe(new ApiSubscriber<BaseData>(view){
                    @Override
                    public void onSuccess(BaseData data) {

                        // After a successful cancel, the list for the same status is reloaded with
                        // the loading indicator shown and refresh set to false.
                        OrderPresenter.this.loadOrders(false,status,true);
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
