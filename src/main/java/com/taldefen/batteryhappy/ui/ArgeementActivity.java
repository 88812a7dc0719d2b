/*
 * Shows either the user agreement or the privacy agreement as HTML in a WebView. init reads the
 * title and a type flag from the intent, asks AgreementPresenter to load the agreements, and
 * configures the WebView. When the presenter answers through showAgreement, that method picks
 * which agreement text to render from the type flag. createIntent sets the two extras that init
 * expects.
 */
package com.taldefen.batteryhappy.ui;

import app.contract.AgreementView;
import app.presenter.AgreementPresenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.corelibs.base.BaseActivity;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.AgreementBean;
import com.taldefen.batteryhappy.widget.NavTitleBar;

public class ArgeementActivity extends BaseActivity<AgreementView, AgreementPresenter> implements AgreementView {


    @BindView(R.id.titlebar)
    public NavTitleBar titlebar;
    @BindView(R.id.tv_text)
    public WebView webView;
    @BindView(R.id.iv_check)
    public ImageView ivCheck;
    @BindView(R.id.tv_agreement)
    public TextView tvAgreement;

    /**
     * The type flag comes from the intent: "0" selects the user agreement and any other value the
     * privacy agreement. It must be non-null by the time showAgreement runs, because equals is
     * called on it.
     */
    public String agreementType;

    public static Intent createIntent(Context context, String title, String type) {
        Intent intent = new Intent();
        intent.putExtra("WEB_TITLE", title);
        intent.putExtra("WEB_TYPE", type);
        intent.setClass(context, ArgeementActivity.class);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_argeement;
    }

    @Override
    public AgreementPresenter createPresenter() {
        return new AgreementPresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("WEB_TITLE");
        agreementType = getIntent().getStringExtra("WEB_TYPE");
        titlebar.setTitle(title);
        presenter.loadAgreement();
        // Lets the loaded HTML run scripts, open windows and use DOM storage, while the web
        // database stays off.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setDatabaseEnabled(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.requestFocus();
    }

    @OnClick({R.id.iv_check})
    public void onViewClicked() {
    }

    @Override
    public void showAgreement(AgreementBean agreementBean) {
        if (agreementType.equals("0")) {
            // loadDataWithBaseURL with a null base URL renders the HTML string directly, and
            // relative links in it resolve against about:blank. The label below the WebView is set
            // to match the chosen agreement.
            webView.loadDataWithBaseURL(null, agreementBean.getUserAgreement().getValue().getContent(), "text/html", "utf-8", null);
            tvAgreement.setText(getResString(R.string.user_agreement));
        } else {
            webView.loadDataWithBaseURL(null, agreementBean.getPrivacyAgreement().getValue().getContent(), "text/html", "utf-8", null);
            tvAgreement.setText(getResString(R.string.privacy_agreement));
        }
    }
}
