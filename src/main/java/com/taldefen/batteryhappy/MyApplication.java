/*
 * Application entry point that sets up shared services in onCreate and offers static helpers for
 * handling server responses. onCreate stores the singleton and initializes the preference, toast,
 * SDK and data-binding helpers. It then builds the Retrofit factory with two interceptors,
 * installs the RxJava error handler and registers response callbacks. Next it requests the push
 * token and installs an OrderNavigator that maps order and chat actions to screens, and it
 * registers activity tracking last. attachBaseContext runs before onCreate, and the static getters
 * return null until onCreate has set instance.
 */
package com.taldefen.batteryhappy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;

import com.calvetec.app.SplashActivity;
import com.calvetec.app.operate.ui.OpUserInfoActivity;
import com.calvetec.app.ui.CommonGuideActivity;
import com.calvetec.app.ui.PreviewImageActivity;
import com.calvetec.app.ui.coupon.CouponHomeActivity;
import com.calvetec.app.ui.goods.GoodsDetailActivity;
import com.calvetec.app.ui.goods.GoodsPriceActivity;
import com.calvetec.app.ui.order.ChooseOrderActivity;
import com.calvetec.app.ui.order.OnlineOrderDetailActivity;
import com.calvetec.app.ui.shop.ShopHomeActivity;
import com.calvetec.app.ui.zerobuy2.check.TransferStationActivity;
import com.calvetec.lib.network.BaseResponse;
import com.calvetec.lib.network.bean.ReturnItem;
import com.corelibs.utils.LogUtils;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.ToastMgr;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CouponOrderCheckMessageBean;
import com.taldefen.batteryhappy.ui.OrderDetailActivity;

import dalvito.base.util.LogUtil;

import f7.HeaderInterceptor;

import h7.PushTokenManager;

import app.helpers.RouteHelper;

import ib.AppDataBinding;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import j8.ToastHelper;

import je.SdkInitializer;

import java.util.ArrayList;
import java.util.List;

import app.util.ActivityStack;

import na.ClientInfo;
import na.SdkClient;

import app.core.AppInitializer;

import xd.ApiConstants;

import xf.RetrofitFactory;

import google.signin.OrderNavigator;
import google.signin.OrderNavigatorProvider;

import app.base3.AppCallbacks;
import ze.ResponseHandler;

public class MyApplication extends AppCallbacks {
    /**
     * Set in onCreate; static callers such as showResponseError use it as the toast context, so
     * they rely on onCreate having run.
     */
    public static MyApplication instance;
    /**
     * SDK client obtained and configured in onCreate; null before that.
     */
    public SdkClient sdkClient;
    public static Application getInstance() {

        return instance;
    }
    public static Context getAppContext() {
        return instance;
    }

    /**
     * Only a BaseResponse can count as a success: null or any other type gives false, and
     * otherwise the result is the response's own isSuccess().
     */
    public static Boolean isResponseSuccess(Object data) {
        if (data == null) return false;

        if (data instanceof BaseResponse) {
            BaseResponse res = (BaseResponse) data;
            return res.isSuccess();
        }
        return false;
    }

    /**
     * Toasts the message of a BaseResponse with the application instance as context; null and
     * non-BaseResponse arguments are ignored and no toast is shown.
     */
    public static void showResponseError(Object data) {
        if (data == null) return;

        if (data instanceof BaseResponse) {
            BaseResponse res = (BaseResponse) data;
            ToastHelper.INSTANCE.show(instance, res.getGetMessage(), 1, false);
        }
    }

    /**
     * Failure action with a Kotlin Unit return so it can be passed as a function value; it only
     * shows the error and returns null.
     */
    public static Unit onResponseFailure(Object data) {
        showResponseError(data);
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init calls below, so they and any static getter they reach see a
        // non-null instance.
        instance = this;
        application = this;
        AppInitializer.INSTANCE.init(instance, null, null, null);

        // Runs before ApiConstants.baseUrl is read by sdkClient.setConfig and
        // RetrofitFactory.create below.
        ApiConstants.configure();

        PreferencesHelper.init(getApplicationContext());
        sdkClient = SdkClient.getInstance();
        sdkClient.init("9.1.8", "com.taldefen.batteryhappy");
        sdkClient.setConfig(ApiConstants.baseUrl);


        ToastMgr.init(getApplicationContext());
        SdkInitializer.init(this);

        AppDataBinding.init(this);

        RetrofitFactory factory = RetrofitFactory.Companion.create(this, ApiConstants.baseUrl)
                .setDebugMode(false)
                .setLogEnabled(false);

        // Interceptors are added in this order, client info first and header interceptor second,
        // and handed to the factory as one list.
        List interceptors = new ArrayList<>();
        interceptors.add(new ClientInfo("9.1.8", "com.taldefen.batteryhappy"));
        interceptors.add(new HeaderInterceptor());
        factory.setInterceptors(interceptors);

        setRxErrorHandler();

        // Registers a success test and a failure action with the shared response handler; for
        // example, a BaseResponse whose isSuccess() is false reaches onResponseFailure, which
        // toasts its message.
        ResponseHandler.INSTANCE
                .register((data) -> isResponseSuccess(data),
                        (data) -> onResponseFailure(data));


        // Firebase is initialized before FirebaseMessaging.getInstance() is called in the next
        // statement.
        FirebaseApp.initializeApp(this);


        // The token request is asynchronous, so onComplete runs after onCreate has returned; only
        // a successful result is stored through PushTokenManager.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        LogUtils.INSTANCE.d("推送完成回调：" + task.isSuccessful());
                        if (task.isSuccessful()) {
                            LogUtils.INSTANCE.push("token: " + task.getResult());

                            PushTokenManager.INSTANCE.saveToken(task.getResult());

                        } else {
                            // A cancelled task is unsuccessful yet has a null getException(); the
                            // NullPointerException that follows is caught and its own message is
                            // logged instead.
                            try {
                                LogUtils.INSTANCE.push("谷歌推送失败：" + task.getException().getMessage());
                            }catch (Exception e){
                                LogUtils.INSTANCE.push("谷歌推送失败：" + e.getMessage());
                            }
                        }
                    }
                });

        // Installs one global navigator so code that only sees OrderNavigatorProvider can open
        // this app's screens; each method forwards its arguments to the matching screen's starter.
        OrderNavigatorProvider.setNavigator(new OrderNavigator() {
            @Override
            public void openOrderDetail(Context context, String orderNo) {
                // Order detail and order preview open the same activity and differ only in the
                // third newIntent argument, 1 here and 2 in openOrderPreview.
                Intent intent = OrderDetailActivity.newIntent(context, orderNo, 1);
                context.startActivity(intent);
            }

            @Override
            public void openOrderPreview(Context context, String orderNo) {
                Intent intent = OrderDetailActivity.newIntent(context, orderNo, 2);
                context.startActivity(intent);
            }

            @Override
            public void openGuide(Context context, List arrayList) {
                // Copies the incoming List into an ArrayList, which is the type passed on to
                // startGuide.
                ArrayList images = new ArrayList<>(arrayList);
                CommonGuideActivity.navigator.startGuide(context, images);
            }

            @Override
            public void openGoodsPrice(Context context, String goodId, String title) {
                GoodsPriceActivity.Companion.start(context, goodId, title);
            }

            @Override
            public void openShop(Context context, int bossId) {
                // Integer ids become strings because the shop and goods starters take string ids;
                // for example, bossId 42 is passed as "42".
                ShopHomeActivity.Companion.start(context, String.valueOf(bossId), true, false);
            }


            @Override
            public void openCouponHome(Context context) {
                CouponHomeActivity.Companion.start(context, null, null);
            }

            @Override
            public void previewImages(Context context, List images, int selectPos) {
                PreviewImageActivity.navigator.startPreview(context, images, selectPos);
            }

            @Override
            public void openOnlineOrder(Context context, String orderNo, boolean isBuyer) {
                OnlineOrderDetailActivity.navigator.start(context, orderNo, isBuyer);
            }

            @Override
            public void openGoodsDetail(Context context, int goodId, String goodTitle) {
                GoodsDetailActivity.Companion.start(context, String.valueOf(goodId), null, 0);
            }

            @Override
            public void openChooseOrder(Context context, String activityWinId, String activityId) {
                ChooseOrderActivity.companion.start(context, activityWinId, activityId);
            }

            @Override
            public void openTransferStation(Context context, String orderId, String batteryId, String stationId) {
                TransferStationActivity.Companion.start(context, orderId, batteryId, stationId);
            }
            @Override
            public void openReturnItem(Context context, ReturnItem item) {
                // Return items and coupon-check messages are handed to RouteHelper routers rather
                // than starting one activity directly, so the target screen is chosen there.
                RouteHelper.ReturnRouter.instance.routeReturnItem(context, item);
            }

            @Override
            public void openUserInfo(Context context, String imid) {
                OpUserInfoActivity.Companion.start(context, imid);
            }

            @Override
            public void openCouponCheck(Context context, CouponOrderCheckMessageBean messageBean) {
                RouteHelper.CouponMessageRouter.instance.routeByOrderStatus(context, messageBean);
            }
        });

        // 注册Activity生命周期回调
        registerActivityCallbacks();
    }

    /**
     * 注册Activity生命周期回调
     */
    public final void registerActivityCallbacks() {
        // Tracks every activity in ActivityStack from creation to destruction; the other lifecycle
        // callbacks are left empty.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // logLazy takes a lambda, so the class-name string is built only when that lambda
                // is invoked.
                LogUtil.INSTANCE.logLazy("pageName", () -> "onCreate:" + activity.getClass().getName());
                // Pushed here and handed to ActivityStack.finish in onActivityDestroyed, so the
                // stack follows each activity's lifetime.
                ActivityStack.INSTANCE.push(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                ActivityStack.INSTANCE.finish(activity);
            }
        });
    }

    @Override
    public void attachBaseContext(Context base) {
        // Android calls this before onCreate, so the base context is wrapped by AppDataBinding
        // before AppDataBinding.init runs.
        super.attachBaseContext(AppDataBinding.wrapContext(base));
    }

    @Override
    public Class getSplashClass() {
        // Supplies SplashActivity as the splash class to the base application class.
        return SplashActivity.class;
    }

    @Override
    public boolean isDebugMode() {
        // Fixed at false, in line with the setDebugMode(false) and setLogEnabled(false) calls on
        // the Retrofit factory.
        return false;
    }

    /**
     * Replaces the process-wide RxJava error handler; once a handler is set, errors that cannot
     * reach a subscriber are logged here instead of going to the thread's uncaught-exception
     * handler.
     */
    public final void setRxErrorHandler() {
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                Throwable e = throwable;
                // An UndeliverableException only wraps the real error, so its cause is logged
                // instead of the wrapper.
                if (throwable instanceof UndeliverableException) {
                    e = throwable.getCause();
                }
                Log.e("RxJava Error", e.toString());
            }
        });
    }

}
