// Stand-in for the Tencent IM SDK (not served; the real one is a chat cloud service with native code).
// A plain device-local IM: it keeps the logged-in user id, and the message, conversation and
// friendship managers keep this device's messages and black list in memory. A sent message is
// stored and every registered listener hears it; at login the messages the backend sent to the
// user are fetched from the API replacement, and so are the users' profiles (the names the backend
// gave them). Callbacks run on the calling thread, those of a fetch on the main thread, and so do the
// simple message listeners, which hear the sender with its profile name.
package com.tencent.imsdk.v2;

import android.content.Context;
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
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class V2TIMManager {
    /**
     * These codes are 1 to 3 here, where the SDK reports 6013, 6014 and 6017 for the same cases.
     */
    static final int ERR_SDK_NOT_INITIALIZED = 1;
    static final int ERR_NOT_LOGGED_IN = 2;
    static final int ERR_INVALID_PARAMETERS = 3;

    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
    private static final V2TIMFriendshipManager friendshipManager = new V2TIMFriendshipManager();
    // one worker per run of the app, so profiles are answered in the order they were asked for
    private static volatile ExecutorService profileFetcher = newProfileFetcher();

    private final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();
    private volatile boolean initialized;
    private volatile String loginUser;
    private Context application;

    V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return friendshipManager;
    }

    public boolean initSDK(Context context, int sdkAppID) {
        // Another application is another run of the app: this in-memory IM starts empty then,
        // without the listeners of the screens of the run before.
        Context app = context != null ? context.getApplicationContext() : null;
        if (app != null && app != application) {
            application = app;
            messageManager.clear();
            simpleMsgListeners.clear();
            profileFetcher = newProfileFetcher();
        }
        // sdkAppID is ignored and this always succeeds; the SDK's initSDK also takes a
        // V2TIMSDKConfig and can fail.
        initialized = true;
        return true;
    }

    /** Shuts the SDK down: the user is logged out; messages and listeners stay on this device. */
    public void unInitSDK() {
        initialized = false;
        loginUser = null;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            if (callback != null) callback.onError(ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        if (userID == null || userID.isEmpty()) {
            if (callback != null) callback.onError(ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        // userSig is never checked, so any non-empty id logs in, where the SDK verifies the
        // signature with its server.
        loginUser = userID;
        messageManager.fetchFromServer(userID);
        if (callback != null) callback.onSuccess();
    }

    /** The logged-in user id, or null when nobody is logged in. */
    public String getLoginUser() {
        return loginUser;
    }

    /** Fetches on a worker thread the profiles the API replacement holds for the users (im/profiles). */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        // Profiles come from the app backend's im/profiles instead of the IM server, and any
        // network or parse failure is reported with the invalid-parameters code.
        profileFetcher.execute(() -> {
            List<V2TIMUserFullInfo> users = new ArrayList<>();
            try {
                URL url = new URL(xd.ApiConstants.baseUrl + "im/profiles?users=" + URLEncoder.encode(String.join(",", userIDList), "UTF-8"));
                java.net.URLConnection connection = url.openConnection();
                // A server that never answers fails the fetch instead of holding every later one.
                connection.setConnectTimeout(10_000);
                connection.setReadTimeout(10_000);
                try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    JsonObject body = JsonParser.parseReader(in).getAsJsonObject();
                    if (body.get("code").getAsInt() != 1) throw new java.io.IOException("no profiles");
                    for (JsonElement e : body.getAsJsonArray("data")) {
                        JsonObject u = e.getAsJsonObject();
                        users.add(new V2TIMUserFullInfo(u.get("userID").getAsString(), u.get("nickName").getAsString()));
                    }
                }
            } catch (java.io.IOException | RuntimeException e) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (callback != null) callback.onError(ERR_INVALID_PARAMETERS, String.valueOf(e.getMessage()));
                });
                return;
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                if (callback != null) callback.onSuccess(users);
            });
        });
    }

    private static ExecutorService newProfileFetcher() {
        return Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "im-profiles");
            thread.setDaemon(true);
            return thread;
        });
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !simpleMsgListeners.contains(listener)) {
            simpleMsgListeners.add(listener);
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.remove(listener);
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = messageManager.createTextMessage(text);
        return messageManager.send(message, userID, callback);
    }

    // Tells the simple listeners about a stored one-to-one text or custom message, on the main thread once
    // the sender's profile name is fetched (null when it cannot be), in the order the messages came.
    void notifySimpleListeners(V2TIMMessage message) {
        // Senders hear their own messages here as well, since sending calls this; the SDK's simple
        // listener hears only messages received from others.
        String senderID = message.getSender();
        ExecutorService run = profileFetcher;
        getUsersInfo(java.util.Collections.singletonList(senderID), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> users) {
                String name = null;
                for (V2TIMUserFullInfo user : users) {
                    if (user.getUserID().equals(senderID)) name = user.getNickName();
                }
                notifySimpleListeners(message, new V2TIMUserInfo(senderID, name), run);
            }

            @Override
            public void onError(int code, String desc) {
                notifySimpleListeners(message, new V2TIMUserInfo(senderID, null), run);
            }
        });
    }

    private void notifySimpleListeners(V2TIMMessage message, V2TIMUserInfo sender, ExecutorService run) {
        // a message of an earlier run of the app is not heard by the listeners of this one
        if (run != profileFetcher) return;
        for (V2TIMSimpleMsgListener listener : simpleMsgListeners) {
            if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                listener.onRecvC2CTextMessage(message.getMsgID(), sender, message.getTextElem().getText());
            } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                listener.onRecvC2CCustomMessage(message.getMsgID(), sender, message.getCustomElem().getData());
            }
        }
    }
}
