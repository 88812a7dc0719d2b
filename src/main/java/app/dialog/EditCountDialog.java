/*
 * Edits a count in a dialog that opens with the keyboard up. The field is prefilled with
 * defaultCount, or left blank when that is 0. On OK, the keyboard is hidden and the listener gets
 * either the typed text or defaultCount as a string. The dialog then dismisses, even with no
 * listener set.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.ClipboardHelper;

import com.corelibs.utils.IMEUtil;
import com.tencent.qcloud.tuicore.R;

public class EditCountDialog extends Dialog implements View.OnClickListener {

    public EditText countInput;
    public CountConfirmListener listener;
    public Context context;
    /**
     * Both the prefilled value and the value used when the field is left empty.
     */
    public int defaultCount;

    public EditCountDialog(@NonNull Context context , int defaultCount) {
        super(context, R.style.Dialog);
        this.context = context;
        this.defaultCount = defaultCount;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == com.taldefen.batteryhappy.R.id.tv_ok) {
            if (listener != null) {
                // Hides the keyboard before dismiss, so it does not stay open after the dialog
                // closes.
                ClipboardHelper.INSTANCE.hideKeyboard(countInput);
                // An empty input falls back to the initial count
                if (TextUtils.isEmpty(countInput.getText())){
                    // For example, with defaultCount 3 and a cleared field, the listener gets "3";
                    // with defaultCount 0, a blank field gives "0".
                    listener.onConfirm(""+defaultCount);
                }else{
                    // The raw text is passed on untrimmed and unparsed, so the listener has to
                    // parse it.
                    listener.onConfirm(countInput.getText().toString());
                }
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.taldefen.batteryhappy.R.layout.edit_cart_dialog);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(layoutParams);


        TextView okTextView = (TextView) findViewById(com.taldefen.batteryhappy.R.id.tv_ok);
        countInput = (EditText) findViewById(com.taldefen.batteryhappy.R.id.et_count);
        okTextView.setOnClickListener(this);
        // A zero default shows a blank field, so the user can type without deleting a leading 0.
        if(defaultCount == 0){
            countInput.setText("");
        }else{
            countInput.setText(""+defaultCount);
        }
        // Focus is requested before the keyboard opens, so the keyboard targets this field.
        countInput.requestFocus();
        IMEUtil.openIME(countInput,context);
    }


    public void setListener(CountConfirmListener listener) {
        this.listener = listener;
    }

    public interface CountConfirmListener {
        void onConfirm(String count);
    }


}
