// Stand-in for the Tencent IM SDK (not served; the real one is a chat cloud service with native code):
// creates messages and keeps every message sent on this device, in send order, and those the
// backend sent through the IM (the API replacement's im/messages), fetched at login.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final List<V2TIMMessage> messages = new ArrayList<>();
    // the ids of the backend's messages already kept here
    private final Set<String> fetched = new HashSet<>();
    private final List<V2TIMAdvancedMsgListener> advancedMsgListeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !advancedMsgListeners.contains(listener)) {
            advancedMsgListeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        advancedMsgListeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return V2TIMMessage.text(text);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return V2TIMMessage.custom(data);
    }

    /** A picture message of the file at imagePath. */
    public V2TIMMessage createImageMessage(String imagePath) {
        return V2TIMMessage.image(imagePath);
    }

    public V2TIMMessage createMergerMessage(List<V2TIMMessage> messageList, String title, List<String> abstractList, String compatibleText) {
        // messageList and compatibleText are ignored, so the bundled messages are not kept; the
        // SDK bundles them and shows compatibleText on clients that cannot read merger messages.
        return V2TIMMessage.merger(new V2TIMMergerElem(title, abstractList));
    }

    /** Only one-to-one messages are kept here: a group id is refused. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        // priority, onlineUserOnly and offlinePushInfo are ignored and group sends fail, where the
        // SDK delivers to groups and honours these options.
        if (groupID != null && !groupID.isEmpty()) {
            if (callback != null) callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "group messages are not supported");
            return message != null ? message.getMsgID() : null;
        }
        return send(message, receiver, callback);
    }

    /**
     * Up to count messages between the logged-in user and userID, newest first; with lastMsg, only
     * those older than it.
     */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            if (callback != null) callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (this) {
            int start = messages.size() - 1;
            if (lastMsg != null) {
                int index = messages.indexOf(lastMsg);
                if (index >= 0) {
                    start = index - 1;
                }
            }
            for (int i = start; i >= 0 && result.size() < count; i--) {
                V2TIMMessage message = messages.get(i);
                if (isBetween(message, self, userID)) {
                    result.add(message);
                }
            }
        }
        if (callback != null) callback.onSuccess(result);
    }

    /** Marks what userID sent to the logged-in user as read. */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            if (callback != null) callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (this) {
            for (V2TIMMessage message : messages) {
                if (self.equals(message.receiver) && message.sender != null && message.sender.equals(userID)) {
                    message.readByReceiver = true;
                }
            }
        }
        if (callback != null) callback.onSuccess();
    }

    // Stores the message as sent by the logged-in user to receiver and tells every listener.
    String send(V2TIMMessage message, String receiver, V2TIMValueCallback<V2TIMMessage> callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (message == null || receiver == null || receiver.isEmpty()) {
            if (callback != null) callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "message or receiver is empty");
            return message != null ? message.getMsgID() : null;
        }
        if (self == null) {
            if (callback != null) callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return message.getMsgID();
        }
        V2TIMMessage sent = message;
        synchronized (this) {
            // A message object sent a second time (e.g. to another receiver) is stored as a copy.
            if (sent.sender != null) {
                sent = copyOf(message);
            }
            sent.sender = self;
            sent.receiver = receiver;
            sent.timestamp = System.currentTimeMillis() / 1000;
            sent.readByReceiver = self.equals(receiver);
            messages.add(sent);
        }
        if (callback instanceof V2TIMSendCallback) {
            ((V2TIMSendCallback<V2TIMMessage>) callback).onProgress(100);
        }
        if (callback != null) callback.onSuccess(sent);
        // The sender's own listeners hear the message it just sent, where in the SDK
        // onRecvNewMessage fires only for messages received.
        for (V2TIMAdvancedMsgListener listener : advancedMsgListeners) {
            listener.onRecvNewMessage(sent);
        }
        V2TIMManager.getInstance().notifySimpleListeners(sent);
        return sent.getMsgID();
    }

    /**
     * Fetches on a worker thread what the backend sent to or from userID, and keeps on the main
     * thread those not kept yet, telling every listener as of a message received.
     */
    void fetchFromServer(String userID) {
        new Thread(() -> {
            List<V2TIMMessage> received = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            try {
                // Messages come from the app backend's im/messages, always as custom messages,
                // instead of being pushed by the IM server; a failed or refused fetch is dropped
                // silently and never retried.
                URL url = new URL(xd.ApiConstants.baseUrl + "im/messages?user=" + URLEncoder.encode(userID, "UTF-8"));
                try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject body = JsonParser.parseReader(in).getAsJsonObject();
                    if (body.get("code").getAsInt() != 1) return;
                    for (JsonElement e : body.getAsJsonArray("data")) {
                        JsonObject m = e.getAsJsonObject();
                        V2TIMMessage message = V2TIMMessage.custom(m.get("data").getAsString().getBytes(StandardCharsets.UTF_8));
                        message.sender = m.get("from").getAsString();
                        message.receiver = m.get("to").getAsString();
                        message.timestamp = m.get("time").getAsLong();
                        received.add(message);
                        ids.add(m.get("id").getAsString());
                    }
                }
            } catch (java.io.IOException | RuntimeException e) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                List<V2TIMMessage> kept = new ArrayList<>();
                synchronized (this) {
                    for (int i = 0; i < received.size(); i++) {
                        if (fetched.add(ids.get(i))) {
                            messages.add(received.get(i));
                            kept.add(received.get(i));
                        }
                    }
                }
                for (V2TIMMessage message : kept) {
                    for (V2TIMAdvancedMsgListener listener : advancedMsgListeners) {
                        listener.onRecvNewMessage(message);
                    }
                    V2TIMManager.getInstance().notifySimpleListeners(message);
                }
            });
        }).start();
    }

    synchronized void clear() {
        messages.clear();
        fetched.clear();
        advancedMsgListeners.clear();
    }

    synchronized List<V2TIMMessage> snapshot() {
        return new ArrayList<>(messages);
    }

    // Drops the messages between the two users from this device.
    synchronized void removeBetween(String self, String peer) {
        List<V2TIMMessage> kept = new ArrayList<>();
        for (V2TIMMessage message : messages) {
            if (!isBetween(message, self, peer)) {
                kept.add(message);
            }
        }
        messages.clear();
        messages.addAll(kept);
    }

    static boolean isBetween(V2TIMMessage message, String self, String peer) {
        return (self.equals(message.sender) && peer != null && peer.equals(message.receiver))
                || (self.equals(message.receiver) && peer != null && peer.equals(message.sender));
    }

    private static V2TIMMessage copyOf(V2TIMMessage message) {
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                return V2TIMMessage.text(message.getTextElem().getText());
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                return V2TIMMessage.custom(message.getCustomElem().getData());
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                return V2TIMMessage.image(message.getImageElem().getPath());
            case V2TIMMessage.V2TIM_ELEM_TYPE_MERGER:
                return V2TIMMessage.merger(message.getMergerElem());
            default:
                return new V2TIMMessage(message.getElemType());
        }
    }
}
