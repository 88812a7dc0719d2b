/*
 * Wraps a chat custom message reporting the result of a QR code scan: onProcessMessage parses the
 * custom element's JSON into a ScanQRCodeResultMessage, which carries a code plus one group of
 * pass fields and one group of warning fields. The getters read those fields with zero,
 * empty-string or empty-list fallbacks while nothing is parsed. Both summary paths give the fixed
 * label "[Scan QR Code Result]".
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

public class ScanQRCodeResultMessageBean extends TUIMessageBean implements MessageSummaryProvider {

    /**
     * JSON payload; keys missing from the JSON keep these initial values, except warningPhones,
     * which has none.
     */
    public static class ScanQRCodeResultMessage implements Serializable {
        public String businessID = "business_id_custom_scan_qr_code_result";
        /**
         * When nothing is parsed getCode reports 0, the same value as this default.
         */
        public int code = 0;//0,加白  1，黑色警告
        public String date = "";
        /**
         * Held as a boxed Long; getPassGoodsId unboxes it to a primitive long.
         */
        public Long passGoodsId = 0L;
        public String passGoodsPicture = "";
        public String passTitle = "";
        public String passSer = "";
        public String passVer = "";
        public String passContent = "";
        /**
         * The scan count is kept as a string as sent.
         */
        public String passScanCount = "";

        public String warningItem = "";
        public String warningTitleRed = "";
        public String warningTitleBlack = "";
        public String warningContentBlack = "";
        /**
         * With no initial value, this stays null when the JSON has no warningPhones key.
         */
        public List<String> warningPhones;
    }


    /**
     * Null until onProcessMessage parses non-empty data without an exception.
     */
    private ScanQRCodeResultMessage message;

    public int getCode() {
        if (message != null) {
            return message.code;
        }
        return 0;
    }

    public String getDate() {
        if (message != null) {
            return message.date;
        }
        return "";
    }

    public long getPassGoodsId() {
        if (message != null) {
            return message.passGoodsId;
        }
        return 0L;
    }

    public String getPassGoodsPicture() {
        if (message != null) {
            return message.passGoodsPicture;
        }
        return "";
    }

    public String getPassTitle() {
        if (message != null) {
            return message.passTitle;
        }
        return "";
    }

    public String getPassSer() {
        if (message != null) {
            return message.passSer;
        }
        return "";
    }
    public String getPassVer() {
        if (message != null) {
            return message.passVer;
        }
        return "";
    }
    public String getPassContent() {
        if (message != null) {
            return message.passContent;
        }
        return "";
    }
    public String getPassScanCount() {
        if (message != null) {
            return message.passScanCount;
        }
        return "";
    }
    public String getWarningItem() {
        if (message != null) {
            return message.warningItem;
        }
        return "";
    }
    public String getWarningTitleRed() {
        if (message != null) {
            return message.warningTitleRed;
        }
        return "";
    }
    public String getWarningTitleBlack() {
        if (message != null) {
            return message.warningTitleBlack;
        }
        return "";
    }
    public String getWarningContentBlack() {
        if (message != null) {
            return message.warningContentBlack;
        }
        return "";
    }
    /**
     * Gives a new empty list only when no message is parsed; with a parsed message it returns the
     * stored field, which is null if the JSON had no warningPhones key.
     */
    public List<String> getWarningPhones() {
        if (message != null) {
            return message.warningPhones;
        }
        return new ArrayList<>();
    }

    /**
     * Same parse step as the other custom beans here: empty data or a Gson exception leaves
     * message null and the extra set to the unsupported text.
     */
    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        TUIChatLog.d("CustomOrderMessageBean", "data = " + data);
        if (!TextUtils.isEmpty(data)) {
            try {
                message = new com.google.gson.Gson().fromJson(data, ScanQRCodeResultMessage.class);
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
     * Only the substring test decides; the JSON is never parsed, and the helper bean has no
     * message because the label is fixed. A null argument throws inside the try and gives null.
     */
    @Override
    public String getSummary(String customMessageJson) {
        try {
            // The summary matches on this class's own business id.
            String denialId = "business_id_custom_scan_qr_code_result";
            if (!customMessageJson.contains(denialId)) {
                return null;
            }
            ScanQRCodeResultMessageBean bean = new ScanQRCodeResultMessageBean();
            return bean.onGetDisplayString();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String onGetDisplayString() {
        return "[Scan QR Code Result]";
    }
}
