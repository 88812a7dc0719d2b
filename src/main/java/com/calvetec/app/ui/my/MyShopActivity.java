/*
 * Runs a shop-management screen with a title bar, a summary section hidden from normal staff, the
 * shop name and fee, an avatar and a three-column grid of menu entries. observeViewModel
 * subscribes to three view model streams. Shop info fills the text and the menu grid and passes
 * the shop image on to the image stream, which loads the avatar. Each count update rebinds the
 * menus so that entries 17 and 22 carry the latest count. Tapping a menu entry reports its id,
 * tapping the photo opens the picture screen with the current image data, and a restart asks the
 * view model to reload.
 */
package com.calvetec.app.ui.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.calvetec.app.ui.ChangePictureActivity;
import com.calvetec.lib.network.bean.ShopImageBean;
import com.calvetec.lib.network.bean.ShopInfoBean;
import com.calvetec.lib.network.bean.ShopMenuBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.corelibs.utils.UserHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.ui.ShopInformationActivity;

import dorvezo.app.lib.view.TitleBarView;

import dalvito.base.BaseActivity;
import dalvito.base.mvvm.page.BasePageMvvmActivity;

import app.databinding.MyShopBindingBase;
import app.helpers.RouteHelper;
import app.util.NumberFormatter;

import app.media.ImageLoader;
import xd.ApiConstants;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MyShopActivity extends BasePageMvvmActivity<MyShopBindingBase, MyShopViewModel> {
    /**
     * Callers open this screen through companion.launch(context), which starts it with an explicit
     * intent.
     */
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    public final int contentLayoutId = R.layout.new_activity_my_shop;
    /**
     * One adapter instance serves the whole screen; both the shop-info observer and bindMenus push
     * their lists into it.
     */
    public final MenuAdapter menuAdapter = new MenuAdapter();

    /**
     * Set as the content binding's handler in setBindingViewModel, next to the view model.
     */
    public final class ActionHandler {
        public final void openShopInformation() {
            ShopInformationActivity.start(MyShopActivity.getHostActivity(MyShopActivity.this));
        }

        public final void onPhotoClick() {
            // The image stream has no value until shop info has delivered a shop image; a tap
            // before that does nothing.
            ShopImageBean imageBean = MyShopActivity.getViewModel(MyShopActivity.this).getImageData().getValue();
            if (imageBean == null) {
                return;
            }
            ChangePictureActivity.starter.start(MyShopActivity.getHostActivity(MyShopActivity.this), imageBean.getShopFrontPhoto(), imageBean.getStorePhotos());
        }
    }

    @Override
    public void setBindingViewModel(MyShopViewModel myShopViewModel) {
        Intrinsics.checkNotNullParameter(myShopViewModel, "viewModel");
        getContentBinding().setViewModel(myShopViewModel);
        getContentBinding().setHandler(new ActionHandler());
    }

    @Override
    public MyShopViewModel createViewModel() {
        // NewInstanceFactory builds MyShopViewModel through its no-argument constructor, and the
        // provider returns the same instance for this activity while its view model store lives.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(MyShopViewModel.class);
    }

    @Override
    public int getContentLayoutId() {
        return contentLayoutId;
    }

    @Override
    public View createTopView() {
        return new TitleBarView(this, null, 2, null).setTitle("Shop manage").setBarColor(getColor(android.R.color.white));
    }

    @Override
    public void initBinding() {
        super.initBinding();
        View summaryLayout = getContentBinding().summaryLayout;
        Intrinsics.checkNotNullExpressionValue(summaryLayout, "vgSettings");
        // `true ^ isNormalStaff()` negates the check: the section is VISIBLE for other users and
        // GONE for normal staff.
        summaryLayout.setVisibility(true ^ UserHelper.isNormalStaff() ? View.VISIBLE : View.GONE);
        RecyclerView recyclerMenu = getContentBinding().recyclerMenu;
        recyclerMenu.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerMenu.setAdapter(this.menuAdapter);
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // All three observers are bound to this activity's lifecycle, so they receive values only
        // while it is active.
        getViewModel().getLiveData().observe(this, new FunctionObserver(new Function1() {
            @Override
            public Object invoke(Object o) {
                onShopInfo((ShopInfoBean) o);
                return Unit.INSTANCE;
            }

            public final void onShopInfo(ShopInfoBean shopInfoBean) {
                if (shopInfoBean == null) {
                    return;
                }
                // bindMenus reads the stream's current value rather than this argument, applies
                // the count to entries 17 and 22, and sets the adapter list.
                MyShopActivity.refreshMenus(MyShopActivity.this);
                MyShopActivity.getBinding(MyShopActivity.this).shopNameView.setText(shopInfoBean.getShopName());
                MyShopActivity.getBinding(MyShopActivity.this).priceView.setText(shopInfoBean.getTelephoneFee());
                MyShopActivity.getBinding(MyShopActivity.this).priceUnitView.setText(shopInfoBean.getCurrencyUnit());
                Collection menus = shopInfoBean.getMenus();
                // The second setList runs only for a non-empty menu list.
                if (!(menus == null || menus.isEmpty())) {
                    MyShopActivity.getMenuAdapter(MyShopActivity.this).setList(shopInfoBean.getMenus());
                }
                ShopImageBean shopImage = shopInfoBean.getShopImage();
                if (shopImage == null) {
                    return;
                }
                // Publishing the image feeds the avatar observer below and gives onPhotoClick its
                // data.
                MyShopActivity.getViewModel(MyShopActivity.this).publishImage(shopImage);
            }
        }));
        getViewModel().getImageData().observe(this, new FunctionObserver(new Function1() {
            @Override
            public Object invoke(Object o) {
                onShopImage((ShopImageBean) o);
                return Unit.INSTANCE;
            }

            public final void onShopImage(ShopImageBean shopImageBean) {
                if (shopImageBean == null) {
                    return;
                }
                QMUIRadiusImageView qMUIRadiusImageView = MyShopActivity.getBinding(MyShopActivity.this).avatarImage;
                Intrinsics.checkNotNullExpressionValue(qMUIRadiusImageView, "ivAvatar");
                // Loads the shop front photo into the avatar and passes the default-shop drawable
                // along with it.
                ImageLoader.loadImage$default(qMUIRadiusImageView, shopImageBean.getShopFrontPhoto(), null, R.drawable.new_ic_default_shop, 2, null);
            }
        }));
        getViewModel().getCountData().observe(this, new FunctionObserver(new Function1() {
            @Override
            public Object invoke(Object o) {
                onMenuCount((Integer) o);
                return Unit.INSTANCE;
            }

            // The count value itself is ignored; any emission just triggers a rebind, which reads
            // the count from the stream.
            public final void onMenuCount(Integer num) {
                MyShopActivity.refreshMenus(MyShopActivity.this);
            }
        }));
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        // The lambda forwards to a static method so that the activity, adapter, view and position
        // are passed in explicitly.
        this.menuAdapter.setOnItemClickListener((adapter, view, position) -> MyShopActivity.onMenuItemClick(MyShopActivity.this, adapter, view, position));
    }

    public static final void onMenuItemClick(MyShopActivity myShopActivity, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(myShopActivity, "myShopActivity");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        Object item = baseQuickAdapter.getItem(i);
        // A position whose item is not a ShopMenuBean is ignored instead of raising a cast error.
        ShopMenuBean shopMenuBean = item instanceof ShopMenuBean ? (ShopMenuBean) item : null;
        if (shopMenuBean == null) {
            return;
        }
        // The menu id is the only item data that the report uses.
        RouteHelper.instance.reportEvent(myShopActivity.getActivity(), shopMenuBean.getId());
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart runs when the stopped activity comes back, for example on return from a screen
        // opened here, so the shop data is reloaded then.
        getViewModel().refreshData();
    }

    /**
     * Changes the beans in place before handing the list to the adapter. For example, with a count
     * of 5, entries 17 and 22 get 5 and show a badge. With no count value, they get 0 and their
     * badge is hidden. Entries with other ids keep whatever count they already had. Nothing
     * happens without shop info or with a null menu list.
     */
    public final void bindMenus() {
        ShopInfoBean shopInfoBean = getViewModel().getLiveData().getValue();
        if (shopInfoBean == null) {
            return;
        }
        List<ShopMenuBean> menus = shopInfoBean.getMenus();
        if (menus != null) {
            for (ShopMenuBean shopMenuBean : menus) {
                long id = shopMenuBean.getId();
                // menu entries 17 and 22 show the count badge
                if (id == 17 || id == 22) {
                    Integer num = getViewModel().getCountData().getValue();
                    shopMenuBean.setCount(num == null ? 0 : num.intValue());
                }
            }
            this.menuAdapter.setList(menus);
        }
    }

    /**
     * These static accessors give the anonymous observers, the handler and the click lambda access
     * to the activity's view model, binding, host activity and adapter.
     */
    public static final MyShopViewModel getViewModel(MyShopActivity activity) {
        return activity.getViewModel();
    }

    public static final void refreshMenus(MyShopActivity activity) {
        activity.bindMenus();
    }

    public static final MyShopBindingBase getBinding(MyShopActivity activity) {
        return activity.getContentBinding();
    }

    public static final BaseActivity getHostActivity(MyShopActivity activity) {
        return activity.getActivity();
    }

    public static final MenuAdapter getMenuAdapter(MyShopActivity activity) {
        return activity.menuAdapter;
    }

    public final class MenuAdapter extends BaseQuickAdapter {
        /**
         * Each row inflates item_my_shop, and the adapter starts with no data until setList is
         * called.
         */
        public MenuAdapter() {
            super(R.layout.item_my_shop, null);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object item) {
            // The cast assumes every item is a ShopMenuBean, which holds because only menu lists
            // from ShopInfoBean are set.
            bindItem(baseViewHolder, (ShopMenuBean) item);
        }

        public void bindItem(BaseViewHolder baseViewHolder, ShopMenuBean shopMenuBean) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            Intrinsics.checkNotNullParameter(shopMenuBean, "item");
            ImageView view = baseViewHolder.getView(R.id.iv);
            String url = shopMenuBean.getUrl();
            String str = ApiConstants.BASE_URL;
            Intrinsics.checkNotNullExpressionValue(str, "BASE_URL");
            // The menu icon URL is loaded with BASE_URL as the second argument and app_place_bg as
            // the drawable.
            ImageLoader.loadImage(view, url, str, R.drawable.app_place_bg);
            ((TextView) baseViewHolder.getView(R.id.tv)).setText(shopMenuBean.getName());
            TextView view2 = baseViewHolder.getView(R.id.tvCount);
            TextView textView = view2;
            // The count text is always set, even when the badge is hidden, so a reused row never
            // shows a stale number.
            textView.setText(NumberFormatter.instance.formatNumber(Integer.valueOf(shopMenuBean.getCount())));
            // The badge is visible only for a positive count and GONE otherwise.
            textView.setVisibility(shopMenuBean.getCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * This overload exists only to take the marker argument and just delegates to the
         * no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void launch(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, MyShopActivity.class));
        }
    }
}
