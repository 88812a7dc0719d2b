/*
 * Wraps a chat custom message announcing an order: onProcessMessage parses the custom element's
 * JSON into an OrderMessage with an id, title, url, goods list, date and count. The getters read
 * those fields, returning "" or an empty list while nothing has been parsed. Both summary paths
 * return the fixed label "[New order arrived！]".
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import google.signin.MessageSummaryProvider;

public class OrderMessageBean extends TUIMessageBean implements MessageSummaryProvider {
    public static class OrderMessage implements Serializable {
        public String businessID = "business_id_custom_order_message";
        public String orderId = "";
        public String title = "";
        public String url = "";
        /**
         * Initialised empty, so payloads lacking a goods key still give a non-null list.
         */
        public List<String> goods = new ArrayList<>();
        public String date = "";
        /**
         * The count is kept as a string exactly as sent, not as a number.
         */
        public String count = "";
    }

    /**
     * Null until onProcessMessage parses non-empty data without an exception; each getter falls
     * back when it is null.
     */
    private OrderMessage message;

    public String getOrderId() {
        if (message != null) {
            return message.orderId;
        }
        return "";
    }

    public String getTitle() {
        if (message != null) {
            return message.title;
        }
        return "";
    }

    public String getUrl() {
        if (message != null) {
            return message.url;
        }
        return "";
    }

    /**
     * Hands back the stored list when parsed, so a caller's edits reach the bean; otherwise it
     * returns a fresh empty list on each call.
     */
    public List<String> getGoods() {
        if (message != null) {
            return message.goods;
        }
        return new ArrayList<>();
    }

    public String getDate() {
        if (message != null) {
            return message.date;
        }
        return "";
    }

    public String getCount() {
        if (message != null) {
            return message.count;
        }
        return "";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        TUIChatLog.d("CustomOrderMessageBean", "data = " + data);
        if (!TextUtils.isEmpty(data)) {
            try {
                message = new com.google.gson.Gson().fromJson(data, OrderMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomOrderMessageBean", "exception e = " + e);
            }
        }

        if (message != null) {
            setExtra(ServiceInitializer.getAppContext().getString(R.string.custom_msg));
        } else {
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }

    /**
     * A substring match on the order marker is the only check; the JSON is not parsed, and a null
     * argument throws inside the try and gives null.
     */
    @Override
    public String getSummary(String customMessageJson) {
        try {
            if (!customMessageJson.contains("business_id_custom_order_message")) {
                return null;
            }
            return "[New order arrived！]";
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String onGetDisplayString() {
        return "[New order arrived！]";
    }
}
