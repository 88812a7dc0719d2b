// Stand-in for the Tencent IM SDK (not served; the real one is a chat cloud service with native code):
// the logged-in user's one-to-one conversations, built from the messages kept on this device.
// Unread counts are the messages the peer sent that are not marked read; the peers' profile names
// are fetched before a conversation is given.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMConversationManager {

    V2TIMConversationManager() {
    }

    /** Every conversation of the logged-in user, latest message first. */
    public void getConversationList(V2TIMValueCallback<List<V2TIMConversation>> callback) {
        // Answers the whole list in one call, where the SDK's getConversationList takes nextSeq
        // and count and pages through a V2TIMConversationResult.
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            if (callback != null) callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMMessage> messages = V2TIMManager.getMessageManager().snapshot();
        // newest first, so each peer's first hit is its last message
        Map<String, V2TIMMessage> lastMessages = new LinkedHashMap<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            String peer = peerOf(messages.get(i), self);
            if (peer != null && !lastMessages.containsKey(peer)) {
                lastMessages.put(peer, messages.get(i));
            }
        }
        List<V2TIMConversation> result = new ArrayList<>();
        for (Map.Entry<String, V2TIMMessage> entry : lastMessages.entrySet()) {
            result.add(new V2TIMConversation(entry.getKey(), unreadCount(messages, self, entry.getKey()), entry.getValue()));
        }
        withNames(result, () -> {
            if (callback != null) callback.onSuccess(result);
        });
    }

    /** The conversation "c2c_<userID>"; one without messages yet is returned empty. */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            if (callback != null) callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        String peer = peerOf(conversationID);
        if (peer == null) {
            if (callback != null) callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "invalid conversationID");
            return;
        }
        List<V2TIMMessage> messages = V2TIMManager.getMessageManager().snapshot();
        V2TIMMessage last = null;
        for (V2TIMMessage message : messages) {
            if (V2TIMMessageManager.isBetween(message, self, peer)) {
                last = message;
            }
        }
        V2TIMConversation conversation = new V2TIMConversation(peer, unreadCount(messages, self, peer), last);
        withNames(java.util.Collections.singletonList(conversation), () -> {
            if (callback != null) callback.onSuccess(conversation);
        });
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            if (callback != null) callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        long total = 0;
        for (V2TIMMessage message : V2TIMManager.getMessageManager().snapshot()) {
            if (self.equals(message.receiver) && !message.readByReceiver) {
                total++;
            }
        }
        if (callback != null) callback.onSuccess(total);
    }

    /** Removes the conversation and its messages from this device. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            if (callback != null) callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        String peer = peerOf(conversationID);
        if (peer == null) {
            if (callback != null) callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "invalid conversationID");
            return;
        }
        V2TIMManager.getMessageManager().removeBetween(self, peer);
        if (callback != null) callback.onSuccess();
    }

    // Gives the conversations their peers' profile names, then answers (with the ids where none come).
    private static void withNames(List<V2TIMConversation> conversations, Runnable answer) {
        List<String> peers = new ArrayList<>();
        for (V2TIMConversation conversation : conversations) {
            peers.add(conversation.getUserID());
        }
        V2TIMManager.getInstance().getUsersInfo(peers, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> users) {
                for (V2TIMUserFullInfo user : users) {
                    for (V2TIMConversation conversation : conversations) {
                        if (conversation.getUserID().equals(user.getUserID())) {
                            conversation.nickName = user.getNickName();
                        }
                    }
                }
                answer.run();
            }

            @Override
            public void onError(int code, String desc) {
                answer.run();
            }
        });
    }

    private static String peerOf(String conversationID) {
        if (conversationID == null || !conversationID.startsWith(V2TIMConversation.C2C_PREFIX)
                || conversationID.length() == V2TIMConversation.C2C_PREFIX.length()) {
            return null;
        }
        return conversationID.substring(V2TIMConversation.C2C_PREFIX.length());
    }

    private static String peerOf(V2TIMMessage message, String self) {
        if (self.equals(message.sender)) {
            return message.receiver;
        }
        if (self.equals(message.receiver)) {
            return message.sender;
        }
        return null;
    }

    private static int unreadCount(List<V2TIMMessage> messages, String self, String peer) {
        int count = 0;
        for (V2TIMMessage message : messages) {
            if (self.equals(message.receiver) && peer.equals(message.sender) && !message.readByReceiver) {
                count++;
            }
        }
        return count;
    }
}
