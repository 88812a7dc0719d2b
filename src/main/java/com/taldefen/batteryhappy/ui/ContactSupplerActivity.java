/*
 * Form for sending a message to a receiver whose id arrives in the intent extra "reviceId". init
 * starts loading countries through the presenter and prefills the title, phone code and phone from
 * the saved user. Tapping the area text opens a wheel picker over the loaded countries, and the
 * choice updates countryId and phoneArea. Submit validates, then sends the phone code joined to
 * the number. onComplete shows a success dialog.
 */
package com.taldefen.batteryhappy.ui;

import app.contract.ListStatusView;
import app.presenter.LoadListPresenter;
import app.dialog.SubmitSuccessDialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.UserHelper;
import com.corelibs.utils.UserInfo;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.CountryBean;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class ContactSupplerActivity extends BaseActivity<ListStatusView, LoadListPresenter> implements ListStatusView {


    @BindView(R.id.tv_titles)
    public TextView tvTitle;
    @BindView(R.id.tv_area)
    public TextView tv_area;
    @BindView(R.id.et_phone)
    public AppCompatEditText etPhone;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.bt_submit)
    public AppCompatButton btSubmit;
    public OptionsPickerView pickerView;
    /**
     * Filled by showRecords. The picker reads by position from this list, so it holds whatever the
     * last load returned.
     */
    public List<CountryBean> countries = new ArrayList<>();
    /**
     * -1 means no country is chosen, and submit refuses while it stays -1. init sets it from the
     * user, and the picker sets it from the chosen country.
     */
    public int countryId = -1;
    /** The chosen country's phone code, sent in front of the phone number. */
    public String phoneArea;
    public UserInfo user;
    public String receiveId;

    @Override
    public void showRecords(List records) {
        countries.clear();
        countries.addAll(records);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_suppler;
    }

    @Override
    public LoadListPresenter createPresenter() {
        return new LoadListPresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        receiveId = getIntent().getStringExtra("reviceId");
        presenter.loadList();
        user = UserHelper.getrUser();
        // The title joins name and city with a comma, then adds the country after a space, e.g.
        // "Shop,City Country".
        tvTitle.setText(user.getShop().getShopName() + "," + user.getShop().getCity() + " " + user.getShop().getCountryName());
        phoneArea = user.getShop().getPhoneArea();
        // Shows the code after a plus and a space, e.g. "+ 44" for a phoneArea of 44.
        tv_area.setText("+ " + phoneArea);
        etPhone.setText(user.getPhone());
        if (user != null) {
            countryId = user.getCountryId();
        }
    }

    /**
     * 能上下滚动的菜单选项
     */
    public final void showCountryPicker() {
        // The picker is rebuilt on every tap, so it shows the current country list.
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                countryId = countries.get(options1).getId();
                // options1 is the index into countries. The other two levels are unused, because
                // only one list is set.
                phoneArea = countries.get(options1).getPhoneArea();
                tv_area.setText("+ " + countries.get(options1).getPhoneArea());
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvConfirm = v.findViewById(R.id.tv_confirm);
                // The custom layout replaces the picker's own buttons, so confirm must call
                // returnData to fire onOptionsSelect before dismissing. Cancel only dismisses and
                // keeps the previous choice.
                tvConfirm.setOnClickListener(v1 -> onConfirm(v1));
                ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                ivCancel.setOnClickListener(v12 -> onCancel(v12));
            }

            private void onCancel(View v1) {
                pickerView.dismiss();
            }

            private void onConfirm(View v1) {
                pickerView.returnData();
                pickerView.dismiss();
            }
        }).isDialog(true).setLineSpacingMultiplier(2.0f).setContentTextSize(18).build();
        pickerView.setPicker(countries);//条件选择器
        pickerView.show();
    }

    @OnClick({R.id.tv_area, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_area://国家
                showCountryPicker();
                break;
            case R.id.bt_submit://提交
                // Checks run in order (country, phone, content) and stop at the first failure, so
                // each tap shows at most one toast.
                if (countryId == -1) {
                    ToastMgr.show(getResString(R.string.select_country_code));
                } else if (TextUtils.isEmpty(getText(etPhone))) {
                    ToastMgr.show(getResString(R.string.input_number));
                } else if (TextUtils.isEmpty(getText(etContent))) {
                    ToastMgr.show(getResString(R.string.input_content));
                } else {
                    // The phone code is prefixed with no separator, e.g. phoneArea "44" and number
                    // "7700" give "447700".
                    presenter.submitForm(receiveId, phoneArea + getText(etPhone), getText(etContent));
                }
                break;
        }
    }

    @Override
    public void onComplete() {
        new SubmitSuccessDialog(this).show();
    }
}
