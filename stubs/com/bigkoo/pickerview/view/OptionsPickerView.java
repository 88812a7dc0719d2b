// Stand-in for the Android-PickerView library (not served): shows the options in a dialog with a
// NumberPicker and hands the chosen index to the callers' listener on returnData().
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private final OnOptionsSelectListener optionsSelectListener;
    private final boolean isDialog;
    private final LinearLayout rootView;
    private final NumberPicker numberPicker;
    private final List<T> items = new ArrayList<>();
    private Dialog dialog;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
                             CustomListener customListener, boolean isDialog,
                             int contentTextSize) {
        this.optionsSelectListener = listener;
        this.isDialog = isDialog;
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        numberPicker = new NumberPicker(context);
        numberPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setWrapSelectorWheel(false);
        // Below API 29 NumberPicker has no setTextSize, so contentTextSize is ignored there,
        // unlike the library's wheels, which take the size on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            numberPicker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSize,
                    context.getResources().getDisplayMetrics()));
        }
        ViewGroup wheelParent = rootView;
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, rootView, false);
            rootView.addView(custom);
            // A custom layout may hold an "optionspicker" group where the wheels go.
            int pickerId = context.getResources().getIdentifier("optionspicker", "id", context.getPackageName());
            View holder = pickerId == 0 ? null : custom.findViewById(pickerId);
            if (holder instanceof ViewGroup) {
                wheelParent = (ViewGroup) holder;
            }
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        }
        wheelParent.addView(numberPicker, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setPicker(List<T> optionsItems) {
        items.clear();
        if (optionsItems != null) {
            items.addAll(optionsItems);
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = textOf(items.get(i));
        }
        // Displayed values must never be shorter than the value range, so they are cleared first.
        numberPicker.setDisplayedValues(null);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(Math.max(labels.length - 1, 0));
        numberPicker.setDisplayedValues(labels.length == 0 ? null : labels);
        numberPicker.setValue(0);
    }

    public void show() {
        if (dialog == null) {
            // Both modes use a Dialog here, whereas the library shows the non-dialog picker inside
            // the activity's own view.
            dialog = new Dialog(rootView.getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Dialog mode sits in the middle; otherwise the picker rises from the bottom.
                window.setGravity(isDialog ? Gravity.CENTER : Gravity.BOTTOM);
            }
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Sends the current selection to the listener; nothing is chosen while there are no options.
     */
    public void returnData() {
        if (optionsSelectListener != null && !items.isEmpty()) {
            // Only one wheel exists here, so options2 and options3 are always 0, unlike the
            // library's linked wheels, which report all three picked indexes.
            optionsSelectListener.onOptionsSelect(numberPicker.getValue(), 0, 0, rootView);
        }
    }

    // Items that offer getPickerViewText() show that text, others their toString().
    private static String textOf(Object item) {
        if (item == null) {
            return "";
        }
        try {
            Method method = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(method.invoke(item));
        } catch (ReflectiveOperationException e) {
            return item.toString();
        }
    }
}
