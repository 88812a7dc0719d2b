/*
 * Prompts the user to update the app in a dialog that back presses and outside taps cannot close.
 * forceUpdate decides whether the vgBtn1 group or the vgBtn2 group is shown. The update buttons
 * open the Play Store listing for this package, or fallbackUrl in a browser when no store can
 * handle it. After the third update click a service entry appears, and tapping it opens a service
 * chat.
 */
package app.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.R;

import app.im.ChatMessageSender;

public class UpdateTipsDialog extends Dialog implements View.OnClickListener {

    public Context context;
    public String fallbackUrl;
    /**
     * True shows vgBtn2 and hides vgBtn1; false does the reverse.
     */
    public boolean forceUpdate;
    /**
     * Counts update clicks from both tv_go_ok and vgBtn2 for the life of the dialog and is never
     * reset.
     */
    public int clickCount = 0;
    public View serviceView;

    public UpdateTipsDialog(Context context, String fallbackUrl, boolean forceUpdate) {
        super(context, R.style.Dialog);
        this.context = context;
        this.fallbackUrl = fallbackUrl;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.taldefen.batteryhappy.R.layout.update_tips_dialog);

        setCancelable(false);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 80% of the screen width, e.g. 1080 px gives 864 px.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8); // 宽度
        dialogWindow.setAttributes(lp);


        findViewById(com.taldefen.batteryhappy.R.id.tv_later).setOnClickListener(this::onLaterClick);
        findViewById(com.taldefen.batteryhappy.R.id.tv_go_ok).setOnClickListener(this);
        View btn1View = findViewById(com.taldefen.batteryhappy.R.id.vgBtn1);
        View btn2View = findViewById(com.taldefen.batteryhappy.R.id.vgBtn2);
        serviceView = findViewById(com.taldefen.batteryhappy.R.id.vgService);
        btn2View.setOnClickListener(this);
        serviceView.setOnClickListener(this);

        btn1View.setVisibility(this.forceUpdate ? View.GONE : View.VISIBLE);
        btn2View.setVisibility(this.forceUpdate ? View.VISIBLE : View.GONE);

        TextView tvPrompt = findViewById(com.taldefen.batteryhappy.R.id.tvPrompt2);


        // Offsets 48 to 53 cover the word icon1 and 79 to 84 cover icon2. Editing this literal
        // shifts them, and the images would then replace the wrong characters.
        SpannableString spanString = new SpannableString("if it can't update, pls go google 'Play Store'  icon1  search 'Battery Happy'  icon2  , and click ' Update' or ' Install' ");
        Drawable playStore = context.getResources().getDrawable(com.taldefen.batteryhappy.R.mipmap.playstore);
        playStore.setBounds(0, 0, playStore.getIntrinsicWidth(), playStore.getIntrinsicHeight());//设置边界

        ImageSpan imageSpan = new ImageSpan(playStore, ImageSpan.ALIGN_BASELINE);


        Drawable batteryHappy = context.getResources().getDrawable(com.taldefen.batteryhappy.R.mipmap.batteryhappy);
        // Width comes from this drawable, but height comes from the Play Store drawable.
        batteryHappy.setBounds(0, 0, batteryHappy.getIntrinsicWidth(), playStore.getIntrinsicHeight());//设置边界


        ImageSpan imageSpan22 = new ImageSpan(batteryHappy, ImageSpan.ALIGN_BASELINE);


        // The inclusive-exclusive span covers characters 48 to 52, the five letters of icon1,
        // which the image replaces.
        spanString.setSpan(imageSpan, 48, 53, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        spanString.setSpan(imageSpan22, 79, 84, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPrompt.setText(spanString);


    }

    private void onLaterClick(View view) {
        dismiss();
    }

    public static void openAppStore(Context context, String fallbackUrl) {
        // If starting either activity throws ActivityNotFoundException, it is caught and nothing
        // else happens.
        try {
            Intent appMarket = new Intent(Intent.ACTION_VIEW);
            // The market URI with the Play Store package points at this app's own listing.
            appMarket.setData(Uri.parse("market://details?id=" + context.getPackageName()));
            appMarket.setPackage("com.android.vending");
            // resolveActivity checks that a handler exists before starting it. A missing store
            // falls through to the browser, and if neither resolves nothing is started.
            if (appMarket.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(appMarket);
            } else {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(fallbackUrl));
                if (browserIntent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(browserIntent);
                }
            }
        } catch (ActivityNotFoundException e) {
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.taldefen.batteryhappy.R.id.tv_go_ok || id == com.taldefen.batteryhappy.R.id.vgBtn2) {
            openAppStore(context, fallbackUrl);
            // Pre-increment means the first two clicks only open the store; the third and every
            // later click also show the service entry.
            if (++clickCount >= 3) {
                serviceView.setVisibility(View.VISIBLE);
            }
        } else if (id == com.taldefen.batteryhappy.R.id.vgService) {
            ChatMessageSender.INSTANCE.openServiceChat();
        }
    }
}
