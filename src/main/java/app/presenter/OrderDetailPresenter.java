/*
 * Fetches order detail, print info and cart submission results and hands them to a view cast to
 * CartView. Each method shows loading, sends one request through bindToLifeCycle and
 * ResponseTransformer, and passes the response data to one CartView method. loadSellCart also
 * combines the print info response with an order detail the caller already holds. From the two it
 * builds the cart, the store and the price computation shown to the view.
 */
package app.presenter;

import com.calvetec.lib.cache.CouponBean;
import com.calvetec.lib.network.bean.CartDataSubmit;
import com.calvetec.lib.network.bean.ClassProductBean;
import com.calvetec.lib.network.bean.OrderCompute;
import com.calvetec.lib.network.bean.OrderDetailBean;
import com.calvetec.lib.network.bean.ProductBean;
import com.corelibs.base.BasePresenter;
import com.taldefen.batteryhappy.base.BaseData;
import com.taldefen.batteryhappy.base.ProductListData;
import com.taldefen.batteryhappy.bean.PrintOrderListBean;
import com.taldefen.batteryhappy.bean.ScanSotreBean;
import com.taldefen.batteryhappy.bean.SellCartDetailBean;
import com.taldefen.batteryhappy.ui.OrderDetailViewModel;
import app.contract.CartView;
import subscriber.ApiSubscriber;
import rx.ResponseTransformer;
import api.ApiService;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailPresenter extends BasePresenter {


    /**
     * num and status are sent as given, along with a constant third argument of 1.
     */
    public void loadOrderDetail(String num,int status){
        ((CartView)view).showLoading();
        getApi(ApiService.class)
                .getOrderDetail(num,status,1)
                .compose(bindToLifeCycle())
                .compose(new ResponseTransformer<>())
                .safeSubscribe(new ApiSubscriber<BaseData<OrderDetailBean>>(view) {
                    @Override
                    public void onSuccess(BaseData<OrderDetailBean> orderDetailBeanBaseData) {
                        ((CartView)view).showOrderDetail(orderDetailBeanBaseData.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * loadSellCart sends the same getPrintInfo request, but builds a cart from the answer instead
     * of showing the print order.
     */
    public void loadPrintInfo(String orderId) {
        ((CartView)view).showLoading();
        getApi(ApiService.class)
                .getPrintInfo(orderId)
                .compose(bindToLifeCycle())
                .compose(new ResponseTransformer<>())
                .safeSubscribe(new ApiSubscriber<BaseData<ProductListData<PrintOrderListBean>>>(view) {
                    @Override
                    public void onSuccess(BaseData<ProductListData<PrintOrderListBean>> data) {
                        ((CartView)view).showPrintOrder(data.data.info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * type is passed unchanged to submitCart, and the submit result goes straight to
     * showSubmitResult.
     */
    public void loadCartSubmit(String type){
        ((CartView)view).showLoading();
        getApi(ApiService.class)
                .submitCart(type)
                .compose(bindToLifeCycle())
                .compose(new ResponseTransformer<>())
                .safeSubscribe(new ApiSubscriber<BaseData<CartDataSubmit>>(view) {
                    @Override
                    public void onSuccess(BaseData<CartDataSubmit> submitBaseData) {
                        ((CartView)view).showSubmitResult(submitBaseData.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * detail and its order_info must be non-null, because both are read in the success handler
     * without checks. They are read only after the print info request succeeds.
     */
    public void loadSellCart(OrderDetailViewModel viewModel,String orderId, OrderDetailBean detail) {
        ((CartView)view).showLoading();

        getApi(ApiService.class)
                .getPrintInfo(orderId)
                .compose(bindToLifeCycle())
                .compose(new ResponseTransformer<>())
                .safeSubscribe(new ApiSubscriber<BaseData<ProductListData<PrintOrderListBean>>>(view) {
                    @Override
                    public void onSuccess(BaseData<ProductListData<PrintOrderListBean>> data) {
                        SellCartDetailBean cart = SellCartDetailBean.convert(detail);
                        ScanSotreBean store = ScanSotreBean.convert(detail.order_info.send);
                        // Products come from the print info JSON, not from detail. The per-class
                        // lists are flattened into one list, skipping classes whose list is null;
                        // for example, classes with 3, 2 and null products give 5 products for
                        // OrderCompute.
                        List<ClassProductBean> classProductBeans =  viewModel.buildClassProducts(data.data.info.getJson());
                        List<ProductBean> products = new ArrayList<>();

                        for (ClassProductBean classProductBean : classProductBeans) {
                            List<ProductBean> datas = classProductBean.getData();
                            if(datas!=null){
                                products.addAll(datas);
                            }
                        }

                        OrderCompute compute = new OrderCompute(products, detail.order_info.order_number);
                        SellCartDetailBean.InfoBean info = cart.getInfo();
                        // The free coupon image and free goods are copied onto the cart info only
                        // when it exists. The computation below gets the free goods, and a coupon
                        // built from lyg_qr_token, in either case.
                        if (info != null) {
                            info.free_coupon_img = detail.free_coupon_img;
                            info.free_goods = detail.free_goods;
                        }

                        compute.setFreeGoods(detail.free_goods);
                        compute.setFreeGoodsCouponBean( CouponBean.Companion.create(detail.lyg_qr_token));

                        ((CartView)view).showCart(cart, store, compute);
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
