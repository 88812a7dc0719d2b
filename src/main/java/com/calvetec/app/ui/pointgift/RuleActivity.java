/*
 * Shows a rule page whose type comes from the launch intent. handleIntent passes that type to
 * RuleViewModel.setPage, and the observer fills the title and content views once the view model
 * emits a rule bean. The header is a TitleBarView supplied by getHeaderView.
 */
package com.calvetec.app.ui.pointgift;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.PointGiftRuleBinding;

import dorvezo.app.lib.view.TitleBarView;

import dalvito.base2.mvvm.page.BasePageMvvmActivity;

public final class RuleActivity extends BasePageMvvmActivity<PointGiftRuleBinding, RuleViewModel> {
    @Override
    public RuleViewModel createViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(RuleViewModel.class);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // A missing extra gives rule type 0, the same value the points home screen passes in.
        getViewModel().setPage(navigator.getRuleType(intent));
    }

    @Override
    public void observeData() {
        super.observeData();
        getViewModel().getLiveData().observe(this, ruleBean -> {
            // Null emissions leave the title and content views unchanged.
            if (ruleBean == null) return;
            getContentBinding().mTitleView.setText(ruleBean.getTitle());
            getContentBinding().mContentView.setText(ruleBean.getContent());
        });
    }

    @Override
    public TitleBarView getHeaderView() {
        return new TitleBarView(getSelf(), null, 2, null);
    }

    @Override
    public PointGiftRuleBinding createContentBinding() {
        return PointGiftRuleBinding.inflate(getLayoutInflater());
    }

    public static final class Navigator {
        public Navigator() {
        }

        public void start(Context context, int ruleType) {
            Intent intent = new Intent(context, RuleActivity.class);
            // The rule type travels as an int under KEY_PAGE_RULE_TYPE, which getRuleType reads
            // with a default of 0.
            intent.putExtra("KEY_PAGE_RULE_TYPE", ruleType);
            context.startActivity(intent);
        }

        public int getRuleType(Intent intent) {
            return intent.getIntExtra("KEY_PAGE_RULE_TYPE", 0);
        }
    }

    public static final Navigator navigator = new Navigator();
}
