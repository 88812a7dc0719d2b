/*
 * Shown when the user closes the activation result without submitting a phone number. It offers
 * two ways forward: opening the warranty dialog or going to login. Each path, and the close icon,
 * dismisses this dialog after acting. addDay is only passed on to WarrantyDialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.R;
import com.taldefen.batteryhappy.ui.LoginActivity;

public class WarrantyTipsDialog extends Dialog {
    public final String addDay;
    public final Context context;

    public WarrantyTipsDialog(Context context, String addDay) {
        super(context, R.style.Dialog);
        this.addDay = addDay;
        this.context = context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.taldefen.batteryhappy.R.layout.activity_tips_dialog);


        Window dialogWindow = this.getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 80% of the screen width, e.g. 1080 px gives 864 px.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8); // 宽度
        dialogWindow.setAttributes(lp);


        TextView goWaranty = findViewById(com.taldefen.batteryhappy.R.id.tv_go_waranty);
        ImageView cancel = findViewById(com.taldefen.batteryhappy.R.id.iv_cancel);
        TextView go_apply = findViewById(com.taldefen.batteryhappy.R.id.tv_go_apply);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WarrantyTipsDialog.this.dismiss();
            }
        });

        // Opens WarrantyDialog with the same addDay, then dismisses this dialog.
        goWaranty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new WarrantyDialog(context, addDay).show();
                WarrantyTipsDialog.this.dismiss();
            }
        });

        // Login is started through LoginActivity's static helper with this dialog's context, then
        // this dialog closes.
        go_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.startLoginActivity(context);

                WarrantyTipsDialog.this.dismiss();
            }
        });

    }


}
