// Stand-in for TUIKit's tuichat (source-only UI kit, not served): the kit's table of custom
// messages. A custom message's JSON names its businessID; the table gives the app's bean that
// parses it and the app's bubble (view holder) that draws it.
package com.tencent.qcloud.tuikit.tuichat.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CouponOrderCheckMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.GoodsMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.GoodsPublishMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.OnlinePictureMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.OrderMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.OrderPriceMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ScanQRCodeResultMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.UserCardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CouponOrderCheckMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.GoodsMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.GoodsPublishMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.OnlinePictureMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.OrderMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.OrderPriceMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.ScanCodeResultMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.UserCardMessageHolder;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

public class ChatMessageParser {

    private static final class Type {
        final String businessId;
        final Supplier<TUIMessageBean> bean;
        final Function<View, MessageContentHolder> holder;

        Type(String businessId, Supplier<TUIMessageBean> bean, Function<View, MessageContentHolder> holder) {
            this.businessId = businessId;
            this.bean = bean;
            this.holder = holder;
        }
    }

    private static final List<Type> TYPES = Arrays.asList(
            new Type("business_id_custom_user_card", UserCardMessageBean::new, UserCardMessageHolder::new),
            new Type("business_id_custom_online_picture", OnlinePictureMessageBean::new, OnlinePictureMessageHolder::new),
            new Type("business_id_custom_goods_message", GoodsMessageBean::new, GoodsMessageHolder::new),
            new Type("business_id_custom_order_message", OrderMessageBean::new, OrderMessageHolder::new),
            new Type("business_id_custom_goods_publish_message", GoodsPublishMessageBean::new, GoodsPublishMessageHolder::new),
            new Type("business_id_custom_coupon_order_check_message", CouponOrderCheckMessageBean::new, CouponOrderCheckMessageHolder::new),
            new Type("business_id_custom_scan_qr_code_result", ScanQRCodeResultMessageBean::new, ScanCodeResultMessageHolder::new),
            new Type("business_id_custom_order_price_message", OrderPriceMessageBean::new, OrderPriceMessageHolder::new));

    /** The index of the custom message's type in the table, -1 when it is not a known custom message. */
    public static int typeOf(V2TIMMessage message) {
        if (message == null || message.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return -1;
        }
        String businessId;
        try {
            JsonElement id = JsonParser.parseString(new String(message.getCustomElem().getData(), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("businessID");
            businessId = id == null || id.isJsonNull() ? null : id.getAsString();
        } catch (RuntimeException e) {
            return -1;
        }
        for (int i = 0; i < TYPES.size(); i++) {
            if (TYPES.get(i).businessId.equals(businessId)) {
                return i;
            }
        }
        return -1;
    }

    /** The app's bean of a known custom message, parsed; null for any other message. */
    public static TUIMessageBean parseMessage(V2TIMMessage message) {
        // Only the custom types of the table are parsed and anything else gives null, unlike
        // TUIKit, which also builds beans for text, image, merged and other built-in messages.
        int type = typeOf(message);
        if (type < 0) {
            return null;
        }
        TUIMessageBean bean = TYPES.get(type).bean.get();
        bean.setCommonAttribute(message);
        bean.onProcessMessage(message);
        return bean;
    }

    /** The bubble of a custom message type, its layout inflated into an empty container. */
    public static MessageContentHolder createHolder(int type, ViewGroup parent) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return TYPES.get(type).holder.apply(container);
    }
}
