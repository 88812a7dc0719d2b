/*
 * The contract through which chat code opens app screens. Implementers supply the abstract
 * methods, each taking the caller's Context and the ids a chat message carries. The default
 * methods only translate the message holders' argument shapes into those calls, so an
 * implementation gets them without extra code. Only openGoods does work of its own: it parses the
 * goods id before delegating.
 */
package google.signin;

import android.content.Context;

import com.calvetec.lib.network.bean.ReturnItem;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CouponOrderCheckMessageBean;

import java.util.List;

/**
 * Opens app screens for modules that cannot see the activities (the chat message holders). The
 * application registers the implementation with OrderNavigatorProvider; the default methods are
 * the holders' names for the same screens.
 */
public interface OrderNavigator {
    void openOrderDetail(Context context, String orderNo);

    void openOrderPreview(Context context, String orderNo);

    void openGuide(Context context, List arrayList);

    void openGoodsPrice(Context context, String goodId, String title);

    void openShop(Context context, int bossId);

    void openCouponHome(Context context);

    void previewImages(Context context, List images, int selectPos);

    void openOnlineOrder(Context context, String orderNo, boolean isBuyer);

    void openGoodsDetail(Context context, int goodId, String goodTitle);

    void openChooseOrder(Context context, String activityWinId, String activityId);

    void openTransferStation(Context context, String orderId, String batteryId, String stationId);

    void openReturnItem(Context context, ReturnItem item);

    void openUserInfo(Context context, String imid);

    void openCouponCheck(Context context, CouponOrderCheckMessageBean messageBean);

    /** Online order seen by the seller. */
    default void openSellerOrder(Context context, String orderNo) {
        openOnlineOrder(context, orderNo, false);
    }

    /** Online order seen by the buyer. */
    default void openBuyerOrder(Context context, String orderNo) {
        openOnlineOrder(context, orderNo, true);
    }

    /**
     * Overload that passes isBuyer through unchanged; openSellerOrder and openBuyerOrder are this
     * call with false and true.
     */
    default void openOrderDetail(Context context, String orderNo, boolean isBuyer) {
        openOnlineOrder(context, orderNo, isBuyer);
    }

    /** Goods detail of a goods item sent in chat; the detail screen finds the shop itself. */
    default void openGoods(Context context, int shopId, String goodsId) {
        int id;
        try {
            // The id is trimmed and parsed, so " 57 " opens goods 57; null becomes "" and fails to
            // parse like "abc".
            id = Integer.parseInt(goodsId == null ? "" : goodsId.trim());
        } catch (NumberFormatException e) {
            // An unparsable id opens nothing and reports nothing to the caller.
            return;
        }
        // shopId is not passed on, and the title is left empty.
        openGoodsDetail(context, id, "");
    }

    /** A user card opens that user's shop home. */
    default void openUserProfile(Context context, int userId) {
        // The user id is passed as the shop's bossId.
        openShop(context, userId);
    }

    /** A zero-buy order (order_type 1): the transfer station opens the screen its check status calls for. */
    default void openOrder(Context context, String id, String orderNumber, String shopId) {
        openTransferStation(context, id, orderNumber, shopId);
    }

    default void openCouponOrder(Context context, CouponOrderCheckMessageBean messageBean) {
        // Forwards the message bean unchanged.
        openCouponCheck(context, messageBean);
    }
}
