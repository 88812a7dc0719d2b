/*
 * Binds each return record row: a title built from the salesman name and the item count, the date,
 * the agent shop name, a percentage progress bar, and a status view whose text, background and
 * icons depend on both the progress step and the current user's role. The step from the progress
 * bean also decides whether an unread dot appears. Each role method maps steps 1, 2 and 3 to their
 * own states and sends every other value to the "done" state.
 */
package app.returns;

import android.view.View;

import battery.app.lib.view.AppReturnStatusView;

import com.calvetec.lib.network.bean.ProgressBean;
import com.calvetec.lib.network.bean.ReturnItem;
import com.calvetec.lib.network.bean.ReturnShop;
import com.calvetec.lib.network.bean.User;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.corelibs.utils.UserHelper;
import com.taldefen.batteryhappy.R;

import kotlin.jvm.internal.Intrinsics;

import adapter.AppQuickAdapter;

public final class ReturnListAdapter extends AppQuickAdapter {

    public ReturnListAdapter() {
        super(R.layout.new_return_list_item, null, 2, null);
        // Registers the status view for child clicks, so that taps on it reach the host.
        addChildClickViewIds(com.tencent.qcloud.tuicore.R.id.viewStatus);
    }

    public void bindItem(BaseViewHolder holder, ReturnItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        // A null salesman makes the title start with the text "null", because the concatenation
        // prints a null name that way.
        User salesman = item.getSalesman();
        ((android.widget.TextView) holder.getView(com.calvetec.lib.network.R.id.tvTitle)).setText(
                (salesman != null ? salesman.getName() : null) + " collect Return " + item.getDataCount() + " pcs"
        );

        ((android.widget.TextView) holder.getView(R.id.tvDate)).setText(item.getDate());

        ReturnShop shop = item.getShop();
        ((android.widget.TextView) holder.getView(R.id.tvAgent)).setText(
                "Agent: " + (shop != null ? shop.getShopName() : null)
        );

        ProgressBean bean = item.getProgress();
        int progressValue;
        int step;
        // Requiring max > 0 avoids a division by zero; otherwise the bar and label show 0%.
        if (bean != null && bean.getMax() > 0) {
            // Integer division loses the remainder. Example: max 3 gives step 33, so current 3
            // shows 99% rather than 100%, and any max above 100 gives step 0, which makes the bar
            // read 0%.
            step = 100 / bean.getMax();
            progressValue = step * bean.getCurrent();
            ((android.widget.ProgressBar) holder.getView(com.tencent.qcloud.tuicore.R.id.progressBar)).setMax(100);
            ((android.widget.ProgressBar) holder.getView(com.tencent.qcloud.tuicore.R.id.progressBar)).setProgress(progressValue);
            ((android.widget.TextView) holder.getView(R.id.tvProgress)).setText(progressValue + "%");
        } else {
            progressValue = 0;
            ((android.widget.ProgressBar) holder.getView(com.tencent.qcloud.tuicore.R.id.progressBar)).setMax(100);
            ((android.widget.ProgressBar) holder.getView(com.tencent.qcloud.tuicore.R.id.progressBar)).setProgress(progressValue);
            ((android.widget.TextView) holder.getView(R.id.tvProgress)).setText("0%");
        }

        // A missing bean gives step 0, which every role method maps to the final "done" state.
        int current = bean != null ? bean.getCurrent() : 0;
        AppReturnStatusView statusView = (AppReturnStatusView) holder.getView(com.tencent.qcloud.tuicore.R.id.viewStatus);
        // Roles are checked in this order and only the first match applies; if no role matches,
        // the status view keeps whatever it showed when it was last bound.
        if (UserHelper.isPlatformStaff()) {
            applyPlatformStaffStatus(statusView, current);
        } else if (UserHelper.isAgent()) {
            applyAgentStatus(statusView, current);
        } else if (UserHelper.isAgentManager()) {
            applyAgentManagerStatus(statusView, current);
        } else if (UserHelper.isChinaOffice()) {
            applyChinaOfficeStatus(statusView, current);
        }

        // The unread dot shows only at step 4, and only when the record is not marked read for
        // this user's id in string form.
        boolean hasUnreadRec = current == 4 && !item.isRead(String.valueOf(UserHelper.getUserId()));
        holder.getView(R.id.viewRead).setVisibility(hasUnreadRec ? View.VISIBLE : View.GONE);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (ReturnItem) item);
    }

    /**
     * Platform staff only follow the process, so the click icon stays hidden at every step; the
     * done icon shows only at step 2.
     */
    public final void applyPlatformStaffStatus(AppReturnStatusView view, int status) {
        if (status == 1) {
            view.setText("Wait Agent confirm");
            view.setBackgroundResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_4_background);
            view.setDoneIconVisible(false);
            view.setClickIconVisible(false);
            return;
        }
        if (status == 2) {
            view.setText("Wait for China confirm");
            view.setBackgroundResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_4_background);
            view.setDoneIconVisible(true);
            view.setClickIconVisible(false);
            return;
        }
        if (status == 3) {
            view.setText("China deduct balance, wait for agent confirm");
            view.setBackgroundResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_4_background);
            view.setDoneIconVisible(false);
            view.setClickIconVisible(false);
            return;
        }
        view.setText("Agent confirm with China, Return case done");
        view.setBackgroundResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_8_background);
        view.setDoneIconVisible(false);
        view.setClickIconVisible(false);
    }

    /**
     * Agents act at steps 1 and 3, so those steps use the long_1 background with the click icon
     * visible.
     */
    public final void applyAgentStatus(AppReturnStatusView view, int status) {
        if (status == 1) {
            view.setText("Click to confirm");
            view.setBackgroundResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_1_background);
            view.setDoneIconVisible(false);
            view.setClickIconVisible(true);
            return;
        }
        if (status == 2) {
            view.setText("Wait for China confirm");
            view.setBackgroundResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_4_background);
            view.setDoneIconVisible(true);
            view.setClickIconVisible(false);
            return;
        }
        if (status == 3) {
            view.setText("Click to confirm,China deduct balance");
            view.setBackgroundResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_1_background);
            view.setDoneIconVisible(false);
            view.setClickIconVisible(true);
            return;
        }
        view.setText("Agent confirm with China, Return case done");
        view.setBackgroundResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_8_background);
        view.setDoneIconVisible(false);
        view.setClickIconVisible(false);
    }

    /**
     * Agent managers act only at step 1; at step 3 they see the same waiting text as platform
     * staff.
     */
    public final void applyAgentManagerStatus(AppReturnStatusView view, int status) {
        if (status == 1) {
            view.setText("Click to confirm");
            view.setBackgroundResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_1_background);
            view.setDoneIconVisible(false);
            view.setClickIconVisible(true);
            return;
        }
        if (status == 2) {
            view.setText("Wait for China confirm");
            view.setBackgroundResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_4_background);
            view.setDoneIconVisible(true);
            view.setClickIconVisible(false);
            return;
        }
        if (status == 3) {
            view.setText("China deduct balance, wait for agent confirm");
            view.setBackgroundResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_4_background);
            view.setDoneIconVisible(false);
            view.setClickIconVisible(false);
            return;
        }
        view.setText("Agent confirm with China, Return case done");
        view.setBackgroundResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_8_background);
        view.setDoneIconVisible(false);
        view.setClickIconVisible(false);
    }

    /**
     * The China office acts only at step 2, which is the one clickable state. The texts for steps
     * 1 to 3 are in Chinese, while the final state shares the English "done" text used by the
     * other roles.
     */
    public final void applyChinaOfficeStatus(AppReturnStatusView view, int status) {
        if (status == 1) {
            view.setText("等待代理和业务员确认退货数量");
            view.setBackgroundResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_4_background);
            view.setDoneIconVisible(false);
            view.setClickIconVisible(false);
            return;
        }
        if (status == 2) {
            view.setText("上传退货金额和欠款更新图片");
            view.setBackgroundResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_1_background);
            view.setDoneIconVisible(false);
            view.setClickIconVisible(true);
            return;
        }
        if (status == 3) {
            view.setText("待代理确认中国抵扣金额");
            view.setBackgroundResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_4_background);
            view.setDoneIconVisible(false);
            view.setClickIconVisible(false);
            return;
        }
        view.setText("Agent confirm with China, Return case done");
        view.setBackgroundResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_8_background);
        view.setDoneIconVisible(false);
        view.setClickIconVisible(false);
    }
}
