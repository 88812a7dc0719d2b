/*
 * Shows a tips dialog at 80% of screen width with a single confirm button. Tapping it dismisses
 * the dialog and then calls MainActivity.launcher.start with the tapped view's context and two
 * null arguments. Other views that use this listener do nothing.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calvetec.app.MainActivity;
import com.tencent.qcloud.tuicore.R;

/**
 * <p>
 * 提交帮助信息提示弹窗
 * </p>
 */
public class SubmitHelpTipsDialog extends Dialog implements View.OnClickListener {
    public Context context;


    public SubmitHelpTipsDialog(Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.taldefen.batteryhappy.R.id.tv_ok: {
                //确定
                dismiss();
                // The context comes from the clicked view, not from the stored field, which is
                // used only for the width calculation.
                MainActivity.launcher.start(v.getContext(),null,null);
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
        setContentView(com.taldefen.batteryhappy.R.layout.submit_help_tips_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Truncated by the int cast: a 1080-pixel-wide screen gives 864 pixels.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(params);
        TextView confirmTxt = findViewById(com.taldefen.batteryhappy.R.id.tv_ok);
        confirmTxt.setOnClickListener(this);
    }
}
