/*
 * Builds a one-column wheel dialog from a custom layout, with that layout's own confirm and cancel
 * views wired in. Confirm asks the picker to report its current wheel position, which reaches the
 * select listener that maps it back to the list item. Each show call builds a new picker and
 * replaces the stored one.
 */
package app.helpers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.taldefen.batteryhappy.R;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Wheel dialog over a list (the same picker as the login screen); confirm hands the chosen item
 * to onSelected, cancel only closes.
 */
public class OptionsPicker<T> {
    private OptionsPickerView<T> pickerView;

    public final void show(Context context, final List<T> list, final Function1<? super T, ?> onSelected) {
        // A null or empty list shows nothing and never calls onSelected.
        if (list == null || list.isEmpty()) {
            return;
        }
        pickerView = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
            // options1 indexes the list given to setPicker below.
            onSelected.invoke(list.get(options1));
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvSubmit = v.findViewById(R.id.tv_confirm);
                ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(v1 -> {
                    // pickerView is read at click time, after build() has stored it. returnData is
                    // what fires the select listener above.
                    pickerView.returnData();
                    pickerView.dismiss();
                });
                ivCancel.setOnClickListener(v12 -> pickerView.dismiss());
            }
        }).isDialog(true)
                .setLineSpacingMultiplier(2f)
                .setContentTextSize(18)
                .build();
        pickerView.setPicker(list);
        pickerView.show();
    }
}
