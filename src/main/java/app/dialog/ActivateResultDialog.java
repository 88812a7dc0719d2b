/*
 * Shows the result of a battery or power bank activation as a dialog. The result code in
 * batteryInfo picks either a failure layout or a success layout. The failure layout lists support
 * numbers to dial and, for one code, offers a way to login. The success layout shows warranty
 * details and collects a phone number and country. It sets the default country from the list, a
 * stored area, the logged-in user or the shop. It then submits the number and hands off to
 * WarrantyDialog, or to WarrantyTipsDialog when the user skips. The view setup, the country picker
 * and the submit call share countryId and shopId.
 */
package app.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.PhoneAdapter;
import api.ApiService;
import app.dialog2.IconDialog;
import app.http.ApiManager;
import app.media.ImageLoader;
import subscriber.ApiSubscriber;
import app.shop.AppDataManager;
import phone.PhoneActionHelper;
import button.DialogButton;

import com.calvetec.lib.network.bean.PhoneAreaBean;
import com.bumptech.glide.Glide;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.UserHelper;
import com.corelibs.utils.adapter.recycler.BaseRecyclerAdapter;
import com.tencent.qcloud.tuicore.R;
import com.taldefen.batteryhappy.base.BaseData;
import com.taldefen.batteryhappy.bean.ActivateBatteryBean;
import com.taldefen.batteryhappy.bean.CountryBean;
import com.taldefen.batteryhappy.ui.LoginActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

public class ActivateResultDialog extends Dialog {

    public FragmentActivity activity;
    public ActivateBatteryBean batteryInfo;
    /**
     * Raw list whose elements are cast to CountryBean wherever they are read. The picker's
     * first-column index is used directly as a position in it.
     */
    public List countries;
    /**
     * When 2, the submit call takes shopId from batteryInfo's shop, and the form is prefilled with
     * the shop's phone, country id and area code.
     */
    public int mode;
    public TextView countryCodeView;
    public TextView areaNameView;
    public com.bigkoo.pickerview.view.OptionsPickerView countryPicker;
    /**
     * Stays 0 unless mode is 2, and it is sent with the phone number either way.
     */
    public int shopId;
    public EditText codeInput;
    /**
     * -1 means no country has been chosen. It stays -1 when countries is null or empty and mode is
     * not 2, and is then sent as is.
     */
    public int countryId =-1;
    /**
     * Created only on the failure view when phone numbers exist. It repeats without end, so
     * dismiss has to cancel it.
     */
    public ObjectAnimator alphaAnimator;

    public ActivateResultDialog(FragmentActivity activity, ActivateBatteryBean batteryInfo, List countries, int mode) {
        super(activity, R.style.Dialog);
        this.activity = activity;
        this.batteryInfo = batteryInfo;
        this.countries = countries;
        this.mode = mode;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Code 1 is the only value that leads to the success layout. Every other code, including
        // the 5 and 9 handled there, goes to the failure layout.
        if (batteryInfo.getCode() == 1) {
            showSuccessView();
        } else {
            showFailedView();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Without this the infinite animation would keep running after the dialog is gone. The
        // field is null when the failure view had no phones or the success view was shown.
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
        }
    }


    public final void showFailedView() {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Window width is 80% of the screen, e.g. 1080 px gives 864 px; the cast drops any
        // fraction.
        lp.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8);
        dialogWindow.setAttributes(lp);

        setContentView(com.taldefen.batteryhappy.R.layout.activatebattery_faild_dialog);
        findViewById(com.taldefen.batteryhappy.R.id.iv_cancel).setOnClickListener(this::onCancelClick);
        TextView title = findViewById(com.taldefen.batteryhappy.R.id.tv_title);
        TextView content = findViewById(R.id.tv_content);
        TextView go_ok = findViewById(com.taldefen.batteryhappy.R.id.tv_i_now);


        LinearLayout ll_call_phpne = findViewById(com.taldefen.batteryhappy.R.id.ll_call_phpne);


        title.setText(batteryInfo.getTitle());
        content.setText(batteryInfo.getContent());

        int code = batteryInfo.getCode();

        String[] phones = batteryInfo.getPhone();
        // A null or empty phone array hides the call section and shows the static red warning
        // instead of the animated one.
        if (phones != null && phones.length > 0) {
            RecyclerView recyclerview = findViewById(com.taldefen.batteryhappy.R.id.recyclerview);
            recyclerview.setLayoutManager(new LinearLayoutManager(activity));
            BaseRecyclerAdapter adapter = new PhoneAdapter(activity, com.taldefen.batteryhappy.R.layout.item_callphone);
            recyclerview.setAdapter(adapter);
            adapter.replaceAll(Arrays.asList(phones));
            // Each tapped row passes its number to onPhoneClick.
            adapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener<String>) this::onPhoneClick);
            ll_call_phpne.setVisibility(View.VISIBLE);

            ImageView imageView = findViewById(com.taldefen.batteryhappy.R.id.ivWarning);
            Glide.with(activity).asGif().load(R.drawable.app_lib_ic_scan_code_warning).into(imageView);
            // animation 呼吸灯效果
            View viewAlpha = findViewById(com.taldefen.batteryhappy.R.id.tvWarning);
            // Alpha runs from 0 to 1 in 500 ms and REVERSE plays it back from 1 to 0, so one full
            // pulse takes 1000 ms.
            alphaAnimator = ObjectAnimator.ofFloat(viewAlpha, "alpha", 0f, 1f);//控制透明度         
            alphaAnimator.setDuration(500);//动画时长
            alphaAnimator.setRepeatCount(ValueAnimator.INFINITE); //设置动画重复次数，这里-1代表无限
            alphaAnimator.setRepeatMode(ValueAnimator.REVERSE);//动画循环模式
            alphaAnimator.start();//启动动画
            imageView.setVisibility(View.VISIBLE);
            viewAlpha.setVisibility(View.VISIBLE);
        } else {
            ll_call_phpne.setVisibility(View.GONE);
            findViewById(com.taldefen.batteryhappy.R.id.ivWarningRed).setVisibility(View.VISIBLE);
        }


        // Code 5 gets a grey title; every other failure code gets red.
        if (code == 5) {
            title.setTextColor(activity.getResources().getColor(R.color.color666666));
        } else {
            title.setTextColor(activity.getResources().getColor(com.taldefen.batteryhappy.R.color.colorFF1313));
        }



        // Only code 9 turns the button into a route to login; any other code just closes the
        // dialog.
        if (code == 9) {
            go_ok.setText("OK,Let me register/login");
            go_ok.setOnClickListener(this::goLogin);
        } else {
            go_ok.setText("OK");
            go_ok.setOnClickListener(this::onOkClick);
        }


    }


    /**
     * Starts LoginActivity from the host activity, then closes this dialog.
     */
    private void goLogin(View view) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        this.dismiss();
    }




    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Dialing is handed to PhoneActionHelper, and the dialog stays open.
     */
    private void onPhoneClick(View view, String phone, int position) {
        PhoneActionHelper.dial(activity, phone);
    }


    private void onOkClick(View view) {
        dismiss();
    }

    public final void showSuccessView() {
        // First: setContentView sets a floating window to wrap_content, which would undo the width below.
        setContentView(com.taldefen.batteryhappy.R.layout.activatebattery_success_dialog);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();


        // Full screen width. Multiplying by 1 keeps an int, so no cast is needed.
        lp.width = (activity.getResources().getDisplayMetrics().widthPixels * 1);
        dialogWindow.setAttributes(lp);

        // Back presses and outside taps cannot close this dialog. Only the cancel icon, an empty
        // submit or a successful submit close it.
        setCancelable(false);

        TextView title = findViewById(com.taldefen.batteryhappy.R.id.tv_title);


        // Types 1 and 2 pick different string templates filled with the brand. Any other type
        // keeps the layout's title.
        if (batteryInfo.getType() == 1) {
            title.setText(String.format(activity.getResources().getString(com.taldefen.batteryhappy.R.string.congratulation_your), batteryInfo.getBrand()));//tv_title
        } else if (batteryInfo.getType() == 2) {
            title.setText(String.format(activity.getResources().getString(com.taldefen.batteryhappy.R.string.congratulation_your_supply), batteryInfo.getBrand()));//tv_title
        }

        // Status 0 hides the content text and shows the in-total row instead.
        if (batteryInfo.getStatus() == 0) {
            LinearLayout ll_in_total = findViewById(com.taldefen.batteryhappy.R.id.ll_in_total);
            TextView tv_content = findViewById(R.id.tv_content);

            tv_content.setVisibility(View.GONE);
            ll_in_total.setVisibility(View.VISIBLE);

            TextView inTotalView = findViewById(com.taldefen.batteryhappy.R.id.tv_in_total);

            // A non-empty add_day replaces both the in-total text and the title set above. A null
            // or empty one leaves the row with its layout text.
            if (!TextUtils.isEmpty(batteryInfo.getAdd_day())) {
                inTotalView.setText("12 months Warranty");
                title.setText("Input Mobile Phone Number");
            }

        }

        ((TextView) findViewById(com.taldefen.batteryhappy.R.id.tv_model)).setText(batteryInfo.getModel());
        ((TextView) findViewById(com.taldefen.batteryhappy.R.id.tv_brand)).setText(batteryInfo.getBrand());
        ((TextView) findViewById(com.taldefen.batteryhappy.R.id.tv_battary_size)).setText(batteryInfo.getMah() + "mAh");
        ((TextView) findViewById(com.taldefen.batteryhappy.R.id.tv_date)).setText(batteryInfo.getTime());

        ((TextView) findViewById(com.taldefen.batteryhappy.R.id.tv_tips)).setText(batteryInfo.getInfo());




        ImageView iv_image = findViewById(com.taldefen.batteryhappy.R.id.iv_image);
        LinearLayout ll_gohome = findViewById(com.taldefen.batteryhappy.R.id.ll_gohome);
        // Loads the warranty card image into iv_image through the Kotlin default-argument entry of
        // ImageLoader.loadImage.
        ImageLoader.loadImage$default(iv_image, batteryInfo.getWarrantyCard(), null, 0, 6, null);


        countryCodeView = findViewById(com.taldefen.batteryhappy.R.id.tv_country_code);
        areaNameView = findViewById(com.taldefen.batteryhappy.R.id.tvAreaName);
        codeInput = findViewById(com.taldefen.batteryhappy.R.id.et_code);

        // Country defaults are applied in layers, each overriding the one before: the first list
        // entry, then the stored phone area, then the logged-in user's country. With a null or
        // empty list none of them apply, and both views keep their layout text.
        if (countries != null && countries.size() > 0) {
            countryCodeView.setText("+ " + ((CountryBean) countries.get(0)).getPhoneArea());
            areaNameView.setText(((CountryBean) countries.get(0)).getCountryName());
            countryId = ((CountryBean) countries.get(0)).getId();

            // A stored phone area overrides the first entry. Its id is used as is, even if no list
            // entry has that id.
            PhoneAreaBean bean = AppDataManager.Companion.getPhoneArea();
            if( bean != null){
                areaNameView.setText(bean.getCountryName());
                countryCodeView.setText("+" + bean.getPhoneArea());
                countryId = bean.getId();
            }
            loadCountryDefaults();

            //如果有登陆，有区号，填充登陆数据
            if (UserHelper.getrUser() != null) {
                // The loop does not stop at a match, so if several entries share the user's
                // country id the last one wins. The user's phone is filled in only when some entry
                // matches.
                for (int i = 0; i < countries.size(); i++) {
                    if (UserHelper.getCountryId() == ((CountryBean) countries.get(i)).getId()){
                        countryId = ((CountryBean) countries.get(i)).getId();
                        countryCodeView.setText("+ " + ((CountryBean) countries.get(i)).getPhoneArea());
                        areaNameView.setText(((CountryBean) countries.get(i)).getCountryName());
                        codeInput.setText(UserHelper.getrUser().getPhone());
                    }
                }
            }

        }

        // Each tap builds a new picker that writes into the same two views and countryId.
        findViewById(com.taldefen.batteryhappy.R.id.vgArea).setOnClickListener(v -> {
            showCountryPicker(countryCodeView, areaNameView);
        });

        // Closing without submitting still leads to the tips dialog.
        findViewById(com.taldefen.batteryhappy.R.id.iv_cancel).setOnClickListener(v -> {
            new WarrantyTipsDialog(activity, batteryInfo.getAdd_day()).show();
            this.dismiss();
        });

        findViewById(com.taldefen.batteryhappy.R.id.tv_i_now).setOnClickListener((view) -> {
            // An empty number skips submission. It shows the tips dialog and closes
            // this one.
            if (TextUtils.isEmpty(codeInput.getText().toString().trim())) {
                new WarrantyTipsDialog(activity, batteryInfo.getAdd_day()).show();
                this.dismiss();
                return;
            }
            // Only the shop flow sets a shop id. Other modes send the field's current value, which
            // is 0.
            if (mode == 2) {
                this.shopId = batteryInfo.getShop().getShopId();
            }
            // The loading view is shown and the button is disabled until the request ends, which
            // blocks double submits.
            View loadingView = findViewById(com.taldefen.batteryhappy.R.id.viewLoading);
            View confirmButton = findViewById(com.taldefen.batteryhappy.R.id.tv_i_now);
            loadingView.setVisibility(View.VISIBLE);
            confirmButton.setEnabled(false);

            // Type 2 submits to the power bank endpoint with a token read from preferences. Every
            // other type uses the battery endpoint with the serial token from batteryInfo.
            if(batteryInfo.getType() == 2){
                String token =  PreferencesHelper.getData("PowerBankToken");
                // Network work runs on the io scheduler and the callbacks run on the main thread,
                // so the callbacks can change views.
                ApiManager.getInstance().create(ApiService.class).submitPowerBankPhone(token, codeInput.getText().toString().trim(), countryId, shopId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<BaseData>() {
                    @Override
                    public boolean onFailure(BaseData data, int code, String message) {
                        loadingView.setVisibility(View.GONE);
                        confirmButton.setEnabled(true);
                        // Restores the form so the user can retry, then shows the server message
                        // in a notice dialog. The return value comes from ApiSubscriber.
                        showNotice(message);
                        return super.onFailure(data, code, message);
                    }

                    @Override
                    public void onSuccess(BaseData data) {
                        loadingView.setVisibility(View.GONE);
                        confirmButton.setEnabled(true);
                        new WarrantyDialog(activity, batteryInfo.getAdd_day()).show();
                        // The outer reference is needed because inside the subscriber this refers
                        // to the subscriber itself.
                        ActivateResultDialog.this.dismiss();
                    }
                });
            }else {
                // Same flow as the power bank branch. On failure the form is restored and the
                // message shown; on success WarrantyDialog replaces this dialog.
                ApiManager.getInstance().create(ApiService.class).submitBatteryPhone(batteryInfo.getSerToken(), codeInput.getText().toString().trim(), countryId, shopId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<BaseData>() {
                    @Override
                    public boolean onFailure(BaseData data, int code, String message) {
                        loadingView.setVisibility(View.GONE);
                        confirmButton.setEnabled(true);
                        showNotice(message);
                        return super.onFailure(data, code, message);
                    }

                    @Override
                    public void onSuccess(BaseData data) {
                        loadingView.setVisibility(View.GONE);
                        confirmButton.setEnabled(true);
                        new WarrantyDialog(activity, batteryInfo.getAdd_day()).show();
                        ActivateResultDialog.this.dismiss();
                    }
                });
            }
        });

        // A value of 1 shows ll_gohome; any other value leaves its layout visibility.
        if(batteryInfo.getShowInputAndBtn() == 1){
            ll_gohome.setVisibility(View.VISIBLE);
        }

        // Runs last in setup. In the shop flow the shop's phone, country id and area code
        // therefore override every default above, and ll_gohome is hidden even if the flag above
        // showed it. The area name view is not changed here.
        if (mode == 2) {
            codeInput.setText(batteryInfo.getShop().getShopPhone());
            countryId = batteryInfo.getShop().getCountryId();
            countryCodeView.setText("+ " + batteryInfo.getShop().getPhoneArea());
            ll_gohome.setVisibility(View.GONE);
        }
    }

    //选择区号弹窗
    public final void showCountryPicker(TextView areaCodeView, TextView nameView) {
        // The selection callback maps the first-column index back into countries, then updates
        // countryId and both views.
        countryPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            countryId = ((CountryBean) countries.get(options1)).getId();
            areaCodeView.setText("+" + ((CountryBean) countries.get(options1)).getPhoneArea());
            nameView.setText(((CountryBean) countries.get(options1)).getCountryName());
        }).setLayoutRes(com.taldefen.batteryhappy.R.layout.pickerview_custom_options, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tv_confirm = (TextView) v.findViewById(com.taldefen.batteryhappy.R.id.tv_confirm);
                tv_confirm.setOnClickListener(this::confirmClick);
                ImageView iv_cancel = (ImageView) v.findViewById(com.taldefen.batteryhappy.R.id.iv_cancel);
                iv_cancel.setOnClickListener(this::cancelClick);
            }

            private void confirmClick(View view) {
                // returnData passes the current wheel position to the selection callback above;
                // dismiss then closes the picker.
                countryPicker.returnData();
                countryPicker.dismiss();
            }

            private void cancelClick(View view) {
                countryPicker.dismiss();
            }
        }).isDialog(true).setLineSpacingMultiplier(2).setContentTextSize(18).build();


        // Only one column is set, so options2 and options3 are not used.
        countryPicker.setPicker(countries);
        countryPicker.show();
    }

    /**
     * Shows str in an IconDialog titled Notice, whose single OK button only closes that dialog.
     */
    public final void showNotice(String str) {
        new IconDialog(activity, "Notice",
                str, 0, null,
                new DialogButton("OK", R.drawable.app_lib_button_long_1_background, (dialog) -> {
                    dialog.dismiss();
                    // Returning null satisfies the button callback's result type.
                    return null;
                })).show();
    }

    public final void loadCountryDefaults() {
    }

}
