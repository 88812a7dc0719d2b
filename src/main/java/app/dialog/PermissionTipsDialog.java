/*
 * Shows a permission notice with the text given to the constructor, at 80% screen width. The
 * dialog closes when its tv_ok view is tapped.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.qcloud.tuicore.R;

public class PermissionTipsDialog extends Dialog {


    public Context context;
    public String tipsText;

    public PermissionTipsDialog(@NonNull Context context, String content) {
        super(context, R.style.Dialog);
        this.context = context;
        this.tipsText = content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.taldefen.batteryhappy.R.layout.no_permissions_tips_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(layoutParams);
        // The view is cast to LinearLayout, so the layout must declare tv_ok as one, or the cast
        // throws.
        LinearLayout okText = (LinearLayout) findViewById(com.taldefen.batteryhappy.R.id.tv_ok);
        TextView contentText = findViewById(R.id.tv_content);
        // The text comes from the constructor and is set once, when the dialog is created.
        contentText.setText(tipsText);
        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
