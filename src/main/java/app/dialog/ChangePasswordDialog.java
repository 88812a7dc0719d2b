/*
 * Asks for a new password twice and validates both entries when OK is tapped. Checks run in order:
 * first entry empty, second entry empty, entries differ, length under 8. The first check that
 * fails shows a toast and stops. Only when all checks pass does the listener get both strings. The
 * dialog itself never dismisses on confirm, so closing it is up to the caller.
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

import com.corelibs.utils.ToastMgr;
import com.tencent.qcloud.tuicore.R;

public class ChangePasswordDialog extends Dialog implements View.OnClickListener {

    public PasswordConfirmListener listener;
    public EditText passwordInput;
    public EditText confirmInput;
    public Context context;

    public ChangePasswordDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // OK is the only view this dialog registers as a click source.
        if (view.getId() == com.taldefen.batteryhappy.R.id.tv_ok) {
            // Both entries are trimmed before any check, so "  pass1234  " is compared and
            // measured as "pass1234".
            String passwordStr = passwordInput.getText().toString().trim();
            String confirmStr = confirmInput.getText().toString().trim();

            if (TextUtils.isEmpty(passwordStr)) {
                ToastMgr.show(context.getResources().getString(com.taldefen.batteryhappy.R.string.input_password));
                return;
            }
            if (TextUtils.isEmpty(confirmStr)) {
                ToastMgr.show(context.getResources().getString(com.taldefen.batteryhappy.R.string.input_password_again));
                return;
            }

            // The match check comes before the length check, so two short entries that differ get
            // the mismatch toast, not the length toast.
            if (!passwordStr.equals(confirmStr)) {
                ToastMgr.show(context.getResources().getString(com.taldefen.batteryhappy.R.string.password_un_like));
                return;
            }

            // Length is counted after trimming; for example, "abc1234" has 7 characters and is
            // rejected.
            if (passwordStr.length() < 8) {
                ToastMgr.show(context.getResources().getString(com.taldefen.batteryhappy.R.string.password_length_8));
                return;
            }

            if (listener != null) {
                listener.onConfirm(passwordStr, confirmStr);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.taldefen.batteryhappy.R.layout.change_password_dialog);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is 90% of the screen width.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
        window.setAttributes(layoutParams);

        passwordInput = (EditText) findViewById(com.taldefen.batteryhappy.R.id.et_password);
        confirmInput = (EditText) findViewById(com.taldefen.batteryhappy.R.id.et_password_again);
        TextView okTextView = (TextView) findViewById(com.taldefen.batteryhappy.R.id.tv_ok);

        okTextView.setOnClickListener(this);
    }


    public void setListener(PasswordConfirmListener listener) {
        this.listener = listener;
    }

    public interface PasswordConfirmListener {
        void onConfirm(String password, String againPwd);
    }


}
