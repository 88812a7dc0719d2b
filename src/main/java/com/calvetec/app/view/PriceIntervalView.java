/*
 * Edits two alternative discount tables in a foldable panel: a primary list of six rows and a
 * secondary list of five. Each row has start, end and "off" text fields. setItems copies and pads
 * the rows, and each IntervalAdapter edits the row beans in place as the user types. A field shows
 * formatted text when unfocused and raw text while focused. A shared watcher per field copies
 * keystrokes into the focused row's bean. Typing into one list while the other holds any value is
 * refused with a toast and the field is cleared.
 */
package com.calvetec.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.PriceIntervalViewBinding;
import j8.ToastHelper;
import app.util.NumberFormatter;

import com.calvetec.lib.network.bean.PriceIntervalBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tuicore.R;

import java.util.ArrayList;
import java.util.List;

import watcher.TextWatcherAdapter;

import adapters.BaseItemAdapter;

public final class PriceIntervalView extends FrameLayout {
    private final PriceIntervalViewBinding binding;
    /**
     * Starts false and is changed only by toggleFold.
     */
    private boolean unfolded;
    /**
     * The view owns both lists; the adapters receive these same instances through setList, and
     * edits land in their beans.
     */
    private final List<PriceIntervalBean> primaryItems = new ArrayList<>();
    private final List<PriceIntervalBean> secondaryItems = new ArrayList<>();
    /**
     * The primary adapter (type 1) drives priceList and the secondary (type 2) drives pcsList; the
     * type selects which other list hasConflict inspects.
     */
    private final IntervalAdapter primaryAdapter, secondaryAdapter;

    public PriceIntervalView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = PriceIntervalViewBinding.inflate(LayoutInflater.from(context),this,true);
        primaryAdapter = new IntervalAdapter(1);
        secondaryAdapter = new IntervalAdapter(2);
        binding.priceList.setLayoutManager(new LinearLayoutManager(context));
        binding.priceList.setAdapter(primaryAdapter);
        binding.pcsList.setLayoutManager(new LinearLayoutManager(context));
        binding.pcsList.setAdapter(secondaryAdapter);
        // Both the group and the second icon toggle the same state.
        binding.expandGroup.setOnClickListener(view -> toggleFold());
        binding.expandIcon2.setOnClickListener(view -> toggleFold());
        primaryAdapter.setList(primaryItems);
        secondaryAdapter.setList(secondaryItems);
    }

    private void toggleFold() {
        if (unfolded){
            unfolded = false;
            binding.expandStatusView.setText("unfold");
            binding.vgContent.setVisibility(GONE);
            binding.expandIcon1.setImageResource(R.drawable.app_ic_expand_red_down);
        }else{
            unfolded = true;
            binding.expandStatusView.setText("fold");
            binding.vgContent.setVisibility(VISIBLE);
            binding.expandIcon1.setImageResource(R.drawable.app_ic_expand_red_top);
        }
    }

    /**
     * Returns true when every row has start, end and off null or empty; an empty list counts as
     * all empty.
     */
    private boolean allEmpty(List<PriceIntervalBean> list){
        for (PriceIntervalBean item : list){
            if (item.getStart() != null && item.getStart().length() != 0){
                return false;
            }
            if (item.getEnd() != null && item.getEnd().length() != 0){
                return false;
            }
            if (item.getOff() != null && item.getOff().length() != 0){
                return false;
            }
        }
        return true;
    }

    /**
     * A null argument leaves that list empty before padding.
     */
    public void setItems(List<PriceIntervalBean> primaryList, List<PriceIntervalBean> secondaryList) {
        primaryItems.clear();
        if (primaryList != null){
            primaryItems.addAll(primaryList);
        }
        secondaryItems.clear();
        if (secondaryList != null){
            secondaryItems.addAll(secondaryList);
        }
        int primarySize = primaryItems.size();
        int secondarySize = secondaryItems.size();
        // Pads by the size before padding: 2 primary entries get 4 blank rows, while 8 entries get
        // none and none are removed. The secondary list is padded to five the same way.
        for (int i = 0; i < 6 - primarySize;i++){
            primaryItems.add(new PriceIntervalBean(null,null,null,7,null));
        }
        for (int i = 0; i < 5 - secondarySize;i++){
            secondaryItems.add(new PriceIntervalBean(null,null,null,7,null));
        }
        primaryAdapter.setList(primaryItems);
        secondaryAdapter.setList(secondaryItems);
    }

    @SuppressLint("SetTextI18n")
    public void setPriceUnit(@NonNull String unit) {
        binding.titleView1.setText("Amount request " + unit);
        binding.offTitleView1.setText("Price off " + unit);
        binding.offTitleView2.setText("Price off " + unit);
    }

    public final class IntervalAdapter extends BaseItemAdapter<PriceIntervalBean> {
        /**
         * Each adapter has one watcher per field, shared by all its rows; gaining focus rebinds it
         * to that row's bean and EditText.
         */
        private final StartWatcher startWatcher;
        private final EndWatcher endWatcher;
        private final OffWatcher offWatcher;
        private final int type;
        public IntervalAdapter(int type) {
            super(com.taldefen.batteryhappy.R.layout.new_price_interval_item, null, 2, null);
            this.type = type;
            startWatcher = new StartWatcher();
            endWatcher = new EndWatcher();
            offWatcher = new OffWatcher();
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, PriceIntervalBean item) {
            EditText etStart = holder.getView(com.taldefen.batteryhappy.R.id.etStart);
            // Unfocused fields show the formatted value; the focus listener swaps in the raw text
            // for editing.
            etStart.setText(formatValue(item.getStart()));
            etStart.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus){
                    // The raw text is set before the watcher is attached, so this setText does not
                    // write back. On losing focus the watcher is removed first, so the formatted
                    // text is never stored in the bean.
                    etStart.setText(item.getStart());
                    etStart.addTextChangedListener(startWatcher);
                    startWatcher.setBean(item);
                    startWatcher.setEditText(etStart);
                }else{
                    etStart.removeTextChangedListener(startWatcher);
                    etStart.setText(formatValue(item.getStart()));
                }
            });
            EditText etEnd = holder.getView(com.taldefen.batteryhappy.R.id.etEnd);
            etEnd.setText(formatValue(item.getEnd()));
            etEnd.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus){
                    etEnd.setText(item.getEnd());
                    etEnd.addTextChangedListener(endWatcher);
                    endWatcher.setBean(item);
                    endWatcher.setEditText(etEnd);
                }else{
                    etEnd.removeTextChangedListener(endWatcher);
                    etEnd.setText(formatValue(item.getEnd()));
                }
            });
            EditText etOff = holder.getView(com.taldefen.batteryhappy.R.id.etOff);
            // The off value is shown with a leading "-" while unfocused; the bean keeps it without
            // the sign.
            etOff.setText(formatOffValue(item.getOff()));
            etOff.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus){
                    etOff.setText(item.getOff());
                    etOff.addTextChangedListener(offWatcher);
                    offWatcher.setBean(item);
                    offWatcher.setEditText(etOff);
                }else{
                    etOff.removeTextChangedListener(offWatcher);
                    etOff.setText(formatOffValue(item.getOff()));
                }
            });
        }

        private String formatValue(String value){
            // Empty or null gives null, which clears the field instead of showing formatted text.
            return TextUtils.isEmpty(value)?null:NumberFormatter.Companion.formatString(value);
        }
        private String formatOffValue(String value){
            return TextUtils.isEmpty(value)?null:"-"+NumberFormatter.Companion.formatString(value);
        }

        private class StartWatcher extends TextWatcherAdapter {
            private EditText editText;
            private PriceIntervalBean bean;
            @Override
            public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
                // Checked on every change. The watcher detaches itself around setText(null) so
                // clearing the field does not re-enter onTextChanged, and the bean keeps its
                // earlier value.
                if (hasConflict()) {
                    if (editText != null) {
                        editText.removeTextChangedListener(this);
                        editText.setText(null);
                        editText.addTextChangedListener(this);
                    }
                    return;
                }
                // The bean stays null until some row's field first gains focus.
                if (bean == null) return;
                bean.setStart(s.toString());
            }

            private void setEditText(EditText editText) {
                this.editText = editText;
            }

            void setBean(PriceIntervalBean bean) {
                this.bean = bean;
            }
        }

        private class EndWatcher extends TextWatcherAdapter {
            private EditText editText;
            private PriceIntervalBean bean;
            @Override
            public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
                if (hasConflict()) {
                    if (editText != null) {
                        editText.removeTextChangedListener(this);
                        editText.setText(null);
                        editText.addTextChangedListener(this);
                    }
                    return;
                }
                if (bean == null) return;
                bean.setEnd(s.toString());
            }

            private void setEditText(EditText editText) {
                this.editText = editText;
            }

            void setBean(PriceIntervalBean bean) {
                this.bean = bean;
            }
        }

        private class OffWatcher extends TextWatcherAdapter {
            private EditText editText;
            private PriceIntervalBean bean;
            @Override
            public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
                if (hasConflict()) {
                    if (editText != null) {
                        editText.removeTextChangedListener(this);
                        editText.setText(null);
                        editText.addTextChangedListener(this);
                    }
                    return;
                }
                if (bean == null) return;
                bean.setOff(s.toString());
            }

            private void setEditText(EditText editText) {
                this.editText = editText;
            }

            void setBean(PriceIntervalBean bean) {
                this.bean = bean;
            }
        }

        // only one of the two interval lists may hold values
        private boolean hasConflict(){
            if (type == 1 && !allEmpty(secondaryItems)){
                ToastHelper.show$default(ToastHelper.INSTANCE, getContext(), "Notice, you can only set 1 type of discount", 0, false, 4, null);
                return true;
            }
            if (type == 2 && !allEmpty(primaryItems)){
                ToastHelper.show$default(ToastHelper.INSTANCE, getContext(), "Notice, you can only set 1 type of discount", 0, false, 4, null);
                return true;
            }
            return false;
        }
    }

    /**
     * Only wires the listener; clearing or restoring the rows is left to the caller, for example
     * through setItems.
     */
    public void setOnResetClick(@NonNull OnClickListener listener) {
        binding.resetView.setOnClickListener(listener);
    }
}
