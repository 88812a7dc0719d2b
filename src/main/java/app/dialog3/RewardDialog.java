package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.databinding.RewardSuccessDialogBinding;

import com.calvetec.lib.network.bean.ApplyRewardResult;
import com.corelibs.utils.DisplayUtil;
import com.tencent.qcloud.tuicore.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * Shows the outcome of a reward exchange from ApplyRewardResult with the counts coloured. Pressing
 * the button runs onConfirm.
 */
public final class RewardDialog extends Dialog {
    public static final Factory factory;
    public final ApplyRewardResult result;
    public final Function0 onConfirm;
    public RewardSuccessDialogBinding binding;

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final RewardDialog create(Context context, ApplyRewardResult bean, Function0 function0) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(bean, "bean");
            Intrinsics.checkNotNullParameter(function0, "block");
            return new RewardDialog(context, bean, function0);
        }
    }

    static {
        factory = new Factory(null);
    }

    public RewardDialog(Context context, ApplyRewardResult applyRewardResult, Function0 function0) {
        super(context, R.style.Dialog);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(applyRewardResult, "bean");
        Intrinsics.checkNotNullParameter(function0, "block");
        this.result = applyRewardResult;
        this.onConfirm = function0;
    }

    /**
     * onConfirm runs before dismiss, so it sees the dialog still showing. If it throws, dismiss is
     * not reached and the dialog stays open.
     */
    public static final void onConfirmClick(RewardDialog rewardDialog, View view) {
        Intrinsics.checkNotNullParameter(rewardDialog, "rewardDialog");
        rewardDialog.onConfirm.invoke();
        rewardDialog.dismiss();
    }

    /**
     * Colours str inside str2. Both callers build str2 by concatenating str into it, so str is
     * always present. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public final SpannableStringBuilder buildHighlightText(String str, String str2) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str2);
        int start = StringsKt.indexOf(str2, str, 0, false);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3600")), start, str.length() + start, 33);
        return spannableStringBuilder;
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        RewardSuccessDialogBinding inflate = RewardSuccessDialogBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        Window window = getWindow();
        if (window != null) {
            final WindowManager.LayoutParams attributes = window.getAttributes();
            // Window width is the screen width minus 15 dp in total, not per side. At 1080 px,
            // with 15 dp as 45 px, the width is 1035.
            attributes.width = getContext().getResources().getDisplayMetrics().widthPixels - DisplayUtil.dip2px(getContext(), 15.0f);
            window.setAttributes(attributes);
        }
        RewardSuccessDialogBinding rewardSuccessDialogBinding = this.binding;
        if (rewardSuccessDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            rewardSuccessDialogBinding = null;
        }
        rewardSuccessDialogBinding.btn.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                RewardDialog.onConfirmClick(RewardDialog.this, view);
            }
        });
        // With need_change_num 5, str is "5 pcs" and str2 is "you can Reward 5 pcs QR Reward"; the
        // "5 pcs" part is coloured.
        String str = this.result.getNeed_change_num() + " pcs";
        String str2 = "you can Reward " + str + " QR Reward";
        RewardSuccessDialogBinding rewardSuccessDialogBinding2 = this.binding;
        if (rewardSuccessDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            rewardSuccessDialogBinding2 = null;
        }
        rewardSuccessDialogBinding2.tvQRCount.setText(buildHighlightText(str, str2));
        RewardSuccessDialogBinding rewardSuccessDialogBinding3 = this.binding;
        if (rewardSuccessDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            rewardSuccessDialogBinding3 = null;
        }
        rewardSuccessDialogBinding3.tvCount2.setText(this.result.getMay_change_num() + " New Real Followers has exhanged to QR Reward");
        // The same string is both put into the sentence and passed as the part to colour.
        String valueOf = String.valueOf(this.result.getLeft_fans());
        String str3 = "your new Real Followers is " + valueOf;
        RewardSuccessDialogBinding rewardSuccessDialogBinding4 = this.binding;
        if (rewardSuccessDialogBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            rewardSuccessDialogBinding4 = null;
        }
        rewardSuccessDialogBinding4.tvNewFollows.setText(buildHighlightText(valueOf, str3));
    }

}
