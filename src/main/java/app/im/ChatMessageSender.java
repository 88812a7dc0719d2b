/*
 * Every path ends in one of two calls. TUIConversationUtils.startChatActivity opens a chat screen
 * for a ConversationInfo holding the peer's IM id, and the IM message manager's sendMessage sends
 * a message. The many differently named entry points are thin forwards, and those without an id
 * all go to openCustomerService, which looks the id up in the staff cache on each call. Card
 * messages are sent as JSON custom data before their chat is opened. The only state is the shared
 * singleton.
 */
package app.im;

import android.content.Intent;
import android.util.Log;

import com.calvetec.lib.cache.PlatformStaffCache;
import com.calvetec.lib.network.bean.PlatformStaff;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.GoodsMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.OrderPriceMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

/**
 * Opens one-to-one chats and sends the app's chat messages (goods, order price, user card) through
 * the IM SDK. The customer service chat is with the first platform staff member cached in
 * PlatformStaffCache.
 */
public final class ChatMessageSender {

    private static final String TAG = "ChatMessageSender";

    public static final ChatMessageSender INSTANCE = new ChatMessageSender();
    public static final ChatMessageSender instance = INSTANCE;
    /**
     * INSTANCE, instance and AnalyticsHelper all name the same object.
     */
    public static final ChatMessageSender AnalyticsHelper = INSTANCE;

    private ChatMessageSender() {
    }

    // ---- chats

    /** Opens the chat with imId; chatName is the title shown, the peer's profile name when null. */
    public void startChat(String imId, String chatName) {
        // A null or empty id only logs and opens nothing.
        if (imId == null || imId.length() == 0) {
            Log.d(TAG, "no IM id to chat with");
            return;
        }
        ConversationInfo conversationInfo = new ConversationInfo();
        conversationInfo.setId(imId);
        conversationInfo.setTitle(chatName);
        TUIConversationUtils.startChatActivity(conversationInfo);
    }

    public void openChat(String imId, String chatName) {
        startChat(imId, chatName);
    }

    /** Opens the customer service chat. */
    public void openCustomerService() {
        // The id is looked up on every call, so staff cached later are picked up at once.
        String serviceImId = customerServiceImId();
        if (serviceImId == null) {
            // Shown when nothing is cached or no staff member has an IM id.
            ToastUtil.toastShortMessage("Customer service is not available");
            return;
        }
        startChat(serviceImId, null);
    }

    public void openServiceChat() {
        openCustomerService();
    }

    public void openService() {
        openCustomerService();
    }

    public void openHelp() {
        openCustomerService();
    }

    public void openChat() {
        openCustomerService();
    }

    public void startChat() {
        openCustomerService();
    }

    public void start() {
        openCustomerService();
    }

    public void send() {
        openCustomerService();
    }

    // The IM id of the first cached platform staff member that has one.
    private static String customerServiceImId() {
        // The cache is read on every call. A null list counts as no staff.
        List<PlatformStaff> staff = new PlatformStaffCache().getValue();
        if (staff == null) {
            return null;
        }
        for (PlatformStaff s : staff) {
            // Null entries and staff with an empty IM id are skipped, so the first usable one wins
            // even if it is not first in the list.
            if (s != null && s.getImid() != null && s.getImid().length() > 0) {
                return s.getImid();
            }
        }
        return null;
    }

    public static void startChat(String imId) {
        INSTANCE.startChat(imId, null);
    }

    /** Opens the chat with imId, where the user writes the message. */
    public static void sendMessage(String imId) {
        INSTANCE.startChat(imId, null);
    }

    // ---- forwarding

    /**
     * The conversations picked in the forward picker: its result intent carries their ids (and
     * titles) as string lists; null when it carries none.
     */
    public List<ConversationInfo> getSelectedConversations(Intent intent) {
        if (intent == null) {
            return null;
        }
        ArrayList<String> ids = intent.getStringArrayListExtra("conversation_ids");
        // Without the ids list there is nothing to build, so null is returned, not an empty list.
        if (ids == null) {
            return null;
        }
        ArrayList<String> titles = intent.getStringArrayListExtra("conversation_titles");
        List<ConversationInfo> selected = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            ConversationInfo info = new ConversationInfo();
            info.setId(ids.get(i));
            // Titles are matched by position, so a missing or shorter titles list leaves those
            // titles null.
            info.setTitle(titles != null && i < titles.size() ? titles.get(i) : null);
            selected.add(info);
        }
        return selected;
    }

    // ---- messages

    /** Sends the message's IM message to receiver. */
    public void sendMessage(TUIMessageBean message, String receiver, V2TIMSendCallback<V2TIMMessage> callback) {
        // The bean's underlying V2TIMMessage is sent as it is. A null callback gets the logging
        // one from send.
        send(message.getV2TIMMessage(), receiver, callback);
    }

    /** Sends the goods card to imId and opens that chat. */
    public static void sendGoodsMessage(String imId, GoodsMessageBean.GoodsMessage message) {
        // The chat opens without waiting for the send to finish. A failed send is only logged.
        INSTANCE.sendCustom(imId, message);
        INSTANCE.startChat(imId, null);
    }

    public static void sendMessage(String imId, GoodsMessageBean.GoodsMessage message) {
        sendGoodsMessage(imId, message);
    }

    /** Sends the order price card to imId and opens that chat. */
    public void sendOrderPrice(String imId, OrderPriceMessageBean.OrderPriceMessage message) {
        sendCustom(imId, message);
        startChat(imId, null);
    }

    // The bean goes as a custom message whose data is its JSON.
    private void sendCustom(String imId, Object bean) {
        // The message data is the bean's JSON text as UTF-8 bytes, made by the same JsonUtil that
        // JsonMapper uses for plain output.
        byte[] data = JsonUtil.getInstance().toJson(bean).getBytes(StandardCharsets.UTF_8);
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(data);
        send(v2TIMMessage, imId, null);
    }

    private void send(V2TIMMessage message, String receiver, V2TIMSendCallback<V2TIMMessage> callback) {
        // The null group id sends to receiver one to one, and false means users who are offline
        // receive it too. No offline push info is attached.
        V2TIMManager.getMessageManager().sendMessage(message, receiver, null, 0, false, null,
                callback != null ? callback : new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // Without a caller's callback, a failure is only logged and success and
                        // progress are dropped.
                        Log.d(TAG, "send failed: " + code + " " + desc);
                    }
                });
    }

    // ---- the forms with default arguments (bit 2: chatName not given, bit 4: callback not given)

    public static void startChat(ChatMessageSender sender, String imId, String chatName, int mask, Object marker) {
        // Bit 2 marks chatName as not given, so mask 2 opens the chat with a null title.
        sender.startChat(imId, (mask & 2) != 0 ? null : chatName);
    }

    public static void startChat$default(ChatMessageSender sender, String imId, String chatName, int mask, Object marker) {
        // These wrappers all end in the mask form above with the same arguments.
        startChat(sender, imId, chatName, mask, marker);
    }

    public static void startWithDefaults$default(ChatMessageSender sender, String imId, String chatName, int mask, Object marker) {
        startChat(sender, imId, chatName, mask, marker);
    }

    public static void openChat$default(ChatMessageSender sender, String imId, String chatName, int mask, Object marker) {
        // Same mask rule, applied through openChat.
        sender.openChat(imId, (mask & 2) != 0 ? null : chatName);
    }

    public static void sendMessageWithDefaults(ChatMessageSender sender, String imId, String chatName, int mask, Object marker) {
        startChat(sender, imId, chatName, mask, marker);
    }

    public static void sendMessage$default(ChatMessageSender sender, TUIMessageBean message, String receiver,
                                           V2TIMSendCallback<V2TIMMessage> callback, int mask, Object marker) {
        // Bit 4 marks the third argument, callback, as not given, which leaves send its logging
        // callback.
        sender.sendMessage(message, receiver, (mask & 4) != 0 ? null : callback);
    }
}
