/*
 * Reads and updates the shop's settings through ApiService and reports back to a ShopInfoView.
 * updateShopInfo builds a multipart form and sends it. On success it copies the tax number into
 * the locally saved user, optionally opens MainActivity, shows a toast and finishes the view. The
 * other methods upload a file, submit a typed request, load the shop and change one setting, and
 * updateSettingsAndReload chains into loadShopInfo after success. Every request composes
 * bindToLifeCycle, then ResponseTransformer, before subscribing an ApiSubscriber built on the
 * current view.
 */
package app.presenter;

import app.contract.ShopInfoView;
import helpers.ImageHelper;
import com.calvetec.app.MainActivity;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.UserHelper;
import com.corelibs.utils.UserInfo;
import com.taldefen.batteryhappy.MyApplication;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.base.BaseData;
import com.calvetec.lib.network.bean.UploadBean;

import api.ApiService;
import rx.ResponseTransformer;
import subscriber.ApiSubscriber;

import java.io.File;
import java.text.SimpleDateFormat;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ShopEditPresenter extends BasePresenter {
    /**
     * Formats the updateTime part; format receives a long millisecond count, which DateFormat
     * accepts as a Number, and the pattern yields 19 characters of date and 24-hour time.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public void onStart() {
        
    }

    /**
     * The int flags are sent as decimal strings; is_tin is always sent, but tin only when is_tin
     * equals 1, so is_tin 0 leaves the tin part out entirely.
     */
    public void updateShopInfo(String email, String phone, String address, int printNum, int is_tin, String tin, String front, String inside, int is_debt, boolean isAutoMain) {
        ((ShopInfoView) view).showLoading();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("email", email);
        builder.addFormDataPart("contact_phone", phone);
        builder.addFormDataPart("address", address);
        if (is_tin == 1) {
            builder.addFormDataPart("tin", tin);
        }
        builder.addFormDataPart("is_tin", "" + is_tin);
        // front and inside are passed through ImageHelper.INSTANCE.encode before being added as
        // text parts; their form is whatever that helper returns.
        builder.addFormDataPart("front", ImageHelper.INSTANCE.encode(front));
        builder.addFormDataPart("inside", ImageHelper.INSTANCE.encode(inside));
        builder.addFormDataPart("print_num", "" + printNum);
        builder.addFormDataPart("is_debt", "" + is_debt);
        // type is always the fixed string "2" for this request.
        builder.addFormDataPart("type", "2");
        builder.addFormDataPart("updateTime", dateFormat.format(System.currentTimeMillis()));
        MultipartBody body = builder.build();
        getApi(ApiService.class)
                .saveShopInfo(body)
                .compose(bindToLifeCycle())
                .compose(new ResponseTransformer())
                .safeSubscribe(new ApiSubscriber(view) {
                    @Override
                    public void onSuccess(Object object) {
                        onSaveSuccess((BaseData) object);
                    }

                    public void onSaveSuccess(final BaseData data) {

                        // Patches the cached UserInfo instead of reloading it: boss_shop and shop,
                        // when present, both receive the submitted tin, or an empty string when
                        // is_tin is not 1.
                        UserInfo info = UserHelper.getrUser();

                        UserInfo.ShopBean boss_shop = info.getBoss_shop();
                        UserInfo.ShopBean shop = info.getShop();
                        String value = "";
                        if (is_tin == 1) {
                            value = tin;
                        }
                        if(boss_shop!=null){
                            boss_shop.setTin(value);
                        }

                        if(shop!=null){
                            shop.setTin(value);
                        }

                        // Persists the user data after the tin change.
                        UserHelper.saveUserData(UserHelper.getrUser());

                        // isAutoMain opens MainActivity with the application context before the
                        // toast and finishView, so the current view closes in both branches on
                        // success.
                        if (isAutoMain) {
                            MainActivity.Companion.launcher(MyApplication.getAppContext(), null, null);
                        }
                        ToastMgr.show(((ShopInfoView) ShopEditPresenter.this.view).getViewContext().getResources().getString(R.string.modification_successful));
                        ((ShopInfoView) ShopEditPresenter.this.view).finishView();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // On failure the view is closed only when isAutoMain is false; with
                        // isAutoMain true it stays open after the error handling in super.
                        if (!isAutoMain) {
                            ((ShopInfoView) ShopEditPresenter.this.view).finishView();
                        }
                    }
                });
    }

    /**
     * type is not sent to the server; it is handed back to the view with the upload result and the
     * original file. The media type and the part name "file" are the same as in
     * UploadPresenter.uploadFile.
     */
    public void uploadFile(File file, int type) {
        ((ShopInfoView) view).showLoading();
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        getApi(ApiService.class)
                .uploadFile(part)
                .compose(bindToLifeCycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiSubscriber(view) {
                    @Override
                    public void onSuccess(Object object) {
                        onUploadSuccess((BaseData) object);
                    }

                    public void onUploadSuccess(final BaseData data) {
                        ((ShopInfoView) ShopEditPresenter.this.view).onShopUploadProgress((UploadBean) data.data, file, type);
                    }
                });
    }

    /**
     * Sends type and text without showing a loading state; success shows only a toast built from
     * the presenter's string resource.
     */
    public void submitRequest(String type, String text) {
        getApi(ApiService.class)
                .submitRequest(type, text)
                .compose(bindToLifeCycle())
                .compose(new ResponseTransformer())
                .safeSubscribe(new ApiSubscriber(view) {
                    @Override
                    public void onSuccess(Object object) {
                        onSubmitSuccess((BaseData) object);
                    }

                    public void onSubmitSuccess(final BaseData data) {
                        ToastMgr.show(ShopEditPresenter.this.getString(R.string.success));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    public void loadShopInfo() {
        getApi(ApiService.class)
                .loadShopInfo()
                .compose(bindToLifeCycle())
                .compose(new ResponseTransformer())
                .safeSubscribe(new ApiSubscriber(view) {
                    @Override
                    public void onSuccess(Object object) {
                        onLoadSuccess((BaseData) object);
                    }

                    // Expects data.data to be a UserInfo and passes on only its shop, not its
                    // boss_shop.
                    public void onLoadSuccess(final BaseData data) {
                        ((ShopInfoView) ShopEditPresenter.this.view).showShop(((UserInfo) data.data).getShop());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * A successful update is followed by a fresh loadShopInfo, so the view receives the updated
     * shop through showShop; the toast is shown right after that second request starts, not after
     * it finishes.
     */
    public void updateSettingsAndReload(String key, String value) {
        getApi(ApiService.class)
                .updateSettings(key, value)
                .compose(bindToLifeCycle())
                .compose(new ResponseTransformer())
                .safeSubscribe(new ApiSubscriber(view) {
                    public void onUpdateSuccess(final BaseData data) {
                        ShopEditPresenter.this.loadShopInfo();
                        ToastMgr.show(ShopEditPresenter.this.getString(R.string.success));
                    }

                    @Override
                    public void onSuccess(Object object) {
                        onUpdateSuccess((BaseData) object);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }
}
