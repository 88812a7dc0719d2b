package com.taldefen.batteryhappy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 上传品牌授权. Opened when the server refuses goods or prices until a brand authorisation is
 * uploaded (code -3): start() passes the server's message on, and the screen shows it. Opened
 * without a message (from the shop information screens) it shows nothing else.
 */
public class UplaodBrandAuthorizedActivity extends AppCompatActivity {
    public static final String KEY_MESSAGE = "message";

    public static void start(Context context, String message) {
        Intent intent = new Intent(context, UplaodBrandAuthorizedActivity.class);
        intent.putExtra(KEY_MESSAGE, message);
        // Contexts that are not activities need a new task to start one.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView messageView = new TextView(this);
        messageView.setText(getIntent().getStringExtra(KEY_MESSAGE));
        setContentView(messageView);
    }
}
