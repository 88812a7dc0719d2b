/*
 * Drives a list of goods input rows, each with a name field, a count and minus/plus buttons. One
 * shared NameWatcher is attached only to the name field that has focus; it records that row's
 * model and field, writes the typed text into the model, and shows the matching suggestions in the
 * shared popup. Picking a suggestion fills the recorded row, locks its name and may append more
 * empty rows. Every count change is capped by the stockLimiter, redraws the row and is reported
 * through the optional ChangeListener.
 */
package com.calvetec.app.ui.goods;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.EditCountDialog;
import app.core.MessageToaster;
import app.util.NumberFormatter;

import app.dialog3.SuggestPopup;

import com.calvetec.lib.network.bean.GoodsDetailBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldefen.batteryhappy.R;

import j8.ToastHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import watcher.TextWatcherAdapter;

import stock.DefaultStockLimiter;
import stock.StockLimiter;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.widget.PopupWindowCompat;

import kotlin.text.StringsKt;

import adapters.BaseItemAdapter;

public final class GoodsInputAdapter extends BaseItemAdapter<GoodsDetailBean.Model> {
    /**
     * Optional; every callback site checks it for null, so with no listener the adapter still
     * updates rows but reports nothing.
     */
    public ChangeListener listener;
    /**
     * Queried in bindItem for the plus button and in onNumberEdited for typed counts;
     * setStockLimiter swaps it for all later binds.
     */
    public StockLimiter stockLimiter = new DefaultStockLimiter();
    /**
     * Pool searched by NameWatcher on every edit; setSuggestions replaces the whole list rather
     * than merging.
     */
    public List<GoodsDetailBean.Model> suggestions;
    /**
     * A single popup serves all rows, so showing it for one field replaces whatever it showed for
     * another.
     */
    public final SuggestPopup popup;
    /**
     * Shared by every row; onNameFocusChange re-points it at the focused row's model and field.
     */
    public final NameWatcher nameWatcher;

    /**
     * Lets the host react to list changes and to the popup opening or closing, for example to
     * refresh a total from getTotalNum.
     */
    public interface ChangeListener {
        void onItemAdded();

        void onNumChanged();

        void onPopupDismiss();

        void onPopupShow();
    }

    public GoodsInputAdapter(Context context) {
        super(R.layout.new_goods_detail_model_input_item, null, 2, null);
        Intrinsics.checkNotNullParameter(context, "context");
        this.popup = SuggestPopup.Factory.create$default(SuggestPopup.Factory, context, 0, 0, 6, null);
        this.suggestions = new ArrayList();
        this.popup.setListener(new SuggestPopup.SearchListener() {
            // Fills the focused row with the picked model unless a row with that name already exists.
            @Override
            public boolean onItemSelected(Object obj) {
                return pick((GoodsDetailBean.Model) obj);
            }

            // Returns false only when another row already holds the picked name; every early exit
            // (no recorded field or row, or a picked model without a name) returns true. The
            // result goes back to the popup through onItemSelected.
            public boolean pick(GoodsDetailBean.Model data) {
                Intrinsics.checkNotNullParameter(data, "data");
                EditText editText = GoodsInputAdapter.this.getNameWatcher().getEditText();
                if (editText == null) {
                    return true;
                }
                GoodsDetailBean.Model item = GoodsInputAdapter.this.getNameWatcher().getItem();
                if (item == null) {
                    return true;
                }
                String name = data.getName();
                if (name == null) {
                    return true;
                }
                // Names are compared exactly, so the same model cannot appear in two rows; the
                // focused row itself is skipped in this check.
                boolean exists = false;
                for (GoodsDetailBean.Model item2 : GoodsInputAdapter.this.getData()) {
                    if (item2 != item && Intrinsics.areEqual(item2.getName(), name)) {
                        exists = true;
                        break;
                    }
                }
                if (exists) {
                    MessageToaster.show$default("Exists in the list and cannot be added repeatedly", 0, 2, null);
                    return false;
                }
                // The picked model's copy method is given the recorded row's model, the same
                // instance that is then redrawn and locked so bindItem disables its name field.
                data.copy(item);
                item.setDisableEnable(true);
                GoodsInputAdapter goodsInputAdapter = GoodsInputAdapter.this;
                goodsInputAdapter.notifyItemChanged(goodsInputAdapter.getItemPosition(item));
                // Picking fills a blank row, so the list may now be short of blank rows and gets
                // topped up.
                GoodsInputAdapter.this.padWithEmptyRows();
                ChangeListener listener = GoodsInputAdapter.this.getListener();
                if (listener != null) {
                    listener.onItemAdded();
                    return true;
                }
                return true;
            }

            @Override
            public void onShow() {
                ChangeListener listener = GoodsInputAdapter.this.getListener();
                if (listener != null) {
                    listener.onPopupShow();
                }
            }

            @Override
            public void onDismiss() {
                ChangeListener listener = GoodsInputAdapter.this.getListener();
                if (listener != null) {
                    listener.onPopupDismiss();
                }
            }
        });
        // Created after the popup listener is set; that is fine because pick reads the watcher
        // only when a suggestion is chosen.
        this.nameWatcher = new NameWatcher();
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GoodsDetailBean.Model model) {
        bindItem(baseViewHolder, model);
    }

    /**
     * Runs on every bind of a recycled row, so each listener is set again here to capture the
     * current model rather than a previous one.
     */
    public void bindItem(final BaseViewHolder baseViewHolder, final GoodsDetailBean.Model model) {
        final EditText editText = (EditText) baseViewHolder.getView(R.id.etName);
        editText.setText(model.getName());
        String name = model.getName();
        // Puts the caret after the text; a null name gives position 0.
        editText.setSelection(name != null ? name.length() : 0);
        editText.setOnFocusChangeListener((view, z) -> onNameFocusChange(this, editText, model, view, z));
        // Rows filled from a suggestion stay read-only until onClearClick resets the flag.
        editText.setEnabled(!model.getDisableEnable());
        baseViewHolder.getView(R.id.tvClear).setOnClickListener(view -> onClearClick(model, this, baseViewHolder, view));
        final TextView textView = (TextView) baseViewHolder.getView(R.id.etNumber);
        textView.setText(String.valueOf(model.getNum()));
        textView.setOnClickListener(view -> onNumberClick(textView, model, this, baseViewHolder, view));
        ImageView ivSub = (ImageView) baseViewHolder.getView(com.tencent.qcloud.tuicore.R.id.ivSub);
        // The minus icon turns grey at zero, matching onSubClick, which ignores taps at zero.
        ivSub.setImageResource(model.getNum() > 0 ? R.drawable.ic_sub_red
                : com.tencent.qcloud.tuicore.R.drawable.app_lib_ic_sub_grey);
        ivSub.setOnClickListener(view -> onSubClick(model, this, baseViewHolder, view));
        final ImageView imageView = (ImageView) baseViewHolder.getView(com.tencent.qcloud.tuicore.R.id.ivAdd);
        // Read once per bind and captured by the plus handler, so a later stock change only takes
        // effect after the row is rebound.
        final int maxStock = this.stockLimiter.getMaxStock(model);
        imageView.setImageResource(model.getNum() < maxStock ? R.drawable.ic_add_red
                : com.tencent.qcloud.tuicore.R.drawable.app_lib_ic_add_grey);
        imageView.setOnClickListener(view -> onAddClick(model, maxStock, this, baseViewHolder, imageView, view));
    }

    /**
     * On focus gain the watcher is attached and pointed at this row; on focus loss it is only
     * detached, so its item and field still refer to the last focused row and a later pick fills
     * that row.
     */
    public static final void onNameFocusChange(GoodsInputAdapter adapter, EditText this_apply, GoodsDetailBean.Model item, View view, boolean z) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(this_apply, "this_apply");
        Intrinsics.checkNotNullParameter(item, "$item");
        NameWatcher nameWatcher = adapter.nameWatcher;
        if (z) {
            this_apply.addTextChangedListener(nameWatcher);
            nameWatcher.setItem(item);
            nameWatcher.setEditText(this_apply);
            return;
        }
        this_apply.removeTextChangedListener(nameWatcher);
    }

    public static final void onClearClick(GoodsDetailBean.Model item, GoodsInputAdapter adapter, BaseViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Resets the row to an empty slot with a count of zero and an editable name, then fires
        // the count change callback.
        item.setName("");
        item.setNum(0);
        item.setDisableEnable(false);
        // The position is read from the holder at click time, not captured at bind, so it stays
        // right after rows shift.
        adapter.notifyItemChanged(holder.getAdapterPosition());
        ChangeListener changeListener = adapter.listener;
        if (changeListener != null) {
            changeListener.onNumChanged();
        }
    }

    public static final void onNumberClick(TextView this_apply, final GoodsDetailBean.Model item, final GoodsInputAdapter adapter, final BaseViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(this_apply, "this_apply");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The dialog opens with the current count; its result is applied in onNumberEdited.
        EditCountDialog editCountDialog = new EditCountDialog(this_apply.getContext(), item.getNum());
        editCountDialog.setListener(it -> onNumberEdited(item, adapter, holder, it));
        editCountDialog.show();
    }

    // Applies the typed count, capped at the available stock.
    public static final void onNumberEdited(GoodsDetailBean.Model item, GoodsInputAdapter adapter, BaseViewHolder holder, String it) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The typed text is converted through NumberFormatter; only an upper bound is enforced
        // afterwards.
        item.setNum(NumberFormatter.toIntDefault(NumberFormatter.INSTANCE, it, 0, 2, null));
        int maxStock = adapter.stockLimiter.getMaxStock(item);
        // For example, typing 12 when the limiter allows 8 stores 8 and shows 8 after the redraw.
        if (item.getNum() > maxStock) {
            item.setNum(maxStock);
        }
        adapter.notifyItemChanged(holder.getAdapterPosition());
        ChangeListener changeListener = adapter.listener;
        if (changeListener != null) {
            changeListener.onNumChanged();
        }
    }

    public static final void onSubClick(GoodsDetailBean.Model item, GoodsInputAdapter adapter, BaseViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(holder, "holder");
        // At zero the tap changes nothing and fires no callback, so this path never takes the
        // count below zero.
        if (item.getNum() > 0) {
            item.setNum(item.getNum() - 1);
            adapter.notifyItemChanged(holder.getAdapterPosition());
            ChangeListener changeListener = adapter.listener;
            if (changeListener != null) {
                changeListener.onNumChanged();
            }
        }
    }

    public static final void onAddClick(GoodsDetailBean.Model item, int i10, GoodsInputAdapter adapter, BaseViewHolder holder, ImageView this_apply, View view) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(this_apply, "this_apply");
        // i10 is the limit captured at the last bind; with a count of 3 and a limit of 3 the count
        // stays 3 and a toast is shown instead.
        if (item.getNum() < i10) {
            item.setNum(item.getNum() + 1);
            adapter.notifyItemChanged(holder.getAdapterPosition());
            ChangeListener changeListener = adapter.listener;
            if (changeListener != null) {
                changeListener.onNumChanged();
                return;
            }
            return;
        }
        ToastHelper toastHelper = ToastHelper.INSTANCE;
        Context context = this_apply.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        ToastHelper.show$default(toastHelper, context, "Reached the Maximum available Stock Qty", 0, false, 4, null);
    }

    // Appends ten empty rows once at most one row without a name is left.
    public final void padWithEmptyRows() {
        boolean z10;
        CharSequence z11;
        // A name that is null, empty or only whitespace counts as blank.
        Iterable data = getData();
        ArrayList arrayList = new ArrayList();
        Iterator it = data.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            String name = ((GoodsDetailBean.Model) next).getName();
            if (name != null) {
                z11 = StringsKt.trim(name).toString();
            } else {
                z11 = null;
            }
            if (z11 == null || z11.length() == 0) {
                z10 = true;
            } else {
                z10 = false;
            }
            if (z10) {
                arrayList.add(next);
            }
        }
        // With two or more blank rows left nothing changes.
        if (arrayList.size() > 1) {
            return;
        }
        // A new list of the current rows plus ten new models is passed to setList, replacing the
        // data. For example, 10 rows with one blank become 20 rows with 11 blank.
        ArrayList arrayList2 = new ArrayList();
        arrayList2.addAll(getData());
        for (int i10 = 0; i10 < 10; i10++) {
            arrayList2.add(new GoodsDetailBean.Model(null, 0, null, null, 0, 31, null));
        }
        setList(arrayList2);
    }

    private final NameWatcher getNameWatcher() {
        return this.nameWatcher;
    }

    /**
     * Sums counts over every row, blank ones included; cleared rows hold 0 and add nothing.
     */
    public final int getTotalNum() {
        int i10 = 0;
        for (GoodsDetailBean.Model model : getData()) {
            i10 += model.getNum();
        }
        return i10;
    }

    public final List<GoodsDetailBean.Model> getSuggestions() {
        return this.suggestions;
    }

    public final SuggestPopup getPopup() {
        return this.popup;
    }

    public final void setStockLimiter(StockLimiter stockLimiter) {
        Intrinsics.checkNotNullParameter(stockLimiter, "<set-?>");
        this.stockLimiter = stockLimiter;
    }

    public final void setListener(ChangeListener changeListener) {
        this.listener = changeListener;
    }

    public final ChangeListener getListener() {
        return this.listener;
    }

    public final void setSuggestions(List<GoodsDetailBean.Model> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.suggestions = list;
    }

    // Shows the suggestions whose names match the text typed into the focused name field.
    public final class NameWatcher extends TextWatcherAdapter {
        private EditText editText;
        private GoodsDetailBean.Model item;

        public NameWatcher() {
        }

        @Override
        public void afterTextChanged(Editable s10) {
            Intrinsics.checkNotNullParameter(s10, "s");
            super.afterTextChanged(s10);
            // Dismissed on every edit, so the popup never shows results for older text; it comes
            // back below only if the new text matches something.
            GoodsInputAdapter.this.getPopup().dismiss();
            EditText editText = this.editText;
            if (editText == null) {
                return;
            }
            GoodsDetailBean.Model model = this.item;
            if (model == null) {
                return;
            }
            // The typed text is written straight into the row's model, so the list data follows
            // the field without a separate save step.
            model.setName(s10.toString());
            String name = model.getName();
            // Empty text leaves the popup closed.
            if (name == null || name.length() == 0) {
                return;
            }
            ArrayList arrayList = new ArrayList();
            for (GoodsDetailBean.Model model3 : GoodsInputAdapter.this.getSuggestions()) {
                String name2 = model3.getName();
                // Case is ignored, so typing "bat" matches a suggestion named "Battery Pack".
                if (name2 != null && StringsKt.contains(name2, name, true)) {
                    arrayList.add(model3);
                }
            }
            if (arrayList.isEmpty()) {
                return;
            }
            // The popup gets the matches and the typed text, then is anchored to the focused
            // field.
            GoodsInputAdapter.this.getPopup().withData(arrayList).withKeyword(name);
            PopupWindowCompat.showAsDropDown(GoodsInputAdapter.this.getPopup(), editText, 0, 0, 48);
        }

        public final EditText getEditText() {
            return this.editText;
        }

        public final GoodsDetailBean.Model getItem() {
            return this.item;
        }

        public final void setEditText(EditText editText) {
            this.editText = editText;
        }

        public final void setItem(GoodsDetailBean.Model model) {
            this.item = model;
        }
    }
}
