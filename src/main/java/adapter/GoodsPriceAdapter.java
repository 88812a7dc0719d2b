/*
 * Edits each model's retail and wholesale price in place: text watchers write the trimmed text
 * back into that row's GoodsPriceBean.Model, so the adapter's data holds the edits when read
 * later. convert parses goodsId on every bind to choose the currency label, so setGoodsId should
 * be called before rows are bound. Load-more is switched on and off through the LoadMoreModule
 * this class implements.
 */
package adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.calvetec.lib.network.bean.GoodsPriceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.corelibs.utils.UserHelper;
import com.taldefen.batteryhappy.R;

import app.util.NumberFormatter;
import watcher.TextWatcherAdapter;

/**
 * Rows of the goods price editor: one per model, with the model name fixed and its retail and
 * wholesale prices edited in place on the GoodsPriceBean.Model. The cost is shown in the currency
 * picked by the goods id.
 */
public final class GoodsPriceAdapter extends BaseQuickAdapter<GoodsPriceBean.Model, BaseViewHolder> implements LoadMoreModule {
    public String goodsId = "";

    public GoodsPriceAdapter() {
        super(R.layout.item_add_physical_store);
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setEnableLoadMore(boolean enable) {
        getLoadMoreModule().setEnableLoadMore(enable);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsPriceBean.Model item) {
        EditText etModel = holder.getView(R.id.et_models);
        EditText etRetail = holder.getView(R.id.et_retail);
        EditText etWholesale = holder.getView(R.id.et_wholesale);
        TextView tvCost = holder.getView(R.id.tvCost);

        etModel.setText(item.getName());
        // Not focusable, so the model name can be seen but not edited.
        etModel.setFocusable(false);
        // Both price fields take their key listener from UserHelper.getDKL, which controls what
        // can be typed into them.
        etRetail.setKeyListener(UserHelper.getDKL());
        etWholesale.setKeyListener(UserHelper.getDKL());
        // The previous row's watchers are kept in the tags and removed before refilling, so a
        // recycled view never writes into another model.
        bindPrice(etRetail, item.getRetail_price(), new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                item.setRetail_price(s.toString().trim());
            }
        });
        bindPrice(etWholesale, item.getWholesale_price(), new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                item.setWholesale_price(s.toString().trim());
            }
        });

        NumberFormatter formatter = NumberFormatter.INSTANCE;
        // goodsId is read as an int, falling back to 0 when it does not parse, and that number
        // picks the currency text.
        String currency = UserHelper.getCurrency(NumberFormatter.toIntDefault(formatter, goodsId, 0, 2, null));
        tvCost.setText(formatter.toDouble(item.getCost_price()) > 0.0
                ? "Cost: " + formatter.formatString(item.getCost_price()) + " " + currency
                : "Cost: - " + currency);
    }

    /**
     * Order matters. The old watcher is removed before setText, or filling in this row's value
     * would write it into the model of the row shown before. The new watcher is added only after
     * setText, so the initial fill writes nothing. The tag keeps the watcher for the next bind to
     * remove.
     */
    private static void bindPrice(EditText editText, String value, TextWatcher watcher) {
        // The instanceof test also covers the first bind, when the tag is still null.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        editText.setText(value);
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }
}
