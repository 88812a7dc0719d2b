/*
 * Shows the result of a distributor application, passed in as a serialized
 * ApplyDistributorSuccessBean. init reads the bean back from the intent, shows the shop title row
 * only for status 2, fills in the content text, and closes the screen when OK is tapped. Callers
 * should build the launching intent with createIntent so that the extra key matches the one init
 * reads. No presenter is used.
 */
package com.taldefen.batteryhappy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.corelibs.base.BaseActivity;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.UserHelper;
import com.corelibs.utils.UserInfo;
import com.taldefen.batteryhappy.R;

public class ApplyDistributorResultActivity extends BaseActivity {
    @BindView(R.id.ll_title)
    public LinearLayout ll_title;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    public ApplyDistributorSuccessBean successBean;
    @BindView(R.id.tv_ok)
    public TextView tv_ok;

    /**
     * Stores the bean under the key that init reads. The bean must not be null, since init reads
     * its status field directly.
     */
    public static Intent createIntent(Context context, ApplyDistributorSuccessBean successBean) {
        Intent intent = new Intent();
        intent.putExtra("ApplyDistributorSuccessBean", successBean);
        intent.setClass(context, ApplyDistributorResultActivity.class);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_distributor_result;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        successBean = (ApplyDistributorSuccessBean) getIntent().getSerializableExtra("ApplyDistributorSuccessBean");
        // Integer.valueOf(2).equals avoids unboxing, so a null status takes the else branch
        // instead of throwing. For example, status 2 shows the title row, while status 1 or null
        // hides it.
        if (Integer.valueOf(2).equals(successBean.status)) {
            ll_title.setVisibility(View.VISIBLE);
            UserInfo user = UserHelper.getrUser();
            // The title joins shop name, city and country with commas, e.g. "Shop,City,Country".
            tv_name.setText(user.getShop().getShopName() + "," + user.getShop().getCity() + "," + user.getShop().getCountryName());
        } else {
            ll_title.setVisibility(View.GONE);
        }
        tv_content.setText(successBean.content);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
