/*
 * ButterKnife-style binder for AddPhysicalStoreActivity. The constructor resolves every required
 * view under the source view and assigns it to the activity's public fields, and unbind releases
 * them. Views the activity only needs as plain Views use findRequiredView, while the others use
 * findRequiredViewAsType to get a typed reference such as TextView, EditText or PriceIntervalView.
 */
package com.taldefen.batteryhappy.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.calvetec.app.view.PriceIntervalView;
import com.taldefen.batteryhappy.R;

public class AddPhysicalStoreActivity_ViewBinding implements Unbinder {

    public AddPhysicalStoreActivity target;

    public AddPhysicalStoreActivity_ViewBinding(AddPhysicalStoreActivity target, View source) {
        this.target = target;
        target.tv_categray = Utils.findRequiredViewAsType(source, R.id.tv_categray, "field 'tv_categray'", TextView.class);
        target.rl_categray = Utils.findRequiredViewAsType(source, R.id.rl_categray, "field 'rl_categray'", RelativeLayout.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_qty = Utils.findRequiredViewAsType(source, R.id.et_qty, "field 'et_qty'", EditText.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.iv_next = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'iv_next'", ImageView.class);
        target.ll_self_tips = Utils.findRequiredViewAsType(source, R.id.ll_self_tips, "field 'll_self_tips'", LinearLayout.class);
        // vgAdd is bound as a plain View with no cast, as are ivAdd, vgTin, vgExChange,
        // statusBarView, ivHand and ivHandName below.
        target.vgAdd = Utils.findRequiredView(source, R.id.vgAdd, "field 'vgAdd'");
        // Layout ids and field names differ here: et_models, et_wholesale and et_retail feed the
        // camel-case fields etModels, etWholesale and etRetail.
        target.etModels = Utils.findRequiredViewAsType(source, R.id.et_models, "field 'etModels'", EditText.class);
        target.etWholesale = Utils.findRequiredViewAsType(source, R.id.et_wholesale, "field 'etWholesale'", EditText.class);
        target.etRetail = Utils.findRequiredViewAsType(source, R.id.et_retail, "field 'etRetail'", EditText.class);
        target.ivAdd = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd'");
        target.vgTin = Utils.findRequiredView(source, R.id.vgTin, "field 'vgTin'");
        target.vgExChange = Utils.findRequiredView(source, R.id.vgExChange, "field 'vgExChange'");
        target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'tvCost'", TextView.class);
        target.ivHand = Utils.findRequiredView(source, R.id.ivHand, "field 'ivHand'");
        target.ivHandName = Utils.findRequiredView(source, R.id.ivHandName, "field 'ivHandName'");
        // viewPriceInterval is typed as the custom PriceIntervalView, so the layout element with
        // this id must be that class.
        target.viewPriceInterval = Utils.findRequiredViewAsType(source, R.id.viewPriceInterval, "field 'viewPriceInterval'", PriceIntervalView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        AddPhysicalStoreActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binder drops its own reference first, then nulls every bound field on the activity
        // so those views are no longer held.
        this.target = null;

        target.tv_categray = null;
        target.rl_categray = null;
        target.et_name = null;
        target.et_qty = null;
        target.recyclerview = null;
        target.iv_next = null;
        target.ll_self_tips = null;
        target.vgAdd = null;
        target.etModels = null;
        target.etWholesale = null;
        target.etRetail = null;
        target.ivAdd = null;
        target.vgTin = null;
        target.vgExChange = null;
        target.statusBarView = null;
        target.tvCost = null;
        target.ivHand = null;
        target.ivHandName = null;
        target.viewPriceInterval = null;
        target.scrollView = null;
    }
}
