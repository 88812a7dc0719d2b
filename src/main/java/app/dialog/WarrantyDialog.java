/*
 * Shows a warranty confirmation dialog 80% of the screen wide, with a fixed title and a fixed
 * in-total text set in code. Both the close icon and the OK button only dismiss it. In this code
 * it is opened after a successful phone submission and from the tips dialog.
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

public class WarrantyDialog extends Dialog {

    public final String addDay;
    public final Context context;


    public WarrantyDialog(Context context, String addDay) {
        super(context,R.style.Dialog);
        this.addDay = addDay;
        this.context = context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.taldefen.batteryhappy.R.layout.activity_warant_dialog);


        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // For example, a 1080 px wide screen gives 864 px; the cast drops any fraction.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8); // 宽度
        dialogWindow.setAttributes(lp);



        TextView tv_in_total = findViewById(com.taldefen.batteryhappy.R.id.tv_in_total);
        ImageView cancel = findViewById(com.taldefen.batteryhappy.R.id.iv_cancel);
        TextView tv_title = findViewById(com.taldefen.batteryhappy.R.id.tv_title);

        tv_title.setText("You have got 365 days waranty");


        TextView go_ok = findViewById(com.taldefen.batteryhappy.R.id.tv_go_ok);


        tv_in_total.setText("12 months");

        // The close icon and the OK button below behave the same; neither opens anything else.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WarrantyDialog.this.dismiss();
            }
        });

        go_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WarrantyDialog.this.dismiss();
            }
        });

    }



}
