/*
 * Review screen for a stock addition: a header with the shop currency, a product list fed from the
 * view model, and a footer confirm button that submits the stock. A success event from the view
 * model opens an alert whose button goes to the stock home screen. Both the title-bar back arrow
 * and the hardware back key call cacheStock instead of closing the screen directly.
 */
package com.calvetec.app.ui.my.erp;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.AddStockDetailFootBinding;
import app.databinding.StockAddDetailHeadBinding;

import app.dialog3.AlertDialogHelper;

import kotlin.Unit;

import com.calvetec.lib.network.bean.ProductBean;
import com.corelibs.utils.DisplayUtil;
import com.corelibs.utils.UserHelper;
import com.corelibs.utils.UserInfo;
import com.corelibs.views.navigation.AndroidBug5497Workaround;
import com.taldefen.batteryhappy.R;

import dalvito.base.mvvm.page.list.BaseListPageMvvmActivity;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StockAddDetailActivity extends BaseListPageMvvmActivity<StockAddDetailViewModel, StockAddDetailAdapter> {

    /**
     * Defaults to false and nothing in this class sets it, so isRefreshEnabled reports false
     * unless other code changes it.
     */
    public boolean refreshEnabled;
    public static final Companion Companion = new Companion(null);

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // Each list the view model emits replaces the adapter's whole list.
        getViewModel().getLiveData().observe(this,
                new DetailObserver<List<ProductBean>>(new Function1<List<ProductBean>, Unit>() {
                    @Override
                    public Unit invoke(List<ProductBean> responseBody) {
                        ((StockAddDetailAdapter) getAdapter()).setList(responseBody);
                        return Unit.INSTANCE;
                    }
                }));

        // A success event opens an alert; its button runs HomeNavigateCallback, which starts the
        // stock home screen.
        getViewModel().getEventLiveData().observe(this,
                new DetailObserver<Void>(new Function1<Void, Unit>() {
                    @Override
                    public Unit invoke(Void aVoid) {
                        AlertDialogHelper.Factory.createDefault(AlertDialogHelper.Companion, StockAddDetailActivity.this, "Add new stocks Success !", R.drawable.shape_button_3,
                                new HomeNavigateCallback(StockAddDetailActivity.this), null, 16, null).show();
                        return Unit.INSTANCE;
                    }
                }));
    }

    @Override
    public StockAddDetailViewModel createViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(StockAddDetailViewModel.class);
    }

    /**
     * Left empty because the header and footer bindings are inflated by hand in createTopView and
     * createBottomView.
     */
    @Override
    public void setBindingViewModel(StockAddDetailViewModel viewModel) {
    }

    @Override
    public View createBottomView() {
        AddStockDetailFootBinding bottomBinding = AddStockDetailFootBinding.inflate(LayoutInflater.from(this), null, false);
        bottomBinding.tvConfirm.setOnClickListener(this::onSubmitClick);
        // On one device brand the confirm button gets a 30 dp bottom margin. The margin is applied
        // only when its layout params are FrameLayout ones; other layouts keep their margin.
        if ("TECNO".equals(Build.BRAND)) {
            ViewGroup.LayoutParams params2 = bottomBinding.tvConfirm.getLayoutParams();
            if (params2 instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) params2).bottomMargin = DisplayUtil.dip2px(this, 30.0F);
                bottomBinding.tvConfirm.setLayoutParams(params2);
            }
        }
        FrameLayout root2 = bottomBinding.getRoot();
        return root2;
    }

    private void onSubmitClick(View it) {
        getViewModel().submitStock();
    }


    @Override
    public boolean isRefreshEnabled() {
        return this.refreshEnabled;
    }

    @Override
    public View createTopView() {
        StockAddDetailHeadBinding headBinding = StockAddDetailHeadBinding.inflate(LayoutInflater.from(this), null, false);
        TextView tvUnit = headBinding.tvUnit;
        // currency stays null if there is no user, no shop or no currency, and the label then
        // reads (); a shop currency of USD gives (USD).
        String currency = null;
        UserInfo info = UserHelper.getrUser();
        if (info != null) {
            UserInfo.ShopBean shop = info.getShop();
            if (shop != null) {
                currency = shop.getCurrency();
            }
        }
        tvUnit.setText("(" + (currency == null ? "" : currency) + ")");
        // The title-bar back arrow caches the stock just like the hardware back key in onKeyDown,
        // without finishing the activity here.
        headBinding.titleBarView.setOnBackClick(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                invokeCallback();
                return Unit.INSTANCE;
            }

            protected final void invokeCallback() {
                getViewModel().cacheStock();
            }
        });
        LinearLayoutCompat root = headBinding.getRoot();
        return root;
    }

    @Override
    public StockAddDetailAdapter createAdapter() {
        // Tapping a row asks the view model to load that product's detail.
        return new StockAddDetailAdapter(new StockAddDetailAdapter.ItemClickListener() {
            @Override
            public void onItemClick(ProductBean item, int position) {
                getViewModel().loadProductDetail(item);
            }
        });
    }

    @Override
    public void initBinding() {
        super.initBinding();
        AndroidBug5497Workaround.b(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key. Returning true consumes it, so the default back handling,
        // which would finish the screen, is skipped in favour of cacheStock.
        if (keyCode == 4) {
            getViewModel().cacheStock();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * 启动这个Activity的最简单方法
         */
        public final void start(Context context) {
            Intent intent = new Intent(context, StockAddDetailActivity.class);
            context.startActivity(intent);
        }

    }
}
