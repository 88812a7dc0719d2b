/*
 * Navigation helpers that pick which screen to open from login state, user role and the status
 * fields of chat messages or return items. The outer object puts screens behind a token check and
 * forwards event and page routing to PageRouter. Nested singletons route coupon-order messages by
 * order status and keep a scan counter in preferences. They also route return items by progress
 * step, combined with whether the user is a China office or agent user.
 */
package app.helpers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.calvetec.app.ui.PreviewImageActivity;
import com.calvetec.app.ui.coupon.check.AgentCouponOrderManagerActivity;
import com.calvetec.app.ui.coupon.check.AgentUploadPayPictureActivity;
import com.calvetec.app.ui.coupon.check.ChinaCouponOrderManagerActivity;
import com.calvetec.app.ui.shop.returngoods.ReturnDetailActivity;
import com.calvetec.app.ui.shop.returngoods.ReturnDetailDoneActivity;
import com.calvetec.app.ui.shop.returngoods.ReturnImageActivity;
import com.calvetec.app.ui.shop.returngoods.ReturnManagerActivity;
import com.calvetec.lib.network.bean.ProgressBean;
import com.calvetec.lib.network.bean.ReturnItem;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.UserHelper;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CouponOrderCheckMessageBean;
import com.taldefen.batteryhappy.ui.LoginActivity;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class RouteHelper {
    public static final RouteHelper instance = new RouteHelper();
    /**
     * Both fields hold the same object, so callers may use either name.
     */
    public static final RouteHelper INSTANCE = instance;

    public final void startIfLoggedIn(Context context, Function1<? super Context, kotlin.Unit> startBlock) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(startBlock, "startBlock");
        // TextUtils.isEmpty treats a null token like an empty one, so a missing token also leads
        // to the login screen and startBlock is not called.
        if (TextUtils.isEmpty(UserHelper.getToken())) {
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            // The block receives the same context it was given, so callers can build their own
            // Intent there.
            startBlock.invoke(context);
        }
    }

    public final void reportEvent(Context context, long analysisId) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Forwards the id unchanged to PageRouter.routeByCode; this method adds no other
        // behaviour.
        PageRouter.INSTANCE.routeByCode(context, analysisId);
    }

    public final void reportEventWithExtras(Context context, String menu1, String menu2, Map map) {
        Intrinsics.checkNotNullParameter(context, "context");
        // menu1, menu2 and map are not checked here, only context, so they may be null;
        // PageRouter.routeWithFallback decides what they do.
        PageRouter.INSTANCE.routeWithFallback(context, menu1, menu2, map);
    }

    public final void reportPageView(Context context, String pageId, Map map) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        // pageId is required, while map is passed on without a check.
        PageRouter.INSTANCE.routeToPage(context, pageId, map);
    }

    /**
     * Argument order differs from the launcher: position comes before images here but after them
     * in PreviewImageActivity.navigator.startPreview.
     */
    public final void previewImages(Context context, int position, List images) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(images, "images");
        PreviewImageActivity.navigator.startPreview(context, images, position);
    }

    public final boolean isRoleNotFive() {
        Integer shopRole = UserHelper.getrUser().getShop().getShop_role();
        // A missing role counts as not 5, so the method returns true for both null and, say, 3;
        // only an exact 5 gives false.
        return shopRole == null || shopRole.intValue() != 5;
    }

    /**
     * Opens the coupon order screen that matches a chat message's order status.
     * UserHelper.isChinaOffice chooses between the China-office screens and the agent screens.
     */
    public static final class CouponMessageRouter {
        public static final CouponMessageRouter instance = new CouponMessageRouter();
        /**
         * Static, so the flag is shared across the whole process; routeByOrderStatus does not read
         * it.
         */
        public static boolean enabled;

        public final boolean isEnabled() {
            return enabled;
        }

        public final void setEnabled(boolean z) {
            enabled = z;
        }

        public final void routeByOrderStatus(Context context, CouponOrderCheckMessageBean msg) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(msg, "msg");
            boolean isChina = UserHelper.isChinaOffice();
            String orderStatus = msg.getOrderStatus();
            // A null status, or any value other than "1" to "5", starts nothing.
            if (orderStatus != null) {
                switch (orderStatus) {
                    // Status 1: a China-office user gets the order manager for the message's shop,
                    // with the launcher's default for the third argument. Other users get the
                    // pay-picture upload screen with the message id and order number, and mask 8
                    // leaves the trailing boolean at its default.
                    case "1":
                        if (isChina) {
                            ChinaCouponOrderManagerActivity.ChinaOrderLauncher launcher = ChinaCouponOrderManagerActivity.companion;
                            String shopId = msg.getShopId();
                            // Fails fast if the message carries no shop id, so null never reaches
                            // the launcher.
                            Intrinsics.checkNotNullExpressionValue(shopId, "getShopId(...)");
                            ChinaCouponOrderManagerActivity.ChinaOrderLauncher.start$default(launcher, context, shopId, 0, 4, null);
                        } else {
                            AgentUploadPayPictureActivity.Companion launcher2 = AgentUploadPayPictureActivity.Launcher;
                            String id = msg.getId();
                            Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                            String orderNumber = msg.getOrderNumber();
                            Intrinsics.checkNotNullExpressionValue(orderNumber, "getOrderNumber(...)");
                            AgentUploadPayPictureActivity.Launcher.startWithDefaults$default(launcher2, context, id, orderNumber, false, 8, null);
                        }
                        break;
                    // Statuses 2 and 4 route the same way: the shop's order manager for China
                    // office, otherwise the agent order manager with its default second argument.
                    case "2":
                        if (isChina) {
                            ChinaCouponOrderManagerActivity.ChinaOrderLauncher launcher3 = ChinaCouponOrderManagerActivity.companion;
                            String shopId2 = msg.getShopId();
                            Intrinsics.checkNotNullExpressionValue(shopId2, "getShopId(...)");
                            ChinaCouponOrderManagerActivity.ChinaOrderLauncher.start$default(launcher3, context, shopId2, 0, 4, null);
                        } else {
                            AgentCouponOrderManagerActivity.factory.startWithDefault$default(AgentCouponOrderManagerActivity.factory, context, 0, 2, null);
                        }
                        break;
                    // Statuses 3 and 5 route the same way and pass 1 explicitly to both managers,
                    // where statuses 2 and 4 rely on the defaults.
                    case "3":
                        if (isChina) {
                            ChinaCouponOrderManagerActivity.ChinaOrderLauncher launcher4 = ChinaCouponOrderManagerActivity.companion;
                            String shopId3 = msg.getShopId();
                            Intrinsics.checkNotNullExpressionValue(shopId3, "getShopId(...)");
                            launcher4.start(context, shopId3, 1);
                        } else {
                            AgentCouponOrderManagerActivity.factory.startWithDefault(context, 1);
                        }
                        break;
                    case "4":
                        if (isChina) {
                            ChinaCouponOrderManagerActivity.ChinaOrderLauncher launcher5 = ChinaCouponOrderManagerActivity.companion;
                            String shopId4 = msg.getShopId();
                            Intrinsics.checkNotNullExpressionValue(shopId4, "getShopId(...)");
                            ChinaCouponOrderManagerActivity.ChinaOrderLauncher.start$default(launcher5, context, shopId4, 0, 4, null);
                        } else {
                            AgentCouponOrderManagerActivity.factory.startWithDefault$default(AgentCouponOrderManagerActivity.factory, context, 0, 2, null);
                        }
                        break;
                    case "5":
                        if (isChina) {
                            ChinaCouponOrderManagerActivity.ChinaOrderLauncher launcher6 = ChinaCouponOrderManagerActivity.companion;
                            String shopId5 = msg.getShopId();
                            Intrinsics.checkNotNullExpressionValue(shopId5, "getShopId(...)");
                            launcher6.start(context, shopId5, 1);
                        } else {
                            AgentCouponOrderManagerActivity.factory.startWithDefault(context, 1);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Keeps a single integer under one preferences key, so every reader and writer in the app sees
     * the same count.
     */
    public static final class ScanCountCache {
        public static final ScanCountCache instance = new ScanCountCache();

        public final int getScanCount() {
            return PreferencesHelper.getIntData("app_scan_count_cache");
        }

        public final void setScanCount(int i) {
            PreferencesHelper.saveIntData("app_scan_count_cache", i);
        }
    }

    /**
     * Routes a return item to a detail, image, manager or finished screen by
     * progress.getCurrent(); a null progress or null current falls through to the final branch of
     * each method.
     */
    public static final class ReturnRouter {
        public static final ReturnRouter instance = new ReturnRouter();

        public final void routeReturnItem(Context context, ReturnItem item) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(item, "item");
            // Example: a null progress gives a null current, which fails every step test and opens
            // the finished detail page keyed by the id as a string.
            ProgressBean progress = item.getProgress();
            Integer current = progress != null ? progress.getCurrent() : null;
            // Step 1 opens ReturnDetailActivity with both boolean arguments at their defaults
            // (mask 12).
            if (current == null || current.intValue() != 1) {
                // Step 2 sends China-office users to the image page and everyone else to the
                // detail page with the first boolean set to true.
                if (current == null || current.intValue() != 2) {
                    // Step 3 also lets agents reach the image page; any other step, including
                    // null, opens the finished page with its boolean at the default (mask 4).
                    if (current == null || current.intValue() != 3) {
                        ReturnDetailDoneActivity.DoneNavigator.start$default(ReturnDetailDoneActivity.navigator, context, String.valueOf(item.getId()), false, 4, null);
                    } else if (UserHelper.isChinaOffice() || UserHelper.isAgent()) {
                        ReturnImageActivity.Companion.start(context, item);
                    } else {
                        ReturnDetailActivity.Navigator.start$default(ReturnDetailActivity.navigator, context, item.getId(), true, false, 8, null);
                    }
                } else if (UserHelper.isChinaOffice()) {
                    ReturnImageActivity.Companion.start(context, item);
                } else {
                    ReturnDetailActivity.Navigator.start$default(ReturnDetailActivity.navigator, context, item.getId(), true, false, 8, null);
                }
            } else {
                ReturnDetailActivity.Navigator.start$default(ReturnDetailActivity.navigator, context, item.getId(), false, false, 12, null);
            }
        }

        /**
         * Manager-side routing: unlike routeReturnItem, it ignores the user's role and looks only
         * at the progress step.
         */
        public final void routeReturnManager(Context context, ReturnItem item) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(item, "item");
            ProgressBean progress = item.getProgress();
            Integer current = progress != null ? progress.getCurrent() : null;
            if (current != null && current.intValue() == 1) {
                // Step 1 sets the second boolean to true and leaves the first at its default (mask
                // 4), while routeReturnItem defaults both.
                ReturnDetailActivity.Navigator.start$default(ReturnDetailActivity.navigator, context, item.getId(), false, true, 4, null);
                return;
            }
            // Progress steps 2 and 3 open the return manager, anything else the finished detail page
            boolean state = (current != null && current.intValue() == 2) || (current != null && current.intValue() == 3);
            if (state) {
                ReturnManagerActivity.LAUNCHER.start(context, item.getId());
            } else {
                // Any step other than 1 to 3, including null, opens the finished page with true
                // passed directly, not left at the default.
                ReturnDetailDoneActivity.navigator.start(context, String.valueOf(item.getId()), true);
            }
        }

        /**
         * Follows the same branches and arguments as routeReturnItem, so the two stay in step only
         * if they are edited together.
         */
        public final void routeReturnItemFallback(Context context, ReturnItem item) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(item, "item");
            ProgressBean progress = item.getProgress();
            Integer current = progress != null ? progress.getCurrent() : null;
            if (current == null || current.intValue() != 1) {
                if (current == null || current.intValue() != 2) {
                    if (current == null || current.intValue() != 3) {
                        ReturnDetailDoneActivity.DoneNavigator.start$default(ReturnDetailDoneActivity.navigator, context, String.valueOf(item.getId()), false, 4, null);
                    } else if (UserHelper.isChinaOffice() || UserHelper.isAgent()) {
                        ReturnImageActivity.Companion.start(context, item);
                    } else {
                        ReturnDetailActivity.Navigator.start$default(ReturnDetailActivity.navigator, context, item.getId(), true, false, 8, null);
                    }
                } else if (UserHelper.isChinaOffice()) {
                    ReturnImageActivity.Companion.start(context, item);
                } else {
                    ReturnDetailActivity.Navigator.start$default(ReturnDetailActivity.navigator, context, item.getId(), true, false, 8, null);
                }
            } else {
                ReturnDetailActivity.Navigator.start$default(ReturnDetailActivity.navigator, context, item.getId(), false, false, 12, null);
            }
        }
    }
}
