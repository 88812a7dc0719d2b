/*
 * Shows a forgot-password message with an email address, and offers a switch to SMS login. The
 * close icon and btn1 only dismiss the dialog. btn2 packs the stored country code, area code,
 * phone number and account into a PhoneNumber and launches SmsLoginActivity. All values are fixed
 * by the constructor and are read only in onCreate and on that click.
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

import androidx.annotation.NonNull;

import com.calvetec.app.ui.login.SmsLoginActivity;
import com.calvetec.lib.network.bean.PhoneNumber;
import com.tencent.qcloud.tuicore.R;

public class ForgetPasswordDialog extends Dialog  {

    public Context context;
    public String content;
    public String email;
  public String account;
  public String phoneNumber;
  public String areaCode;
  public String countryCode;


  public ForgetPasswordDialog(@NonNull Context context, String content , String email, String account, String phoneNumber,String areaCode, String countryCode) {
        super(context, R.style.Dialog);
        this.context = context;
      this.content = content;
      this.email = email;
      this.account = account;
      this.phoneNumber = phoneNumber;
      this.areaCode = areaCode;
      this.countryCode = countryCode;
  }

    /**
     * Arguments go to PhoneNumber in the order country code, area code, phone number, account.
     * This differs from the constructor's parameter order.
     */
    private void goToSmsLogin(View view) {
        PhoneNumber param = new PhoneNumber(countryCode, areaCode, phoneNumber, account);
        // The dialog is not dismissed here, so it stays open behind the launched screen.
        SmsLoginActivity.companion.launch(context, param);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.taldefen.batteryhappy.R.layout.forget_password_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(layoutParams);
        TextView emailText = (TextView) findViewById(com.taldefen.batteryhappy.R.id.tv_email);
        TextView contentText = findViewById(R.id.tv_content);
        emailText.setText(email);
        contentText.setText(content);
        ImageView cancel = (ImageView) findViewById(com.taldefen.batteryhappy.R.id.iv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(com.taldefen.batteryhappy.R.id.btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(com.taldefen.batteryhappy.R.id.btn2).setOnClickListener(this::goToSmsLogin);
    }


}
