/*
 * Wraps a chat custom message describing a coupon order check: onProcessMessage parses the custom
 * element's JSON into a CouponOrderCheckMessage, and the getters read from that parsed object,
 * returning "" or 0 while it is null. onGetDisplayString turns order_type and order_status into a
 * bracketed summary line. getSummary reaches the same text from raw JSON by building a throwaway
 * bean around the parsed payload, so both paths share one mapping.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.io.Serializable;

import google.signin.MessageSummaryProvider;

public class CouponOrderCheckMessageBean extends TUIMessageBean implements MessageSummaryProvider {

    /**
     * JSON payload shape; Gson keeps these initial values for keys absent from the JSON, so a
     * sparse message still reads as empty strings and zeros.
     */
    public static class CouponOrderCheckMessage implements Serializable {
        /**
         * Fixed marker string that getSummary searches for in raw JSON to recognise this message
         * type.
         */
        public String businessID = "business_id_custom_coupon_order_check_message";

        public String id = "";

        public String order_number = "";
        public String title = "";
        public String content = "";
        public String clientName = "";
        public String clientAvatar = "";
        public String shop_id = "";
        public String date = "";

        public String order_status = "";
        public String reject = "";
        /**
         * Only the value 1 selects the second summary table in onGetDisplayString; any other value
         * falls to the coupon table.
         */
        public int order_type = 0; //0: coupon, 1:liangyigou
        public String rewardTitle = "";
        public int rewardNum = 0;
    }

    /**
     * Parsed payload; stays null when the data is empty or Gson throws, and each getter below
     * checks it before reading.
     */
    private CouponOrderCheckMessage message;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // Bytes from the custom element are decoded with the platform default charset before
        // parsing.
        String data = new String(v2TIMMessage.getCustomElem().getData());
        TUIChatLog.d("CustomOrderMessageBean", "data = " + data);
        // Empty data skips parsing, leaving message null so the extra is set to the
        // unsupported-message text.
        if (!TextUtils.isEmpty(data)) {
            try {
                message = new com.google.gson.Gson().fromJson(data, CouponOrderCheckMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomOrderMessageBean", "exception e = " + e);
            }
        }

        // The extra is the generic custom-message string when parsing produced a payload and the
        // unsupported-message string otherwise.
        if (message != null) {
            setExtra(ServiceInitializer.getAppContext().getString(R.string.custom_msg));
        } else {
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }

    @Override
    public String getId() {
        if (message != null) {
            return message.id;
        }
        return "";
    }


    public String getOrderNumber() {
        if (message != null) {
            return message.order_number;
        }
        return "";
    }

    public String getTitle() {
        if (message != null) {
            return message.title;
        }
        return "";
    }

    public String getContent() {
        if (message != null) {
            return message.content;
        }
        return "";
    }

    public String getClientName() {
        if (message != null) {
            return message.clientName;
        }
        return "";
    }

    public String getClientAvatar() {
        if (message != null) {
            return message.clientAvatar;
        }
        return "";
    }

    public String getShopId() {
        if (message != null) {
            return message.shop_id;
        }
        return "";
    }

    public String getDate() {
        if (message != null) {
            return message.date;
        }
        return "";
    }

    public String getOrderStatus() {
        if (message != null) {
            return message.order_status;
        }
        return "";
    }

    public String getReject() {
        if (message != null) {
            return message.reject;
        }
        return "";
    }

    public int getOrderType() {
        if (message != null) {
            return message.order_type;
        }
        return 0;
    }

    public String getRewardTitle() {
        if (message != null) {
            return message.rewardTitle;
        }
        return "";
    }

    public int getRewardNum() {
        if (message != null) {
            return message.rewardNum;
        }
        return 0;
    }

    /**
     * Recognises this type by a plain substring test on the raw JSON, then parses it into a fresh
     * bean so the label comes from onGetDisplayString. JSON without the marker gives null, and so
     * do a null argument and bad JSON, because they throw inside the try.
     */
    @Override
    public String getSummary(String customMessageJson) {
        try {
            String denialId = "business_id_custom_coupon_order_check_message";
            if (!customMessageJson.contains(denialId)) {
                return null;
            }
            CouponOrderCheckMessageBean.CouponOrderCheckMessage customSignalingMessage = new com.google.gson.Gson().fromJson(customMessageJson, CouponOrderCheckMessageBean.CouponOrderCheckMessage.class);
            CouponOrderCheckMessageBean bean = new CouponOrderCheckMessageBean();
            bean.message = customSignalingMessage;
            return bean.onGetDisplayString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Example: order_type 1 with order_status "2" gives "[Orders picture need to confirm]", while
     * order_type 0 with the same status gives "[Promotion orders's picture need to confirm]". With
     * no parsed message the type reads 0 and the status "", so the coupon table's default "[Order
     * Confirmation]" is returned.
     */
    @Override
    public String onGetDisplayString() {
        if (getOrderType() == 1) {
            return getLygSummary();
        }
        return getCouponSummary();
    }


    /**
     * Maps the status codes "1" through "5" to fixed English labels; anything else, including "",
     * falls to the default label.
     */
    private String getCouponSummary() {
        String content;
        switch (getOrderStatus()) {
            case "1":
                //未上传小票
                content = "[pls upload Real trade picture]";
                break;
            case "2":
                //审查中
                content = "[Promotion orders's picture need to confirm]";
                break;
            case "3":
                //审查通过
                content = "[Your oder's picture have approved]";
                break;
            case "4":
                //审查驳回
                content = "[Your oder's picture can't be approved]";
                break;
            case "5":
                //已支付；
                content = "[China office have paid]";
                break;
            default:
                content = "[Order Confirmation]";
                break;
        }
        return content;
    }

    /**
     * Same table as getCouponSummary except for status "2", whose label omits the promotion
     * wording; keep the two in step when adding statuses.
     */
    private String getLygSummary() {
        String content;
        switch (getOrderStatus()) {
            case "1":
                //未上传小票
                content = "[pls upload Real trade picture]";
                break;
            case "2":
                //审查中
                content = "[Orders picture need to confirm]";
                break;
            case "3":
                //审查通过
                content = "[Your oder's picture have approved]";
                break;
            case "4":
                //审查驳回
                content = "[Your oder's picture can't be approved]";
                break;
            case "5":
                //已支付；
                content = "[China office have paid]";
                break;
            default:
                content = "[Order Confirmation]";
                break;
        }
        return content;
    }
}
