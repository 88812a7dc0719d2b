/*
 * Entry screen for furnishing a shop, with two actions. The brand-shop action asks
 * DistributorInfoPresenter for the distributor status, and the answer arrives in
 * onDistributorStatus, which opens the result screen. The done action opens the photo upload
 * screen. init has no setup of its own.
 */
package com.taldefen.batteryhappy.ui;

import app.contract.DistributorStatusView;
import app.presenter.DistributorInfoPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.corelibs.base.BaseActivity;
import com.taldefen.batteryhappy.R;

/**
 * 布置门店
 */
public class FurnishShopActivity extends BaseActivity<DistributorStatusView, DistributorInfoPresenter> implements DistributorStatusView {


    @Override
    public int getLayoutId() {
        return R.layout.activity_furnish_shop;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public DistributorInfoPresenter createPresenter() {
        return new DistributorInfoPresenter();
    }

    @OnClick({R.id.tv_brand_shop, R.id.tv_have_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_brand_shop:
                presenter.loadDistributorInfo();
                break;
            case R.id.tv_have_done://布置上传
                startActivity(new Intent(this, FurnishShopUploadActivity.class));
                break;
        }
    }

    @Override
    public void onDistributorStatus(ApplyDistributorSuccessBean successBean) {
        // Forcing status to 2 makes ApplyDistributorResultActivity show the shop title row,
        // whatever status the presenter returned.
        successBean.status = 2;
        startActivity(ApplyDistributorResultActivity.createIntent(this, successBean));
    }
}
