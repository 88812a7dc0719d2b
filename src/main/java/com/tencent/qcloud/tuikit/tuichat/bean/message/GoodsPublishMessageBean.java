/*
 * Wraps a chat custom message that announces published goods or a return: onProcessMessage parses
 * the custom element's JSON into a GoodsPublishMessage holding a title, summary, date, a list of
 * goods items and an optional ReturnItem. The getters expose those fields with empty fallbacks
 * while nothing is parsed. Both summary paths choose their label by whether returnItem is present.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.calvetec.lib.network.bean.ReturnItem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import google.signin.MessageSummaryProvider;

public class GoodsPublishMessageBean extends TUIMessageBean implements MessageSummaryProvider {

    /**
     * One entry of the goods list; JSON keys missing from an entry keep these empty-string
     * defaults.
     */
    public static class GoodsPublishGoodsItem implements Serializable {
        public String shopId = "";
        public String goodsId = "";
        public String url = "";
        public String model = "";
        public String name = "";
        public String goods_desc = "";
    }


    public static class GoodsPublishMessage implements Serializable {
        public String businessID = "business_id_custom_goods_publish_message";
        public String title = "";
        public String summary = "";
        public String date = "";
        /**
         * Starts as an empty list, so a payload without a goods key still yields a non-null list.
         */
        public List<GoodsPublishGoodsItem> goods = new ArrayList<>();
        /**
         * When this object is present, both summary paths switch from the launch label to the
         * return label.
         */
        public ReturnItem returnItem = null;
    }

    private GoodsPublishMessage message;


    public String getTitle() {
        if (message != null) {
            return message.title;
        }
        return "";
    }

    /**
     * Returns the payload's own summary field; it is unrelated to getSummary(String), which builds
     * the conversation-list label.
     */
    public String getSummary() {
        if (message != null) {
            return message.summary;
        }
        return "";
    }

    public String getDate() {
        if (message != null) {
            return message.date;
        }
        return "";
    }

    /**
     * Returns the parsed list itself when present, so changes made by a caller show up in the
     * bean; otherwise it returns a new empty list.
     */
    public List<GoodsPublishGoodsItem> getItems() {
        if (message != null) {
            return message.goods;
        }
        return new ArrayList<>();
    }

    public ReturnItem getReturnItem() {
        if (message != null) {
            return message.returnItem;
        }
        return null;
    }


    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        TUIChatLog.d("CustomOrderMessageBean", "data = " + data);
        if (!TextUtils.isEmpty(data)) {
            try {
                message = new com.google.gson.Gson().fromJson(data, GoodsPublishMessage.class);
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
     * Unlike onGetDisplayString, this parses the raw JSON itself: a payload with a non-null
     * returnItem gives "[Return of goods]" and one without it gives "[New product launch]". JSON
     * without the marker, a null argument or a parse failure gives null.
     */
    @Override
    public String getSummary(String customMessageJson) {
        try {
            if (!customMessageJson.contains("business_id_custom_goods_publish_message")) {
                return null;
            }
            GoodsPublishMessage goodsPublishMessage = new com.google.gson.Gson().fromJson(customMessageJson, GoodsPublishMessage.class);
            if (goodsPublishMessage.returnItem != null) {
                return "[Return of goods]";
            } else {
                return "[New product launch]";
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * With no parsed message getReturnItem is null, so an unparsed bean shows the launch label.
     */
    @Override
    public String onGetDisplayString() {
        if (getReturnItem() != null) {
            return "[Return of goods]";
        } else {
            return "[New product launch]";
        }
    }
}
