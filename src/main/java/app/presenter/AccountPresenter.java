/*
 * Drives account screens by sending requests through ApiService and reporting back to a view cast
 * to PagedListView. Each public method shows loading on the view, passes its request through
 * bindToLifeCycle and ResponseTransformer, and handles the answer in an ApiSubscriber bound to the
 * same view. register saves the new account and logs into the chat session on success. checkEmail
 * requests a code and shows a ForgetPasswordDialog held in the dialog field. Failures in register
 * and checkEmail are shown as an alert with an OK button.
 */
package app.presenter;

import app.contract.PagedListView;
import app.dialog.ForgetPasswordDialog;
import app.im.ChatSession;
import app.dialog3.AlertDialogHelper;
import com.calvetec.lib.cache.AdvertisementCache;
import com.calvetec.lib.cache.AppDeviceUtil;
import com.calvetec.lib.cache.RegisterUserAccountBeanCache;
import com.calvetec.lib.cache.UserAccountBeanCache;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.UserHelper;
import com.corelibs.utils.UserInfo;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.base.BaseData;
import com.taldefen.batteryhappy.bean.ForgetBean;
import subscriber.ApiSubscriber;
import rx.ResponseTransformer;
import api.ApiService;
import app.base3.AppCallbacks;

import java.util.List;

public class AccountPresenter extends BasePresenter {

    /**
     * The response body is handed to showPage through an unchecked cast to a raw List, so the body
     * must be a List.
     */
    public void loadList() {
        ((PagedListView)view).showLoading();
        getApi(ApiService.class)
               .fetchList()
               .compose(bindToLifeCycle())
               .compose(new ResponseTransformer<>())
               .safeSubscribe(new ApiSubscriber<BaseData>(view){
                   @Override
                   public void onSuccess(BaseData basedata) {
                       ((PagedListView)view).showPage((List) basedata.data);
                   }

                   @Override
                   public void onError(Throwable e) {
                       super.onError(e);
                   }
               });
    }

    public void register(int countryId, String countryName,String areaCode, String phone, String password) {
        ((PagedListView)view).showLoading();
        // The push token stored under PUSH_TOKEN and the device's Android ID are sent with the
        // phone, password and country id. The country name and area code are not sent; they are
        // only kept locally on success.
        String data = PreferencesHelper.getData("PUSH_TOKEN");
        getApi(ApiService.class)
                .register(phone,password,countryId,data, AppDeviceUtil.INSTANCE.getAndroidId(AppCallbacks.context))
                .compose(bindToLifeCycle())
                .compose(new ResponseTransformer<>())
                .safeSubscribe(new ApiSubscriber<BaseData<UserInfo>>(view){
                    @Override
                    public boolean onFailure(BaseData<UserInfo> basedata, int errcode, String errmsg) {
                        // A server message containing the text 30001 is replaced by a fixed
                        // English message before it is shown; other messages are shown as
                        // received.
                        if(errmsg.contains("30001")){
                            errmsg =   "This number is not Exist, pls check the number again, or go Register this number.";
                        }
                        AlertDialogHelper.Companion.create(((PagedListView)view).getViewContext(),errmsg,
                                        R.drawable.app_button_bg,
                                        null,"OK").show();
                       return true;
                    }

                    @Override
                    public void onSuccess(BaseData<UserInfo> basedata) {
                        // Order matters here: phone and countryId are copied onto the returned
                        // user before saveUserData, so the saved record carries them. The pending
                        // registration cache is cleared, and the entered credentials, password
                        // included, are stored in UserAccountBeanCache.
                        new RegisterUserAccountBeanCache().clear();
                        basedata.data.phone= phone;
                        basedata.data.countryId = countryId;
                        UserAccountBeanCache userAccountBeanCache = new UserAccountBeanCache();
                        userAccountBeanCache.setValue(new UserAccountBeanCache.UserAccountBean(countryId,countryName,areaCode,phone,password));
                        UserHelper.saveUserData(basedata.data);
                        ((PagedListView)view).onPageEnd();
                        // Chat login uses the shop's IM id as a string plus the returned sig, so
                        // getShop() must be non-null in a successful response. The advertisement
                        // cache is cleared after login.
                        ChatSession.INSTANCE.login(String.valueOf(basedata.data.getShop().getImid()), basedata.data.getSig());
                        AdvertisementCache.INSTANCE.clear();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });


    }
    /**
     * Kept as a field so a request answered while the last dialog is still shown reuses it instead
     * of stacking several.
     */
    public ForgetPasswordDialog dialog;
    /**
     * Only countryId and phone are sent; areaCode and fullPhone go straight to the dialog on
     * success.
     */
    public void checkEmail(int countryId, String phone,String areaCode, String fullPhone){
        ((PagedListView)view).showLoading();
        getApi(ApiService.class)
                .requestCode(countryId,phone)
                .compose(bindToLifeCycle())
                .compose(new ResponseTransformer<>())
                .safeSubscribe(new ApiSubscriber<BaseData<ForgetBean>>(view){
                    @Override
                    public boolean onFailure(BaseData<ForgetBean> basedata, int errCode, String errMsg) {
                        if(errMsg.contains("30001")){
                            errMsg =   "This number is not Exist, pls check the number again, or go Regiter this nubmer.";
                        }
                        AlertDialogHelper.Companion.create(((PagedListView)view).getViewContext(),errMsg,
                                R.drawable.app_button_bg,
                                null,"OK").show();
                        return true;
                    }

                    @Override
                    public void onSuccess(BaseData<ForgetBean> basedata) {
                        // A new dialog is built unless the last one is still shown, so it carries
                        // this request's email, info and phone values.
                        if (dialog==null || !dialog.isShowing()){
                            dialog = new ForgetPasswordDialog(((PagedListView)view).getViewContext(),basedata.info,basedata.data.getEmail(),phone,areaCode,fullPhone,String.valueOf(countryId));
                        }
                        // When the earlier dialog is still showing, show() is called on it again,
                        // and it keeps the values it was built with rather than this response's.
                        dialog.show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

    @Override
    public void onStart(){

    }
}
