/*
 * Receives the shop loaded by fetchStoreInfo and runs the stored callback with it unless the
 * logged-in user owns that shop. A null shop only shows a retry toast and the callback is not run.
 */
package app.message;

import kotlin.Unit;

import com.calvetec.lib.network.bean.ShopBean;
import com.corelibs.utils.LogUtils;
import com.corelibs.utils.UserHelper;
import com.corelibs.utils.UserInfo;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ShopCheckCallback extends Lambda implements Function1 {
    public final Function1 callback;

    public final void handleShop(ShopBean shop) {
        if (shop == null) {
            ToastUtil.toastShortMessage("Please retry");
            return;
        }
        UserInfo currentUser = UserHelper.getrUser();
        UserInfo.ShopBean ownShop = currentUser != null ? currentUser.getShop() : null;
        // A missing user, user shop or shop id counts as not the owner. Example: loaded shop 42
        // and own shop 7 invoke the callback; 42 and 42 only log.
        boolean isOwner = ownShop != null && ownShop.getId() != null && (int) shop.getId() == ownShop.getId();
        if (isOwner) {
            LogUtils.INSTANCE.d("我就是老板，我自己直接做主");
        } else {
            callback.invoke(shop);
        }
    }

    public ShopCheckCallback(Function1 callback) {
        super(1);
        this.callback = callback;
    }

    @Override // Function1
    public Object invoke(Object obj) {
        handleShop((ShopBean) obj);
        return Unit.INSTANCE;
    }
}
