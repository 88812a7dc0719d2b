// Stand-in for TUIKit's tuichat (source-only UI kit, not served): builds the app's custom chat
// messages: the payload is the bean's JSON in an IM custom message, parsed back by the bean.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.GoodsMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.UserCardMessageBean;

import java.nio.charset.StandardCharsets;

public class ChatMessageBuilder {

    public static TUIMessageBean buildGoodsMessage(String shopId, String goodsId, String goodsUrl, String goodsName) {
        GoodsMessageBean.GoodsMessage goods = new GoodsMessageBean.GoodsMessage();
        goods.shopId = shopId;
        goods.goodsId = goodsId;
        goods.goodsUrl = goodsUrl;
        goods.goodsName = goodsName;
        return build(new Gson().toJson(goods), new GoodsMessageBean());
    }

    public static TUIMessageBean buildUserCardMessage(String userId, String avatar, String nickname, String country, String imId) {
        UserCardMessageBean.UserCardMessage card = new UserCardMessageBean.UserCardMessage();
        card.userId = userId;
        card.avatar = avatar;
        card.nickname = nickname;
        card.country = country;
        card.imId = imId;
        return build(new Gson().toJson(card), new UserCardMessageBean());
    }

    private static TUIMessageBean build(String json, TUIMessageBean bean) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(StandardCharsets.UTF_8));
        bean.setCommonAttribute(message);
        bean.onProcessMessage(message);
        return bean;
    }
}
