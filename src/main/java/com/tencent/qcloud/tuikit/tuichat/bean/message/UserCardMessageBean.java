/*
 * Turns a custom chat message into a user card. The custom element's bytes are parsed as JSON into
 * a nested data holder. Getters expose its fields, returning empty strings until parsing succeeds.
 * A fixed "[User card]" label serves for display and for summaries of raw payloads.
 * onProcessMessage must run before the getters return real values.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.io.Serializable;

import google.signin.MessageSummaryProvider;

/**
 * {"businessID":"business_id_custom_user_card" ,"userId":"100",
 * "avatar":"...", "nickname":"...", "country":"...", "imId":"xxx"}
 */

public class UserCardMessageBean extends TUIMessageBean implements MessageSummaryProvider {

    /**
     * Stays null until onProcessMessage parses a non-empty payload; every getter falls back to ""
     * while it is null.
     */
    private UserCardMessage message;

    public static class UserCardMessage implements Serializable {
        public String businessID = "business_id_custom_user_card"; //ID
        public String userId = ""; //用户ID
        public String avatar = ""; //头像
        public String nickname = ""; //昵称
        public String country = ""; //国家
        public String imId = ""; //个人信息
    }

    public String getAvatar() {
        return message != null ? message.avatar : "";
    }

    public String getCountry() {
        return message != null ? message.country : "";
    }

    public String getImId() {
        return message != null ? message.imId : "";
    }

    public String getNickname() {
        return message != null ? message.nickname : "";
    }

    @Override
    public String getUserId() {
        return message != null ? message.userId : "";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // The bytes are decoded with the platform default charset.
        String data = new String(v2TIMMessage.getCustomElem().getData());
        TUIChatLog.d("CustomOrderMessageBean", "data = " + data);
        if (!TextUtils.isEmpty(data)) {
            try {
                Gson gson = new Gson();
                // Gson calls the no-argument constructor, so keys missing from the JSON keep their
                // "" defaults.
                message = gson.fromJson(data, UserCardMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomOrderMessageBean", "exception e = " + e);
            }
        }
        // After a failed parse message is still null, so the extra becomes the unsupported-message
        // text instead.
        if (message != null) {
            setExtra(ServiceInitializer.getAppContext().getString(R.string.custom_msg));
        } else {
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }

    @Override
    public String onGetDisplayString() {
        return "[User card]";
    }

    @Override
    public String getSummary(String data) {
        if (data == null) {
            return null;
        }
        try {
            // This is a substring test on the raw text, so the business ID matches wherever it
            // appears in the payload.
            if (!data.contains("" + "business_id_custom_user_card")) {
                return null;
            }
            return "[User card]";
        } catch (Exception ex) {
            return null;
        }
    }
}
