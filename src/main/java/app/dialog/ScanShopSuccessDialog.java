/*
 * Shows a success notice with a shop name and a message, both fixed by the constructor, at 80%
 * screen width. The dialog closes when OK is tapped.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.qcloud.tuicore.R;

public class ScanShopSuccessDialog extends Dialog implements View.OnClickListener {

    public Context context;
    public final String shopName;
    /**
     * Final, like shopName, so the text shown is always the text passed to the constructor.
     */
    public final String content;

    public ScanShopSuccessDialog(@NonNull Context context,String shopName,String content) {
        super(context, R.style.Dialog);
        this.context = context;
        this.shopName = shopName;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        // OK is the only view registered with this listener, so this check always passes for the
        // clicks it receives.
        if (v.getId() == com.taldefen.batteryhappy.R.id.tv_ok) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.taldefen.batteryhappy.R.layout.scan_shop_success);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(layoutParams);


        TextView okTextView = (TextView) findViewById(com.taldefen.batteryhappy.R.id.tv_ok);
        okTextView.setOnClickListener(this);
        TextView tvName = findViewById(com.taldefen.batteryhappy.R.id.tv_name);
        TextView tvContent =  findViewById(R.id.tv_content);
        // The text is set only in onCreate, since the fields cannot change afterward.
        tvName.setText(shopName);
        tvContent.setText(content);
    }


}
