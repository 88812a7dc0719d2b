/*
 * Turns a JSON string of routing parameters into a screen launch. routeFromJson parses the outer
 * object into a string map, and navigate picks the target by its pageCode entry. Once
 * RouteHelper.startIfLoggedIn runs its callback, navigate parses the nested param entry as a
 * second JSON object. openGoodsDetail or openShopHome then reads ids from that inner map and
 * starts the matching activity.
 */
package app.message;

import android.content.Context;

import app.helpers.JsonMapper;
import app.helpers.RouteHelper;

import kotlin.Unit;

import com.calvetec.app.ui.goods.GoodsDetailActivity;
import com.calvetec.app.ui.shop.ShopHomeActivity;
import com.corelibs.utils.LogUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * 统一页面跳转处理：根据 pageCode 与 param 导航到对应页面。
 */
public final class PageRouter {
    /**
     * Single shared instance; the class keeps no fields, so every call works only on its
     * arguments.
     */
    public static final PageRouter INSTANCE = new PageRouter();

    public final void navigate(Context context, Map<String, String> params) {
        String param = params.get("param");
        String pageCode = params.get("pageCode");
        // Only two pageCode values lead anywhere; any other value, or a missing one, falls through
        // and nothing happens.
        if (Intrinsics.areEqual(pageCode, "PAGE_goods_detail")) {
            // An absent or empty param carries no target ids, so the method returns before asking
            // for a login check.
            if ((param == null || param.length() == 0)) {
                return;
            }
            // The nested param string is parsed inside the callback, e.g. param
            // {"goodsId":"7","shopId":"3"} becomes a map with goodsId=7 and shopId=3 passed to
            // openGoodsDetail.
            RouteHelper.INSTANCE.startIfLoggedIn(context, it -> {
                try {
                    openGoodsDetail(context, JsonMapper.INSTANCE.toMap(new JSONObject(param)));
                } catch (JSONException e) {
                    // The lambda cannot declare the checked JSONException, so rethrow throws the
                    // same exception object unchecked rather than wrapping it.
                    throw PageRouter.<RuntimeException>rethrow(e);
                }
                return Unit.INSTANCE;
            });
        } else if (Intrinsics.areEqual(pageCode, "PAGE_shop_home")) {
            if ((param == null || param.length() == 0)) {
                return;
            }
            RouteHelper.INSTANCE.startIfLoggedIn(context, it -> {
                try {
                    openShopHome(context, JsonMapper.INSTANCE.toMap(new JSONObject(param)));
                } catch (JSONException e) {
                    throw PageRouter.<RuntimeException>rethrow(e);
                }
                return Unit.INSTANCE;
            });
        }
    }

    public final void openGoodsDetail(Context context, Map<String, String> params) {
        String goodsId = params.get("goodsId");
        String shopId = params.get("shopId");
        String shopName = params.get("shopName");
        // A missing goodsId becomes an empty string, while shopId is passed through even when
        // null; the last argument is always 0.
        GoodsDetailActivity.Companion.start(context, goodsId == null ? "" : goodsId, shopId, 0);
    }

    public final void openShopHome(Context context, Map<String, String> params) {
        String shopId = params.get("shopId");
        String shopUrl = params.get("shopUrl");
        // A missing shopId becomes an empty string; the two flags are always true and false.
        ShopHomeActivity.Companion.start(context, shopId == null ? "" : shopId, true, false);
    }

    public final void routeFromJson(Context context, String paramsJson) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Null or empty input is ignored without logging.
        if (paramsJson == null || paramsJson.length() == 0) {
            return;
        }
        try {
            Map<String, String> params = JsonMapper.INSTANCE.toMap(new JSONObject(paramsJson));
            navigate(context, params);
        } catch (Exception e) {
            LogUtils.e("解析参数发生错误：" + e.getMessage());
        }
    }

    // Lets a checked exception escape a callback that cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown unchanged; the
        // RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
