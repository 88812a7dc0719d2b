/*
 * Wraps a chat custom message carrying a single goods reference: onProcessMessage parses the
 * custom element's JSON into a GoodsMessage, the getters read its fields with "" as the fallback
 * while it is null, and both summary paths return the fixed label "[Goods]".
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.io.Serializable;

import google.signin.MessageSummaryProvider;

public class GoodsMessageBean extends TUIMessageBean implements MessageSummaryProvider {

    public static class GoodsMessage implements Serializable {
        /**
         * Marker string that getSummary looks for in raw JSON; it is only a default value and is
         * replaced if the JSON carries its own businessID.
         */
        public String businessID = "business_id_custom_goods_message";
        public String shopId = "";
        public String goodsId = "";
        public String goodsUrl = "";
        public String goodsName = "";
    }

    /**
     * Null until onProcessMessage parses non-empty data without an exception; the getters return
     * "" until then.
     */
    private GoodsMessage message;

    public String getShopId() {
        if (message != null) {
            return message.shopId;
        }
        return "";
    }

    public String getGoodsId() {
        if (message != null) {
            return message.goodsId;
        }
        return "";
    }

    public String getGoodsUrl() {
        if (message != null) {
            return message.goodsUrl;
        }
        return "";
    }

    public String getGoodsName() {
        if (message != null) {
            return message.goodsName;
        }
        return "";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        TUIChatLog.d("CustomOrderMessageBean", "data = " + data);
        if (!TextUtils.isEmpty(data)) {
            try {
                message = new com.google.gson.Gson().fromJson(data, GoodsMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomOrderMessageBean", "exception e = " + e);
            }
        }

        // Chooses the generic custom-message text or the unsupported text as the extra, depending
        // on whether parsing produced a payload.
        if (message != null) {
            setExtra(ServiceInitializer.getAppContext().getString(R.string.custom_msg));
        } else {
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }

    /**
     * Only checks that the raw JSON contains the goods marker and never parses it, so the label
     * does not depend on any field. A null argument throws inside the try and gives null.
     */
    @Override
    public String getSummary(String customMessageJson) {
        try {
            if (!customMessageJson.contains("business_id_custom_goods_message")) {
                return null;
            }
            return "[Goods]";
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String onGetDisplayString() {
        return "[Goods]";
    }
}
