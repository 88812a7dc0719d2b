/*
 * Binds rows for entering physical-store product data: a model name, wholesale and retail prices,
 * and a cost line. Each of the three text fields writes its edits into the row's
 * AddPhysicalStoreBean through a TextWatcher kept in the field's tag. The next bind removes that
 * watcher before adding a new one. The editable flag switches rows between an input look with the
 * cost hidden and a read-only look with the cost shown; currencyIndex picks the currency label.
 * Row 0 can show an animated hand hint while showHand is true and its model field is empty.
 */
package app.adapter2;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.corelibs.utils.UserHelper;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.AddPhysicalStoreBean;

import dalvito.base.view.PriceEditText;

import app.util.NumberFormatter;

import watcher.TextWatcherAdapter;

import app.guide.AnimationFactory;

public class PhysicalStoreAdapter extends RecyclerAdapter<AddPhysicalStoreBean> {
    /**
     * editable and currencyIndex are read on each bind, so a change affects only rows bound
     * afterwards.
     */
    public boolean editable = true;
    public int currencyIndex = 0;
    public EditText firstEditText;
    /**
     * One animation instance is created for each adapter and used by the hint view of row 0.
     */
    public final Animation handAnimation;
    public boolean showHand;

    public PhysicalStoreAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
        handAnimation = AnimationFactory.INSTANCE.createHandAnimation();
    }

    public void bindItem(BaseAdapterHelper helper, final AddPhysicalStoreBean bean, final int position) {
        EditText etModel = helper.getView(R.id.et_models);
        PriceEditText etWholeSale = helper.getView(R.id.et_wholesale);
        PriceEditText etRetail = helper.getView(R.id.et_retail);
        TextView tvCost = helper.getView(R.id.tvCost);
        View vgModel = helper.getView(R.id.vgModel);
        View ivHand = helper.getView(com.tencent.qcloud.tuicore.R.id.ivHand);

        // This hint watcher is separate from the tagged model watcher, so the tag handling below
        // does not remove it.
        if (position == 0) {
            firstEditText = etModel;

            // Hide the hand hint once the first model has been typed
            etModel.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    // Only non-empty text hides the hint. Clearing the field later does not bring
                    // it back, because showHand stays false.
                    if (!TextUtils.isEmpty(s.toString())) {
                        showHand = false;
                        ivHand.clearAnimation();
                        ivHand.setVisibility(View.GONE);
                    }
                }
            });
        }

        // This check runs before the model text is reset further down, so the emptiness test sees
        // whatever text the reused view already holds.
        if (position == 0 && showHand && TextUtils.isEmpty(etModel.getText().toString())) {
            ivHand.setVisibility(View.VISIBLE);
            ivHand.startAnimation(handAnimation);
        } else {
            ivHand.clearAnimation();
            ivHand.setVisibility(View.GONE);
        }
        // A cost of zero or below shows a dash in place of the formatted number, still followed by
        // the currency label.
        if (bean.cost > 0) {
            tvCost.setText("Cost: " + NumberFormatter.INSTANCE.formatDouble(bean.cost) + " " + UserHelper.getCurrency(currencyIndex));
        } else {
            tvCost.setText("Cost: - " + UserHelper.getCurrency(currencyIndex));
        }

        // Both price fields get the key listener from UserHelper.getDKL again on every bind.
        etWholeSale.setKeyListener(UserHelper.getDKL());
        etRetail.setKeyListener(UserHelper.getDKL());

        // Both branches set the same text colour; only focusability, cost visibility and the model
        // background differ.
        if (editable) {
            etModel.setFocusable(true);
            etModel.setTextColor(context.getResources().getColor(com.tencent.qcloud.tuicore.R.color.color1A1A1A));
            tvCost.setVisibility(View.GONE);
            vgModel.setBackgroundResource(R.drawable.gray_stock_bg5_shap);
        } else {
            etModel.setFocusable(false);
            etModel.setTextColor(context.getResources().getColor(com.tencent.qcloud.tuicore.R.color.color1A1A1A));
            tvCost.setVisibility(View.VISIBLE);
            vgModel.setBackground(null);
        }

        // The previous watcher is removed before setText; otherwise the refill would write this
        // row's text into the bean of the item the view showed before.
        if (etModel.getTag() != null && etModel.getTag() instanceof TextWatcher) {
            etModel.removeTextChangedListener((TextWatcher) etModel.getTag());
        }

        etModel.setText(bean.models);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                bean.models = s.toString();
            }
        };
        etModel.addTextChangedListener(watcher);
        etModel.setTag(watcher);

        if (etWholeSale.getTag() != null && etWholeSale.getTag() instanceof TextWatcher) {
            etWholeSale.removeTextChangedListener((TextWatcher) etWholeSale.getTag());
        }
        if (NumberFormatter.INSTANCE.toDouble(bean.wholeSale) == 0) {
            etWholeSale.setText("");
        } else {
            etWholeSale.setText(bean.wholeSale);
        }
        TextWatcher watcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The raw field text is stored, including an empty string when the field is
                // cleared.
                bean.wholeSale = s.toString();


            }
        };
        etWholeSale.addTextChangedListener(watcher1);
        etWholeSale.setTag(watcher1);

        if (etRetail.getTag() != null && etRetail.getTag() instanceof TextWatcher) {
            etRetail.removeTextChangedListener((TextWatcher) etRetail.getTag());
        }

        // Same rule as the wholesale field: a value read as 0 shows as an empty field.
        if (NumberFormatter.INSTANCE.toDouble(bean.Retail) == 0) {
            etRetail.setText("");
        } else {
            etRetail.setText(bean.Retail);
        }
        TextWatcher watcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                bean.Retail = s.toString();
            }
        };
        etRetail.addTextChangedListener(watcher2);
        etRetail.setTag(watcher2);

    }

    @Override
    public void convert(BaseAdapterHelper helper, AddPhysicalStoreBean item, int position) {
        bindItem(helper, item, position);
    }
}
