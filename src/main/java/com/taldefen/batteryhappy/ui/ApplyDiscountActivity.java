/*
 * Dialog-styled screen that shows one special-quote request passed in as a
 * SpecialQuotesBean.InfoBean extra and lets the shop answer it. tv_button_1 sends status 2 and
 * tv_button_2 sends status 1 to CollectPresenter.updateCollect, along with the quote id and its
 * imid. Touches outside are ignored and the back key is consumed, so the screen closes only when
 * the presenter calls showEmpty. On destroy it asks ChatMessageManager to dispatch its next
 * message.
 */
package com.taldefen.batteryhappy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import app.contract.EmptyStateView;
import app.message.ChatMessageManager;
import app.presenter.CollectPresenter;

import com.corelibs.base.BaseActivity;
import com.corelibs.bean.SpecialQuotesBean;
import com.taldefen.batteryhappy.R;

public class ApplyDiscountActivity extends BaseActivity<EmptyStateView, CollectPresenter> implements View.OnClickListener, EmptyStateView {

    public EditText priceInput;
    public SpecialQuotesBean.InfoBean quoteInfo;

    public static Intent createIntent(Context context, SpecialQuotesBean.InfoBean infoBean) {
        Intent intent = new Intent();
        intent.putExtra("SPECIALQUOTESBEAN", infoBean);
        intent.setClass(context, ApplyDiscountActivity.class);
        return intent;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Together with the back-key override, this stops the user from dismissing the screen
        // without answering.
        setFinishOnTouchOutside(false);
        quoteInfo = (SpecialQuotesBean.InfoBean) getIntent().getSerializableExtra("SPECIALQUOTESBEAN");
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Full width and content height, so the window is laid out as a bottom-style dialog.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);

        TextView customerName = findViewById(R.id.tv_customer_name);
        TextView modelName = findViewById(R.id.tv_model_name);
        TextView customerOrder = findViewById(R.id.tv_customer_order);
        priceInput = findViewById(R.id.et_price);
        TextView kes = findViewById(R.id.tv_kes);
        TextView username = findViewById(R.id.tv_username);
        TextView buttonOne = findViewById(R.id.tv_button_1);
        TextView buttonTwo = findViewById(R.id.tv_button_2);


        buttonOne.setOnClickListener(this);
        buttonTwo.setOnClickListener(this);
        // The price is shown but not focusable, so it cannot be edited; onClick never reads it
        // back either.
        priceInput.setText(quoteInfo.getPrice() + "");
        priceInput.setFocusable(false);
        customerName.setText("Customer:" + quoteInfo.getCustomer());
        modelName.setText(quoteInfo.getGoods_name() + ",price:" + quoteInfo.getCost_price() + quoteInfo.getCurrency());
        customerOrder.setText("Customer order: " + quoteInfo.getNum());
        kes.setText(quoteInfo.getCurrency());
        username.setText("Apply by : " + quoteInfo.getApply_shop());

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_button_1) {
            presenter.updateCollect(quoteInfo.getId(), 2, quoteInfo.getImid());
        } else if (v.getId() == R.id.tv_button_2) {
            presenter.updateCollect(quoteInfo.getId(), 1, quoteInfo.getImid());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the next message is dispatched only once this screen is
        // being torn down.
        ChatMessageManager.instance.dispatchNextMessage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_discount;
    }

    @Override
    public CollectPresenter createPresenter() {
        return new CollectPresenter();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, and the activity stays open.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showEmpty() {
        // The presenter's empty-state callback is the only path that closes this screen.
        finish();
    }
}
