/*
 * Shows a WhatsApp number and a phone number as underlined text in two tappable rows. Tapping the
 * phone row opens the dialer with the number filled in. Tapping the WhatsApp row opens a WhatsApp
 * send link pinned to the WhatsApp package, and shows a toast if that launch throws. Either tap
 * then dismisses the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.corelibs.utils.ToastMgr;
import com.tencent.qcloud.tuicore.R;

public class ContactDialog extends Dialog implements View.OnClickListener {

    public Context context;
    public String whatsappNumber;
    public String phoneNumber;

    /**
     * The two numbers are used as given, both for display and when building the intents.
     */
    public ContactDialog(@NonNull Context context, String whatsappNumber , String phoneNumber) {
        super(context, R.style.Dialog);
        this.context = context;
        this.whatsappNumber = whatsappNumber;
        this.phoneNumber = phoneNumber;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.taldefen.batteryhappy.R.id.ll_phone:
                // A DIAL action only opens the dialer with the number filled in; it does not place
                // the call.
                Intent  intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneNumber));
                context.startActivity(intent);
                dismiss();
                break;
            case com.taldefen.batteryhappy.R.id.ll_whatapp:
                // Because the intent is pinned to one package, startActivity throws when that app
                // is not installed, and the catch turns this into a toast.
                try{
                    Intent sendIntent = new Intent("android.intent.action.VIEW");
                    // The number is appended without any encoding, so it has to already be in the
                    // form the link expects.
                    String url = "https://api.whatsapp.com/send?phone=" + whatsappNumber;
                    sendIntent.setData(Uri.parse(url));
                    sendIntent.setPackage("com.whatsapp");
                    context.startActivity(sendIntent);
                } catch(Exception e){
                    ToastMgr.show("未安装whatapp");
                    e.printStackTrace();
                }

                // Dismisses even when the WhatsApp launch failed.
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.taldefen.batteryhappy.R.layout.customor_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(layoutParams);

        LinearLayout whatappLayout = (LinearLayout) findViewById(com.taldefen.batteryhappy.R.id.ll_whatapp);
        LinearLayout phoneLayout = (LinearLayout) findViewById(com.taldefen.batteryhappy.R.id.ll_phone);

        whatappLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);

        TextView whatappText = (TextView) findViewById(com.taldefen.batteryhappy.R.id.tv_whatapp);
        // Underlines the number so the row reads as a link.
        whatappText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线

        whatappText.setText(whatsappNumber);

        TextView phoneText = (TextView) findViewById(com.taldefen.batteryhappy.R.id.tv_phone);
        phoneText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        phoneText.setText(phoneNumber);

    }


}
