/*
 * Distributor application screen: it renders two HTML strings from the "one" and "two" intent
 * extras in two WebViews, and the OK button asks DistributorApplyPresenter.loadApplyResult. A
 * successful result arrives in onApplySuccess, which opens ApplyDistributorResultActivity with the
 * returned bean.
 */
package com.taldefen.batteryhappy.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import app.contract.DistributorApplyView;
import app.presenter.DistributorApplyPresenter;

import butterknife.BindView;

import com.corelibs.base.BaseActivity;
import com.taldefen.batteryhappy.R;

/**
 * 经销商申请
 */
public class ApplyDistributorActivity extends BaseActivity<DistributorApplyView, DistributorApplyPresenter> implements DistributorApplyView {

    /**
     * Despite the tv_ prefix, tv_one and tv_two are WebViews.
     */
    @BindView(R.id.tv_one)
    public WebView tv_one;
    @BindView(R.id.tv_two)
    public WebView tv_two;
    @BindView(R.id.tv_ok)
    public TextView tv_ok;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_distributor;
    }

    @Override
    public DistributorApplyPresenter createPresenter() {
        return new DistributorApplyPresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        String one = getIntent().getStringExtra("one");
        String two = getIntent().getStringExtra("two");
        // Both WebViews get the same settings: JavaScript and automatic window opening on,
        // multiple windows supported, database storage off, DOM storage on and caching disabled.
        tv_one.getSettings().setJavaScriptEnabled(true);
        tv_one.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        tv_one.getSettings().setSupportMultipleWindows(true);
        tv_one.getSettings().setDatabaseEnabled(false);
        tv_one.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//缓存
        tv_one.getSettings().setDomStorageEnabled(true);
        tv_one.requestFocus();

        tv_two.getSettings().setJavaScriptEnabled(true);
        tv_two.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        tv_two.getSettings().setSupportMultipleWindows(true);
        tv_two.getSettings().setDatabaseEnabled(false);
        tv_two.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//缓存
        tv_two.getSettings().setDomStorageEnabled(true);
        tv_two.requestFocus();

        // The HTML comes straight from the strings with a null base URL, so nothing is fetched by
        // URL here; a null extra leaves the view with null data.
        tv_one.loadDataWithBaseURL(null, one, "text/html", "utf-8", null);
        tv_two.loadDataWithBaseURL(null, two, "text/html", "utf-8", null);

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadApplyResult();
            }
        });
    }

    @Override
    public void onApplySuccess(ApplyDistributorSuccessBean applySuccessBean) {
        // Each success starts a new result screen; this activity stays in the back stack.
        startActivity(ApplyDistributorResultActivity.createIntent(this, applySuccessBean));
    }
}
