/*
 * Receives the view model's results for the notice being handled and turns them into UI: the shop
 * invite dialog, the discount screen or toasts. Null data and rebate results advance the queue
 * through dispatchNextMessage, and so does closing the invite dialog, which keeps notices
 * processed one at a time.
 */
package app.message;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import b7.ShopInviteDialog;

import com.calvetec.app.ui.MessageViewModel;
import com.corelibs.bean.SpecialQuotesBean;
import com.corelibs.utils.LogUtils;
import com.corelibs.utils.UserInfo;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.ui.ApplyDiscountActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelCallback implements MessageViewModel.Listener {
    @Override
    public void onShopLoaded(UserInfo.ShopBean data) {
        // Null data means there is nothing to show, so the queue moves on to the next notice.
        if (data == null) {
            ChatMessageManager.instance.dispatchNextMessage();
            return;
        }
        AppCompatActivity activity = ChatMessageManager.getActivity();
        String str = data.getShopName();
        Intrinsics.checkNotNullExpressionValue(str, "getShopName(...)");
        ChatMessageManager.setDialog(new ShopInviteDialog(activity, str, PrimaryActionHandler.INSTANCE, CancelActionHandler.INSTANCE));
        Dialog dialog = ChatMessageManager.getDialog();
        if (dialog != null) {
            // Closing the dialog by any path, including the dismiss calls below, dispatches the
            // next queued notice.
            dialog.setOnDismissListener(dialogInterface -> ChatMessageManager.instance.dispatchNextMessage());
        }
        Dialog shownDialog = ChatMessageManager.getDialog();
        if (shownDialog != null) {
            shownDialog.show();
        }
    }

    @Override
    public void onQuotesLoaded(SpecialQuotesBean.InfoBean data) {
        if (data == null) {
            ChatMessageManager.instance.dispatchNextMessage();
            return;
        }
        LogUtils.INSTANCE.d("我是老板，有特殊报价，我来处理");
        Context context = ChatMessageManager.getActivity();
        context.startActivity(ApplyDiscountActivity.createIntent(ChatMessageManager.getActivity(), data));
    }

    @Override
    public void onSessionCleared() {
        Dialog dialog = ChatMessageManager.getDialog();
        if (dialog != null) {
            // Dismissing fires the listener set in onShopLoaded, which moves the queue on.
            dialog.dismiss();
        }
        ToastUtil.toastShortMessage("Join success");
    }

    @Override
    public void onRebateStatusLoaded(Integer status) {
        // Advances before the null check, so a null status still frees the queue for the next
        // notice.
        ChatMessageManager.instance.dispatchNextMessage();
        if (status == null) {
            return;
        }
        // Example: status 2 shows apply_result_yes; 0, 1 or any other value shows apply_result_no.
        int textRes = status == 2 ? R.string.apply_result_yes : R.string.apply_result_no;
        Context context = ChatMessageManager.getActivity();
        ToastUtil.toastLongMessage(context.getString(textRes));
    }

    @Override
    public void onMessagesCleared() {
        Dialog dialog = ChatMessageManager.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
