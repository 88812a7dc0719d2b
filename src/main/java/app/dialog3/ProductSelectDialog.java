/*
 * Lists product groups and lets the user either open a product's price screen or answer through
 * one of two listener callbacks. onCreate wires the set and ignore buttons, each of which calls
 * its listener method and then dismisses. It also fills a collapsed GroupAdapter with the data
 * list. Item taps and child taps go through the same check: normal staff get a no-permission alert
 * and the dialog stays open. Anyone else gets the price screen for the tapped position, and the
 * dialog closes.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.collections.CollectionsKt;

import app.databinding.CheckPriceDialogBinding;

import app.adapter2.GroupAdapter;

import com.calvetec.app.ui.goods.GoodsPriceActivity;
import com.calvetec.lib.network.bean.ProductBean;
import com.corelibs.utils.UserHelper;
import com.tencent.qcloud.tuicore.R;

import java.util.List;

public final class ProductSelectDialog extends Dialog {
    /**
     * The adapter in onCreate reads this list, and openProductPrice also reads it, looking up
     * tapped positions here.
     */
    public final List<ProductBean> data;
    public final ProductSelectListener listener;
    public CheckPriceDialogBinding binding;

    public interface ProductSelectListener {
        void onClickIgnore();

        void onClickSet();
    }

    public ProductSelectDialog(Context context, ProductSelectListener productSelectListener, List<ProductBean> list) {
        super(context, R.style.Dialog);
        this.listener = productSelectListener;
        this.data = list;
    }

    public static final void onIgnoreClick(ProductSelectDialog productSelectDialog, View view) {
        // The listener runs before dismiss, so the callback still sees the dialog showing.
        productSelectDialog.listener.onClickIgnore();
        productSelectDialog.dismiss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CheckPriceDialogBinding checkPriceDialogBindingInflate = CheckPriceDialogBinding.inflate(getLayoutInflater());
        this.binding = checkPriceDialogBindingInflate;
        setContentView(checkPriceDialogBindingInflate.getRoot());
        this.binding.btnSet.setOnClickListener(view -> onSetClick(this, view));
        this.binding.btnIgnore.setOnClickListener(view -> onIgnoreClick(this, view));
        GroupAdapter groupAdapter = new GroupAdapter((baseQuickAdapter, view, i) -> onGroupChildClick(this, baseQuickAdapter, view, i));
        groupAdapter.setExpanded(false);
        groupAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onGroupItemClick(this, baseQuickAdapter, view, i));
        this.binding.recyclerView.setAdapter(groupAdapter);
        groupAdapter.setList(this.data);
    }

    public static final void onSetClick(ProductSelectDialog productSelectDialog, View view) {
        productSelectDialog.listener.onClickSet();
        productSelectDialog.dismiss();
    }

    /**
     * Handles taps on child views inside a row; i is the row position, which openProductPrice
     * looks up in data.
     */
    public static final void onGroupChildClick(ProductSelectDialog productSelectDialog, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Normal staff may not view product prices. They get an alert with the no-permission
        // string, and the dialog stays open because dismiss is reached only in the else branch.
        if (UserHelper.isNormalStaff()) {
            AlertDialogHelper.Factory factory = AlertDialogHelper.Companion;
            Context context = view.getContext();
            String string = view.getContext().getString(com.taldefen.batteryhappy.R.string.no_permissions_look_product);
            AlertDialogHelper.Factory.createDefault(factory, context, string, 0, null, null, 28, null).show();
        } else {
            Context context2 = view.getContext();
            productSelectDialog.openProductPrice(context2, i);
            productSelectDialog.dismiss();
        }
    }

    /**
     * Same permission check and outcome as onGroupChildClick, but for taps on the row itself.
     */
    public static final void onGroupItemClick(ProductSelectDialog productSelectDialog, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (UserHelper.isNormalStaff()) {
            AlertDialogHelper.Factory factory = AlertDialogHelper.Companion;
            Context context = view.getContext();
            String string = view.getContext().getString(com.taldefen.batteryhappy.R.string.no_permissions_look_product);
            AlertDialogHelper.Factory.createDefault(factory, context, string, 0, null, null, 28, null).show();
        } else {
            Context context2 = view.getContext();
            productSelectDialog.openProductPrice(context2, i);
            productSelectDialog.dismiss();
        }
    }

    public final void openProductPrice(Context context, int i) {
        // getOrNull gives null for a position outside the list, such as i = 5 on a 3-item list, so
        // an out-of-range tap opens nothing instead of throwing, though the caller still
        // dismisses.
        ProductBean productBean = CollectionsKt.getOrNull(this.data, i);
        if (productBean != null) {
            GoodsPriceActivity.GoodsPriceLauncher goodsPriceLauncher = GoodsPriceActivity.Companion;
            // The product id is passed as text, together with the model names joinModelNames
            // builds from the product's data.
            goodsPriceLauncher.start(context, String.valueOf(productBean.getId()), goodsPriceLauncher.joinModelNames(productBean.getData()));
        }
    }
}
