/*
 * Result screen for a discount application, chosen by an int TYPE extra: 2 shows the success text
 * and icon, 3 shows the failure ones, and any other value (including the default 0) leaves the
 * layout's own content. There is no presenter, and the button just closes the screen.
 */
package com.taldefen.batteryhappy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.corelibs.base.BaseActivity;
import com.corelibs.base.BasePresenter;
import com.taldefen.batteryhappy.R;

public class ApplyDiscountResultActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.tv_button)
    public TextView tv_button;
    @BindView(R.id.iv_image)
    public ImageView iv_image;

    public static Intent createIntent(Context context, int type) {
        Intent intent = new Intent();
        intent.putExtra("TYPE", type);
        intent.setClass(context, ApplyDiscountResultActivity.class);
        return intent;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_discount_result;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The window is stretched to full width and wrapped in height, so it shows as a dialog.
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);

        int type = getIntent().getIntExtra("TYPE", 0);
        if (type == 2) {
            tv_content.setText(getResString(R.string.apply_result_yes));
            iv_image.setBackgroundResource(R.drawable.new_ic_success);
        } else if (type == 3) {
            tv_content.setText(getResString(R.string.apply_result_no));
            iv_image.setBackgroundResource(R.drawable.new_ic_failure);
        }

        tv_button.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
       finish();
    }
}
