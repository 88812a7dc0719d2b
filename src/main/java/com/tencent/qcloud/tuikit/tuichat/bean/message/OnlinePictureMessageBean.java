/*
 * Wraps a chat custom message holding a picture link: onProcessMessage reads the url and an
 * isRewardCode flag out of the JSON as a generic map and stores the url as the extra, and both
 * summary paths return "[Picture]".
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.HashMap;

import google.signin.MessageSummaryProvider;

public class OnlinePictureMessageBean extends TUIMessageBean implements MessageSummaryProvider {
    private String url;
    public boolean isRewardCode;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // Reset first, so a parse failure leaves an empty url rather than an earlier value as the
        // extra.
        url = "";

        String data = new String(v2TIMMessage.getCustomElem().getData());
        try {
            // Parsed as an untyped map, so only the url and isRewardCode keys are read and any
            // other keys are ignored.
            final HashMap dataMap = new Gson().fromJson(data, HashMap.class);
            if (dataMap != null) {
                url = (String) dataMap.get("url");
                Object isRewardCodeTemp = dataMap.get("isRewardCode");
                // Gson turns JSON true and false into Boolean; any other type, or a missing key,
                // leaves the flag as it was.
                if (isRewardCodeTemp instanceof Boolean) {
                    isRewardCode = (boolean) isRewardCodeTemp;
                }
            }
        } catch (JsonSyntaxException e) {

        }

        setExtra(url);
    }

    @Override
    public String getSummary(String customMessageJson) {
        try {
            if (!customMessageJson.contains("business_id_custom_online_picture")) {
                return null;
            }
            return "[Picture]";
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String onGetDisplayString() {
        return "[Picture]";
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isRewardCode() {
        return isRewardCode;
    }
}
