/*
 * Shows a result dialog in the Dialog style at 90% of screen width, with a message and two buttons
 * whose texts come from the constructor. Taps on the left and right buttons go to a
 * ResultDialogListener if one is set. The dialog does not dismiss itself, so the listener must.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.R;

/**
 * <p>
 * 成功/错误 弹框统一处理
 * </p>
 */
public class ResultDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public final String title;
    public final String leftButtonText;
    public final String rightButtonText;
    public ResultDialogListener listener;

    public ResultDialog(Context context, String title, String leftButtonText, String rightButtonText) {
        super(context, R.style.Dialog);
        this.context = context;
        this.title = title;
        this.leftButtonText = leftButtonText;
        this.rightButtonText = rightButtonText;
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two button ids fall through with no action; while listener is null,
        // both buttons do nothing.
        switch (v.getId()) {
            case R.id.tv_button_1: {
                if (listener != null) {
                    listener.onLeftButtonClick();
                }
                break;
            }
            case R.id.tv_button_2: {
                if (listener != null) {
                    listener.onRightButtonClick();
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.taldefen.batteryhappy.R.layout.success_or_error_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
        window.setAttributes(params);
        ImageView okNo = findViewById(com.taldefen.batteryhappy.R.id.iv_image);
        TextView contentTxt = findViewById(R.id.tv_content);
        TextView confirmTxt = findViewById(R.id.tv_button_2);
        final TextView cancelTxt = findViewById(R.id.tv_button_1);
        confirmTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
        // Both labels are set even when empty or null, so a null text leaves that button blank.
        cancelTxt.setText(leftButtonText);
        confirmTxt.setText(rightButtonText);
        // The message view is touched only when the title has text; otherwise it keeps whatever
        // text and visibility the layout gives it.
        if (!TextUtils.isEmpty(title)) {
            contentTxt.setText(title);
            contentTxt.setVisibility(View.VISIBLE);
        }
    }

    public void setListener(ResultDialogListener listener) {
        this.listener = listener;
    }

    public interface ResultDialogListener {
        void onRightButtonClick();

        void onLeftButtonClick();
    }
}
