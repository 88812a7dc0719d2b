/*
 * Wraps a chat custom message that quotes an order price: onProcessMessage parses the custom
 * element's JSON into an OrderPriceMessage with buyer, goods and price fields, and the getters
 * read them with fallbacks while nothing is parsed. The display label is the fixed "[Price]".
 * getSummary reaches that label through a bean built with no payload, since the label does not
 * depend on any field.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.io.Serializable;

import google.signin.MessageSummaryProvider;

public class OrderPriceMessageBean extends TUIMessageBean implements MessageSummaryProvider {
    public static class OrderPriceMessage implements Serializable {
        /**
         * getSummary searches raw JSON for this marker string.
         */
        public String businessID = "business_id_custom_order_price_message";
        public String orderId = "";
        public String avatar = "";
        public String title = "";
        public String name = "";
        public String phone = "";
        public String goodsImg = "";
        public String goodsTitle = "";
        /**
         * Price, currency and count are all strings taken as sent in the JSON; no arithmetic or
         * formatting happens in this class.
         */
        public String totalPrice = "";//总价
        public String currency = "";//币种
        public String count = "";//购物件数
        public boolean isChecked = false;
    }

    /**
     * Null until onProcessMessage parses non-empty data without an exception.
     */
    private OrderPriceMessage message;

    public String getOrderId() {
        if (message != null) {
            return message.orderId;
        }
        return "";
    }

    public String getAvatar() {
        if (message != null) {
            return message.avatar;
        }
        return "";
    }

    public String getTitle() {
        if (message != null) {
            return message.title;
        }
        return "";
    }
    public String getName() {
        if (message != null) {
            return message.name;
        }
        return "";
    }
    public String getPhone() {
        if (message != null) {
            return message.phone;
        }
        return "";
    }

    public String getGoodsImg() {
        if (message != null) {
            return message.goodsImg;
        }
        return "";
    }

    public String getGoodsTitle() {
        if (message != null) {
            return message.goodsTitle;
        }
        return "";
    }

    /**
     * Falls back to "0" rather than "" when nothing is parsed, so callers get a numeric-looking
     * string.
     */
    public String getTotalPrice() {
        if (message != null) {
            return message.totalPrice;
        }
        return "0";
    }

    public String getCurrency() {
        if (message != null) {
            return message.currency;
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
                message = new com.google.gson.Gson().fromJson(data, OrderPriceMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomOrderMessageBean", "exception e = " + e);
            }
        }

        // The extra is the generic custom-message text after a successful parse and the
        // unsupported text otherwise.
        if (message != null) {
            setExtra(ServiceInitializer.getAppContext().getString(R.string.custom_msg));
        } else {
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }

    /**
     * The bean created here has no message, which does not change the result because
     * onGetDisplayString ignores the payload. JSON without the marker, or a null argument, gives
     * null.
     */
    @Override
    public String getSummary(String customMessageJson) {
        try {
            if (!customMessageJson.contains("business_id_custom_order_price_message")) {
                return null;
            }
            OrderPriceMessageBean bean = new OrderPriceMessageBean();
            return bean.onGetDisplayString();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String onGetDisplayString() {
        return "[Price]";
    }
}
