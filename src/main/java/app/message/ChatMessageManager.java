/*
 * Keeps app-wide static state that turns incoming instant-messaging traffic into system
 * notifications and into a one-at-a-time queue of actionable text messages. init must run first:
 * it stores the activity, gets the MessageViewModel, hooks the foreground tracker, registers the
 * SDK listeners and builds the handler list. A text message that some handler matches is queued as
 * a Notice keyed by its message ID, and is dispatched at once only when no notice is current.
 * ViewModelCallback calls dispatchNextMessage once a view-model result is handled, which polls the
 * next notice or, on an empty queue, resets currentMessage to null.
 */
package app.message;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import b7.ShopInviteDialog;

import com.calvetec.app.ui.MessageViewModel;
import com.calvetec.lib.cache.NoticeCache;
import com.calvetec.lib.network.bean.ShopBean;
import com.calvetec.lib.network.bean.StoreInfoBean;
import com.corelibs.utils.LogUtils;
import com.corelibs.utils.UserHelper;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.qcloud.tim.tuiofflinepush.TUIOfflinePushService;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ScanQRCodeResultMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CouponOrderCheckMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.GoodsMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.GoodsPublishMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.OnlinePictureMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.OrderMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.OrderPriceMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.UserCardMessageBean;
import com.taldefen.batteryhappy.R;

import dalvito.base.util.LogUtil;

import kotlin.collections.CollectionsKt;

import app.helpers.JsonMapper;
import app.helpers.NotificationHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

import google.signin.MessageSummaryProvider;

import app.message.MessageHandler;

public final class ChatMessageManager {

    /**
     * Shared instance that the anonymous listeners below pass to the static bridges
     * notifyNewMessage and dispatchQueuedMessage.
     */
    public static final ChatMessageManager instance = new ChatMessageManager();

    /**
     * Both flags decide whether showNotification posts anything; notInChatPage starts true, so
     * notifications are allowed until one of the two chat activities is resumed.
     */
    public static boolean inBackground = false;
    public static boolean notInChatPage = true;

    public static AppCompatActivity activity;

    /**
     * Replaced on each onShopLoaded; onSessionCleared and onMessagesCleared dismiss whichever
     * dialog is stored here.
     */
    public static ShopInviteDialog dialog;

    /**
     * Stays null until init has registered the SDK listeners and then built it, so both readers
     * check for null; a text message arriving in between is neither matched nor queued.
     */
    public static List messageListeners;

    /**
     * Notices waiting for dispatch, first in first out; the text listener skips adding a message
     * whose ID is already queued.
     */
    public static final LinkedList readyMessageList = new LinkedList<>();

    /**
     * Non-null while a notice is being handled; the text listener dispatches straight away only
     * when this is null.
     */
    public static Notice currentMessage;

    /**
     * Set by init; the dialog and handler actions, runWithShop and observeState all go through it,
     * so they need init to have run first.
     */
    public static MessageViewModel viewModel;

    /**
     * Order matters: the custom-message listener asks each bean for a summary in this order and
     * uses the first non-empty one.
     */
    public static final List messageBeans = new ArrayList();

    static {
        messageBeans.add(new UserCardMessageBean());
        messageBeans.add(new OnlinePictureMessageBean());
        messageBeans.add(new GoodsMessageBean());
        messageBeans.add(new OrderMessageBean());
        messageBeans.add(new GoodsPublishMessageBean());
        messageBeans.add(new CouponOrderCheckMessageBean());
        messageBeans.add(new ScanQRCodeResultMessageBean());
        messageBeans.add(new OrderPriceMessageBean());
    }

    /**
     * The view model comes from a ViewModelProvider scoped to the given activity, so it lives as
     * long as that activity's ViewModel store.
     */
    public final void init(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ChatMessageManager.activity = activity;
        viewModel = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(MessageViewModel.class);
        TUIOfflinePushService.backgroundForegroundChangedListener = backgroundForegroundListener;
        registerListeners();
        messageListeners = new ArrayList<>();
        // Each handler gets one view-model action: ClearCacheAction fetches the quotes,
        // RefreshListAction the rebate status and ReloadDataAction the shop info.
        messageListeners.add(new QuoteApplyHandler(ClearCacheAction.INSTANCE));
        messageListeners.add(new QuoteAcceptHandler(RefreshListAction.INSTANCE));
        messageListeners.add(new ShopInviteHandler(ReloadDataAction.INSTANCE));
    }

    public final void registerListeners() {
        // ViewModelCallback receives the view-model results, shows UI for the current notice and
        // advances the queue.
        viewModel.setListener(new ViewModelCallback());
        V2TIMManager.getInstance().addSimpleMsgListener(simpleMsgListener);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(advancedMsgListener);
    }

    /**
     * Runs block with the boss shop of the cached store info unless the logged-in user owns that
     * shop. The shop id is cast to int before comparing, and a null user shop id counts as not the
     * owner. Example: boss shop 42 with user shop 7 invokes block; 42 with 42 only logs.
     */
    public final void runWithShop(Function1 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        StoreInfoBean storeBean = viewModel.getStoreInfo().getValue();
        ShopBean shop = storeBean != null ? storeBean.getBossShop() : null;
        if (shop != null) {
            int id = (int) shop.getId();
            Integer shopId = UserHelper.getrUser().getShop().getId();
            if (shopId == null || id != shopId) {
                block.invoke(shop);
            } else {
                LogUtils.INSTANCE.d("我就是老板，我自己直接做主");
            }
        } else {
            // No store info cached yet: fetch it, and ShopCheckCallback repeats the owner check
            // when it arrives.
            viewModel.fetchStoreInfo(new ShopCheckCallback(block));
        }
    }

    public final void dispatchMessage(Notice notice) {
        // Assigned before the null check so a null notice from an empty queue resets
        // currentMessage and lets the next matching text message dispatch at once.
        currentMessage = notice;
        if (notice == null) {
            return;
        }
        // The first handler that accepts the message ends the dispatch.
        if (messageListeners != null) {
            for (Object listener : messageListeners) {
                if (((MessageHandler) listener).handleIfMatch(notice.getMessage())) {
                    break;
                }
            }
        }
    }

    /**
     * Called after a notice has been handled; pollFirst returns null on an empty queue, and
     * dispatching that null clears currentMessage.
     */
    public final void dispatchNextMessage() {
        Notice message = (Notice) readyMessageList.pollFirst();
        dispatchMessage(message);
        LogUtils.INSTANCE.d("取出之后 - readyMessageList.size = " + readyMessageList.size());
    }

    public final void showNotification(String imId, String title, String content) {
        // Posts nothing unless NoticeCache holds true, and then only while the app is in the
        // background or no chat page is in front; it needs the activity stored by init for
        // resources and context.
        if (!NoticeCache.INSTANCE.getValue()) {
            return;
        }
        if (inBackground || notInChatPage) {
            Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.new_ic_notification_large);
            // The sender ID travels with the notification as the imId extra, together with the
            // EX_PAGE_CHAT key.
            Map extras = new LinkedHashMap();
            extras.put("imId", imId);
            NotificationHelper.INSTANCE.showNotification(activity, title, content, icon, "EX_PAGE_CHAT", extras);
        }
    }

    public static final TUIOfflinePushService.BackgroundForegroundChanged backgroundForegroundListener = new TUIOfflinePushService.BackgroundForegroundChanged() {
        @Override
        public void onBackground() {
            inBackground = true;
        }

        @Override
        public void onForeground() {
            inBackground = false;
        }

        @Override
        public void onResumeActivity(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // Compares the resumed activity's local class name with the two chat activities; any
            // other activity sets the flag back to true.
            notInChatPage = !Intrinsics.areEqual(activity.getLocalClassName(), "com.calvetec.app.ui.MessageActivity") && !Intrinsics.areEqual(activity.getLocalClassName(), "com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity");
        }
    };

    public static final V2TIMSimpleMsgListener simpleMsgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            super.onRecvC2CCustomMessage(msgID, sender, customData);
            // Callbacks with a missing argument are ignored, and messages sent by the logged-in
            // user produce no notification.
            if (msgID == null || sender == null || customData == null) return;
            LogUtils.INSTANCE.d("接收到了自定义消息：" + new String(customData, Charsets.UTF_8));
            if (TUILogin.isSelf(sender)) {
                return;
            }
            String s = new String(customData, Charsets.UTF_8);
            Iterator it = ChatMessageManager.getMessageBeans().iterator();
            while (true) {
                if (!it.hasNext()) return;
                // The first bean returning a non-empty summary supplies the notification text and
                // ends the loop; if none does, nothing is shown.
                String summary = ((MessageSummaryProvider)it.next()).getSummary(s);
                if (summary == null || summary.length() == 0) {
                    continue;
                }
                String id = sender.getUserID();
                // A missing user ID or nickname becomes an empty string, as in the other
                // listeners.
                if (id == null) {
                    id = "";
                }
                String name = sender.getNickName();
                notifyNewMessage(instance, id, name != null ? name : "", summary);
                return;
            }
        }

        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            super.onRecvC2CTextMessage(msgID, sender, text);
            LogUtils utils = LogUtils.INSTANCE;
            utils.d("接收到了消息：" + text);
            if (msgID == null || sender == null || text == null) return;
            // Only the notification is skipped for the user's own messages; the matching and
            // queueing below run for every text.
            if (!TUILogin.isSelf(sender)) {
                String id = sender.getUserID();
                if (id == null) {
                    id = "";
                }
                String name = sender.getNickName();
                notifyNewMessage(instance, id, name != null ? name : "", text);
            }
            List listeners = ChatMessageManager.getMessageListeners();
            boolean accepted = false;
            if (listeners != null) {
                // The text is queued only if at least one handler's isMatch accepts it.
                accepted = CollectionsKt.any(listeners, new ListenerAcceptPredicate(text));
            }
            if (!accepted) {
                return;
            }
            // Skips a message whose ID is already waiting, so a repeated delivery is not queued
            // twice.
            if (CollectionsKt.any(ChatMessageManager.getReadyMessageList(), new SenderMatchPredicate(msgID))) {
                return;
            }
            ChatMessageManager.getReadyMessageList().add(new Notice(msgID, text));
            utils.d("加入之后 - readyMessageList.size = " + ChatMessageManager.getReadyMessageList().size());
            // Example: with nothing current and an empty queue, the new notice is added and polled
            // straight back out, becoming current; a notice arriving after it waits until
            // dispatchNextMessage.
            if (ChatMessageManager.getCurrentMessage() == null) {
                ChatMessageManager.dispatchQueuedMessage(instance, (Notice) ChatMessageManager.getReadyMessageList().pollFirst());
                utils.d("取出之后 - readyMessageList.size = " + ChatMessageManager.getReadyMessageList().size());
            }
        }
    };

    public static final V2TIMAdvancedMsgListener advancedMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            super.onRecvNewMessage(msg);
            if (msg == null) {
                return;
            }
            String content = null;
            String sender = msg.getSender();
            String userName = msg.getNickName();
            // Only image, sound and video elements get a placeholder text; any other element type
            // leaves content null and returns without a notification.
            switch (msg.getElemType()) {
                case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                    if (LogUtil.INSTANCE.isDebugEnabled()) {
                        // The whole message is converted to JSON for the log only when debug
                        // logging is on.
                        Log.d("appLog", "图片消息：" + JsonMapper.toJson(JsonMapper.INSTANCE, msg, false,2, null));
                    }
                    content = "[Image]";
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                    if (LogUtil.INSTANCE.isDebugEnabled()) {
                        Log.d("appLog", "语音消息");
                    }
                    content = "[Voice]";
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                    if (LogUtil.INSTANCE.isDebugEnabled()) {
                        Log.d("appLog", "视频消息");
                    }
                    content = "[Video]";
                    break;
            }
            if (content == null || content.length() == 0) {
                return;
            }
            notifyNewMessage(instance, sender != null ? sender : "", userName != null ? userName : "", content);
        }
    };

    /**
     * block receives true only when the observed rebate status is 2; null or any other value gives
     * false. LiveData delivers to it only while lifecycleOwner is active.
     */
    public final void observeState(LifecycleOwner lifecycleOwner, Function1 block) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(block, "block");
        viewModel.getRebateStatus().observe(lifecycleOwner, new LiveDataObserverAdapter(new ApplyResultCallback(block)));
    }

    public static final AppCompatActivity getActivity() {
        return activity;
    }

    public static final List getMessageBeans() {
        return messageBeans;
    }

    public static final ShopInviteDialog getDialog() {
        return dialog;
    }

    public static final List getMessageListeners() {
        return messageListeners;
    }

    public static final LinkedList getReadyMessageList() {
        return readyMessageList;
    }

    public static final Notice getCurrentMessage() {
        return currentMessage;
    }

    public static final MessageViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Static bridge used by the anonymous listeners; the strings are sender ID, display name and
     * content, in that order.
     */
    public static final void notifyNewMessage(ChatMessageManager chatMessageManager, String str, String str2, String str3) {
        chatMessageManager.showNotification(str, str2, str3);
    }

    public static final void setInBackground(boolean z) {
        inBackground = z;
    }

    public static final void setNotInChatPage(boolean z) {
        notInChatPage = z;
    }

    public static final void setDialog(ShopInviteDialog dialog) {
        ChatMessageManager.dialog = dialog;
    }

    /**
     * Static bridge the text listener uses to dispatch a notice it has just polled.
     */
    public static final void dispatchQueuedMessage(ChatMessageManager chatMessageManager, Notice notice) {
        chatMessageManager.dispatchMessage(notice);
    }
}
