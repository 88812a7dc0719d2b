/*
 * Turns menu and task entries into screen launches. routeByCode maps a numeric jump code to a
 * page, routeToPage maps a trimmed string page id plus an optional parameter map to a page, and
 * routeWithFallback picks between a goods id, a page id and a default goods screen before
 * delegating. Most destinations are opened from inside a callback handed to
 * RouteHelper.instance.startIfLoggedIn, while a few, such as the training centre, chat, guide
 * images and web pages, open directly. The static scanAttemptCount is shared by
 * countUnloggedAttempt and jump code 15, and is kept in step with RouteHelper.ScanCountCache
 * through setScanCount and getScanCount.
 */
package app.helpers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.dialog3.AlertDialogHelper;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.calvetec.app.MainActivity;
import com.calvetec.app.ui.ChangePictureActivity;
import com.calvetec.app.ui.CommonGuideActivity;
import com.calvetec.app.ui.WebActivity;
import com.calvetec.app.ui.aritime.AirtimeRecordActivity;
import com.calvetec.app.ui.coupon.CouponHomeActivity;
import com.calvetec.app.ui.goods.GoodsDetailActivity;
import com.calvetec.app.ui.goods.GoodsEditorActivity;
import com.calvetec.app.ui.goods.GoodsPlatformActivity;
import com.calvetec.app.ui.my.MyShopActivity;
import com.calvetec.app.ui.my.ShareShopActivity;
import com.calvetec.app.ui.my.erp.CashIncomeActivity;
import com.calvetec.app.ui.my.erp.ProfitActivity;
import com.calvetec.app.ui.my.erp.SalesSummaryActivity;
import com.calvetec.app.ui.my.erp.StockHomeActivity;
import com.calvetec.app.ui.my.offline.SellOrderActivity;
import com.calvetec.app.ui.pointgift.PointGiftHomeActivity;
import com.calvetec.app.ui.pointgift.WorkTaskViewModel;
import com.calvetec.app.ui.pointgift.task.TaskPaymentActivity;
import com.calvetec.app.ui.pointgift.task.TaskPictureActivity;
import com.calvetec.app.ui.rebatecoupon.RebateCouponHomeActivity;
import com.calvetec.app.ui.shop.ShopHomeActivity;
import com.calvetec.app.ui.shop.returngoods.ReturnCollectActivity;
import com.calvetec.app.ui.shop.returngoods.ReturnManagerActivity;
import com.calvetec.app.ui.study.StudyCenterActivity;
import com.calvetec.app.ui.zerobuy2.check.UploadManagerActivity;
import com.calvetec.app.ui.zerobuy2.guide.CustomerGuideActivity;
import com.calvetec.app.ui.zerobuy2.guide.ShopGuideActivity;
import com.calvetec.lib.cache.StoreInfoBeanCache;
import com.calvetec.lib.network.bean.ShopBean;
import com.calvetec.lib.network.bean.StoreInfoBean;
import com.corelibs.utils.UserHelper;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.ActivateBatteryBean;
import com.taldefen.batteryhappy.ui.AddOnlineShopActivity;
import com.taldefen.batteryhappy.ui.MyOrderActivity;
import com.taldefen.batteryhappy.ui.ScanActivity;

import app.dialog.ActivateResultDialog;
import app.dialog.PermissionTipsDialog;
import app.im.ChatMessageSender;
import app.shop.ShopLogger;

import app.im.ChatSession;

import j8.ToastHelper;

import sharesheet.ShareSheetFragment;

import xd.ApiConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance state of its own; the routing methods start screens, dialogs or toasts from
 * the caller's Context and return nothing.
 */
public final class PageRouter {

    // 免登状态激活次数
    public static int scanAttemptCount = 0;

    /**
     * Shared instance that callers reach as PageRouter.INSTANCE; the static counter above lives on
     * the class, not on this object.
     */
    public static final PageRouter INSTANCE = new PageRouter();

    /**
     * Either asks for the camera permission or opens the scan screen, never both in one call, so
     * after a grant the caller has to invoke it again to actually scan.
     */
    public final void checkCameraAndScan(Context content) {
        // ContextCompat does the permission check, so this works for any Context, but both
        // follow-up actions below need an Activity.
        if(ContextCompat.checkSelfPermission(content, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
            // The request uses request code 100, so the result is delivered to this Activity's
            // permission callback and not back to this method.
            if (content instanceof Activity) {
                ((Activity) content).requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
            } else {
                // A non-Activity context cannot request permissions here, so the user only sees a
                // toast and nothing else happens.
                ToastHelper.show$default(ToastHelper.INSTANCE, content, "请求权限 it is not an FragmentActivity" , 0, false, 4, (Object) null);
            }

        } else {
            // startActivityForResult with request code 101 sends the scan result to the launching
            // Activity's result callback.
            if (content instanceof Activity) {
                Intent intent = new Intent(content, ScanActivity.class);
                ((Activity) content).startActivityForResult(intent, 101);
            } else {
                // Same toast as the permission branch, because without an Activity there is no way
                // to start the scan for a result.
                ToastHelper.show$default(ToastHelper.INSTANCE, content, "请求权限 it is not an FragmentActivity" , 0, false, 4, (Object) null);
            }
        }
    }

    /**
     * 未登录统计次数
     */
    public final void countUnloggedAttempt() {
        // Logged-in users are never counted; only the logged-out path raises the limit checked by
        // jump code 15.
        if (!UserHelper.isLogin()) {
            scanAttemptCount++;
            // Writes the new total through to the cache so that routeByCode, which reloads the
            // field from the cache, sees the same number.
            RouteHelper.ScanCountCache.instance.setScanCount(scanAttemptCount);
        }
    }

    /**
     * Chooses a destination with a chain of equality checks on jumpCode. Several codes share a
     * destination (3 and 25, 4 and 23, 17 and 22), and any code not listed, for example 12, ends
     * in the final else with a toast and a log entry.
     */
    public final void routeByCode(Context context, long jumpCode) {
        // Kotlin-style null guard; a null context fails here before any branch runs.
        Intrinsics.checkNotNullParameter(context, "context");
        // Each gated branch passes a lambda that returns Unit.INSTANCE because startIfLoggedIn
        // takes a Kotlin function type with a Unit result.
        if (jumpCode == 1L) {
            RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                ShareShopActivity.launcher.start(ctx);
                return Unit.INSTANCE;
            });
        } else if (jumpCode == 2L) {
            RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                Intent intent = new Intent(ctx, MyOrderActivity.class);
                ctx.startActivity(intent);
                return Unit.INSTANCE;
            });
        } else if (jumpCode == 3L || jumpCode == 25L) {
            RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                // Inside the gate the role check decides between opening the add-product screen
                // and showing PermissionTipsDialog with the no_permissions_look_product text.
                if (RouteHelper.instance.isRoleNotFive()) {
                    AddOnlineShopActivity.launch(context);
                } else {
                    new PermissionTipsDialog(ctx, context.getString(R.string.no_permissions_look_product)).show();
                }
                return Unit.INSTANCE;
            });
        } else if (jumpCode == 4L || jumpCode == 23L) {
            RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                // Same sell-order launch as the EX_PAGE_HOME_MENU_SELL_PRINT page id in
                // routeToPage.
                SellOrderActivity.IntentHelper.start$default(SellOrderActivity.Companion, ctx, false, null, null, 14, null);
                return Unit.INSTANCE;
            });
        } else if (jumpCode == 5L) {
            RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                MyShopActivity.companion.launch(ctx);
                return Unit.INSTANCE;
            });
        } else if (jumpCode == 6L) {
            RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                SalesSummaryActivity.Companion.start(ctx);
                return Unit.INSTANCE;
            });
        } else if (jumpCode == 7L) {
            // Code 7 has no destination and only shows the coming-soon notice, without the login
            // gate.
            ToastHelper.INSTANCE.showComingSoon();
        } else if (jumpCode == 8L) {
            // The role check runs before the login gate, so normal staff and managers get the
            // refusal dialog even when they are not logged in; everyone else reaches
            // ProfitActivity through the gate.
            if (UserHelper.isNormalStaff() || UserHelper.isManager()) {
                AlertDialogHelper.Factory companion = AlertDialogHelper.Companion;
                String string = context.getString(R.string.no_permissions_look_product);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The dialog reuses the no_permissions_look_product string as its message.
                AlertDialogHelper.Factory.createDefault(companion, context, string, 0, null, null, 28, null).show();
            } else {
                RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                    Intent intent = new Intent(ctx, ProfitActivity.class);
                    ctx.startActivity(intent);
                    return Unit.INSTANCE;
                });
            }
        } else if (jumpCode == 9L) {
            RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                CashIncomeActivity.Companion.start(ctx);
                return Unit.INSTANCE;
            });
        } else if (jumpCode == 10L) {
            // Unlike code 8, only normal staff are refused here; managers can open the goods
            // editor.
            if (UserHelper.isNormalStaff()) {
                AlertDialogHelper.Factory companion = AlertDialogHelper.Companion;
                String string = context.getString(R.string.no_permissions_look_product);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AlertDialogHelper.Factory.createDefault(companion, context, string, 0, null, null, 28, null).show();
            } else {
                RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                    GoodsEditorActivity.Companion.launch(ctx);
                    return Unit.INSTANCE;
                });
            }
        } else if (jumpCode == 13L) {
            RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                StockHomeActivity.launcher.start(ctx);
                return Unit.INSTANCE;
            });
        } else if (jumpCode == 15L) {
                // Reloads the counter from the cache on every call, so the static field reflects
                // the stored value rather than only this process's increments; this branch reads
                // it but does not increase it.
                scanAttemptCount = RouteHelper.ScanCountCache.instance.getScanCount();
            // Logged-in users can always scan, with no limit.
            if (UserHelper.isLogin()) {
                checkCameraAndScan(context);
            } else {
                // Logged-out users may scan while the stored count is below 10; for example a
                // count of 9 still scans, and 10 shows the refusal dialog instead.
                if (scanAttemptCount < 10 ) {
                    checkCameraAndScan(context);
                } else {
                    // The refusal is shown through ActivateResultDialog with a fixed title,
                    // message and code 9 rather than a plain toast.
                    ActivateBatteryBean bean = new ActivateBatteryBean();
                    bean.setTitle("Unable to Activate this battery/powerbank");
                    bean.setContent("pls register as an official shop that you can Activate unlimited Quantity of battery and powerbank.");
                    bean.setCode(9);
                    // The dialog needs a FragmentActivity; any other context only gets a toast.
                    if (context instanceof FragmentActivity) {
                        new ActivateResultDialog((FragmentActivity)context,bean,null,0).show();
                    } else {
                        ToastHelper.show$default(ToastHelper.INSTANCE, context, "Context is not an FragmentActivity" , 0, false, 4, (Object) null);
                    }
                }
            }
        } else if (jumpCode == 16L) {
            RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                RebateCouponHomeActivity.companion.start(ctx);
                return Unit.INSTANCE;
            });
        } else if (jumpCode == 17L || jumpCode == 22L) {
            // Platform staff go to ReturnCollectActivity; others go to ReturnManagerActivity only
            // when enableReturnManager is true, otherwise the callback opens nothing.
            RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                if (UserHelper.isPlatformStaff()) {
                    ReturnCollectActivity.Companion.start(ctx);
                } else if (UserHelper.enableReturnManager()) {
                    ReturnManagerActivity.Launcher.startWithDefaults(ReturnManagerActivity.LAUNCHER, ctx, null, 2, null);
                }
                return Unit.INSTANCE;
            });
        } else if (jumpCode == 18L) {
            // The study centre opens without the login gate, matching
            // EX_PAGE_HOME_MENU_TRAIN_CENTER.
            StudyCenterActivity.companion.start(context);
        } else if (jumpCode == 19L) {
            RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                PointGiftHomeActivity.navigator.start(context, 0);
                return Unit.INSTANCE;
            });
        } else if (jumpCode == 20L) {
            RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                AirtimeRecordActivity.launcher.start(context);
                return Unit.INSTANCE;
            });
        } else if (jumpCode == 24L) {
            RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                // The shop id comes from ChatSession.UserSigStore and is turned into text with
                // String.valueOf before being handed to the shop home screen.
                ShopHomeActivity.Companion.start(
                        context,
                        String.valueOf(ChatSession.UserSigStore.INSTANCE.getShopId()),
                        true,
                        false
                );
                return Unit.INSTANCE;
            });
            
        } else {
            // The code is appended straight after the word code, so code 12 shows as "...contact
            // Customer service: code12".
            ToastHelper.show$default(ToastHelper.INSTANCE, context, "Please update the app and try again or contact Customer service: code" + jumpCode, 0, false, 4, (Object) null);
            // Also records the unrouted code through ShopLogger so unknown codes can be traced.
            ShopLogger.INSTANCE.log("首页/我的店铺->菜单按钮无法跳转->code=" + jumpCode);
        }
    }

    /**
     * Priority is jumpId, then jumpUrl, then a default. For example jumpId null and jumpUrl "
     * EX_PAGE_COUPON " goes to routeToPage, which trims it and opens the coupon page; both empty
     * opens the goods platform screen.
     */
    public final void routeWithFallback(Context context, String jumpId, String jumpUrl, Map<String, ? extends Object> params) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A null or empty jumpId counts as absent; any non-empty value, even whitespace, opens
        // goods detail behind the login gate.
        if (!(jumpId == null || jumpId.length() == 0)) {
            RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                GoodsDetailActivity.Companion.start(context, jumpId, null, 2);
                return Unit.INSTANCE;
            });
        } else if (jumpUrl != null && jumpUrl.length() != 0) {
            // jumpUrl is used as a page id, so it has to match one of the ids in routeToPage,
            // otherwise the update-the-app toast appears.
            routeToPage(context, jumpUrl, params);
        } else {
            // The default screen is started directly, without the login gate.
            GoodsPlatformActivity.Launcher.start(context, false);
        }
    }

    /**
     * Dispatches on the page id with a string switch. Every matched case returns early, so the
     * toast at the end is reached only for unknown ids. params may be null; every case that reads
     * it checks for null first and does nothing when a required key is missing or not a String.
     */
    public final void routeToPage(Context context, String pageId, Map<String, ? extends Object> params) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        // Trimming lets ids with surrounding spaces still match, for example " EX_PAGE_CHAT "
        // selects the chat case.
        String trimmedPageId = StringsKt.trim(pageId).toString();
        // trimmedPageId is never null here because pageId was checked above, so the string switch
        // cannot fail on null.
        switch (trimmedPageId) {
            // Same role split as jump codes 17 and 22: platform staff collect returns, others need
            // enableReturnManager to be true.
            case "EX_PAGE_HOME_MENU_RETURN_CENTER":
                RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                    if (UserHelper.isPlatformStaff()) {
                        ReturnCollectActivity.Companion.start(ctx);
                    } else if (UserHelper.enableReturnManager()) {
                        ReturnManagerActivity.Launcher.startWithDefaults(ReturnManagerActivity.LAUNCHER, ctx, null, 2, null);
                    }
                    return Unit.INSTANCE;
                });
                return;
            case "EX_PAGE_TASK_ITEM_GET_NEW_FANS":
                RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                    ShareShopActivity.launcher.start(context);
                    return Unit.INSTANCE;
                });
                return;
            case "EX_PAGE_HOME_MENU_MY_SHOP":
                RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                    MyShopActivity.companion.launch(ctx);
                    return Unit.INSTANCE;
                });
                return;
            case "EX_PAGE_HOME_MENU_REBATE_POINTS":
                RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                    RebateCouponHomeActivity.companion.start(ctx);
                    return Unit.INSTANCE;
                });
                return;
            case "EX_PAGE_TASK_ITEM_CONFIRM_RETURN_GOODS":
                RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                    // Unlike the return-centre case, this opens ReturnManagerActivity without the
                    // platform-staff or enableReturnManager checks.
                    ReturnManagerActivity.Launcher.startWithDefaults(ReturnManagerActivity.LAUNCHER, context, null, 2, null);
                    return Unit.INSTANCE;
                });
                return;
            case "EX_PAGE_ACTIVITY_LYG_CUSTOMER":
                RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                    CustomerGuideActivity.launcher.start(ctx);
                    return Unit.INSTANCE;
                });
                return;
            case "EX_PAGE_HOME_MENU_ADD_PRODUCT":
                RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                    // Same role check and refusal dialog as jump codes 3 and 25.
                    if (RouteHelper.instance.isRoleNotFive()) {
                        AddOnlineShopActivity.launch(context);
                    } else {
                        new PermissionTipsDialog(ctx, context.getString(R.string.no_permissions_look_product)).show();
                    }
                    return Unit.INSTANCE;
                });
                return;
            case "EX_PAGE_TASK_ITEM_SHARE_SHOP":
                RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                    // The share link is built from the current user id before the context check,
                    // so it is computed even when no sheet is shown.
                    String userId = String.valueOf(UserHelper.getUserId());
                    String parcelEx = ApiConstants.buildShareLink(userId, null);
                    // getSupportFragmentManager needs a FragmentActivity; with any other context
                    // this callback shows nothing.
                    if (context instanceof FragmentActivity) {
                        // The store cache is read three times, once per field, and any missing
                        // store or shop gives a null value for that field.
                        StoreInfoBeanCache mCache = StoreInfoBeanCache.INSTANCE;
                        StoreInfoBean imgInfo = mCache.getValue();
                        ShopBean imgShop = imgInfo != null ? imgInfo.getShop() : null;
                        String mImg = String.valueOf(imgShop != null ? imgShop.getShopFrontPhoto() : null);
                        StoreInfoBean nameInfo = mCache.getValue();
                        ShopBean nameShop = nameInfo != null ? nameInfo.getShop() : null;
                        String mShopName = String.valueOf(nameShop != null ? nameShop.getShopName() : null);
                        StoreInfoBean idInfo = mCache.getValue();
                        ShopBean idShop = idInfo != null ? idInfo.getShop() : null;
                        Long shopId = idShop != null ? idShop.getGetId() : null;
                        // String.valueOf on a null Long gives the text "null", so a missing shop
                        // id reaches the share model as that text, not as null.
                        String mShopId = String.valueOf(shopId);
                        // Packs link, front photo, shop name and shop id into the task model that
                        // the share sheet displays.
                        WorkTaskViewModel.WorkTaskInfo model = new WorkTaskViewModel.WorkTaskInfo(1001, parcelEx, null, null, mImg, mShopName, mShopId, false);
                        // The sheet is added under the tag share_fragment on the activity's
                        // fragment manager.
                        ShareSheetFragment.Factory.newInstance(model).show(((FragmentActivity) context).getSupportFragmentManager(), "share_fragment");

                    }
                    return Unit.INSTANCE;
                });
                return;
            case "EX_PAGE_TASK_ITEM_CONFIRMED_SALES_ORDER":
                RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                    UploadManagerActivity.UploadManagerLauncher.start$default(UploadManagerActivity.launcher, context, 0, 2, null);
                    return Unit.INSTANCE;
                });
                return;
            case "EX_PAGE_CHAT": {
                // Chat opens without the login gate; a missing map, a missing imId or a non-String
                // value leaves the case without opening anything.
                Object imId = params != null ? params.get("imId") : null;
                if (imId instanceof String) {
                    // Only the imId is passed; the remaining arguments are left to the Kotlin
                    // defaults.
                    ChatMessageSender.startWithDefaults$default(ChatMessageSender.AnalyticsHelper, (String) imId, null, 2, null);
                }
                return;
            }
            case "EX_PAGE_TASK_ITEM_SHARE_APP":
                RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                    ShareHelper.instance.shareApp(context);
                    return Unit.INSTANCE;
                });
                return;
            case "EX_PAGE_SHOP_HOME":
                RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                    // The shop id is read inside the callback, and nothing opens unless it is a
                    // String.
                    Object shopId = params != null ? params.get("shopId") : null;
                    if (shopId instanceof String) {
                        ShopHomeActivity.Companion.start(context, (String) shopId, true, false);
                    }
                    return Unit.INSTANCE;
                });
                return;
            case "EX_PAGE_GUIDE": {
                // The img entry must be a List; anything else, including a single String, is
                // ignored.
                Object images = params != null ? params.get("img") : null;
                if (images instanceof List) {
                    ArrayList urls = new ArrayList();

                    // Keeps only String elements, so a list such as "a.png", 5, null yields just
                    // "a.png".
                    for (Object element : (Iterable) images) {
                        if (element instanceof String) {
                            urls.add(element);
                        }
                    }

                    // An empty result, from an empty list or one with no Strings, opens no guide.
                    if (!urls.isEmpty()) {
                        CommonGuideActivity.navigator.startGuide(context, urls);
                    }
                }
                return;
            }
            case "EX_PAGE_HOME_MENU_MY_SHOP_QR":
                RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                    ShareShopActivity.launcher.start(ctx);
                    return Unit.INSTANCE;
                });
                return;
            case "EX_PAGE_ACTIVITY_LYG_SHOP":
                RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                    ShopGuideActivity.companion.start(ctx);
                    return Unit.INSTANCE;
                });
                return;
            case "EX_PAGE_TASK_ITEM_UPLOAD_ONLINE_GOODS":
                RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                    if (RouteHelper.instance.isRoleNotFive()) {
                        AddOnlineShopActivity.launch(context);
                    } else {
                        new PermissionTipsDialog(ctx, context.getString(R.string.no_permissions_look_product)).show();
                    }
                    return Unit.INSTANCE;
                });
                return;
            case "EX_PAGE_POINT_GIFT_HOME":
                RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                    PointGiftHomeActivity.navigator.start(ctx, 0);
                    return Unit.INSTANCE;
                });
                return;
            case "EX_PAGE_HOME_MENU_SELL_PRINT":
                RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                    SellOrderActivity.IntentHelper.start$default(SellOrderActivity.Companion, ctx, false, null, null, 14, null);
                    return Unit.INSTANCE;
                });
                return;
            case "EX_PAGE_TASK_ITEM_UPLOAD_AVATAR":
                RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                    StoreInfoBeanCache mCache = StoreInfoBeanCache.INSTANCE;
                    StoreInfoBean value = mCache.getValue();
                    ShopBean shop = value != null ? value.getShop() : null;
                    // When the store cache or its shop is empty, both the front photo and the
                    // store photos are passed as null.
                    ChangePictureActivity.starter.start(context, shop != null ? shop.getShopFrontPhoto() : null, shop != null ? shop.getStorePhotos() : null);
                    return Unit.INSTANCE;
                });
                return;
            case "EX_PAGE_TASK_ITEM_PAYMENT":
                RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                    TaskPaymentActivity.Companion.launch(ctx);
                    return Unit.INSTANCE;
                });
                return;
            case "EX_PAGE_HOME_MENU_TRAIN_CENTER":
                // Opened directly, without the login gate, like jump code 18.
                StudyCenterActivity.companion.start(context);
                return;
            case "EX_PAGE_TASK_ITEM_SHOP_PICTURE":
                RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                    TaskPictureActivity.Companion.launch(ctx);
                    return Unit.INSTANCE;
                });
                return;
            case "EX_PAGE_TASK_ITEM_ACTIVATE_AIRTIME_QR":
                RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                    MainActivity.Launcher.startWithDefaults$default(MainActivity.launcher, context, null, null, 6, null);
                    return Unit.INSTANCE;
                });
                return;
            case "EX_PAGE_WEB_URL": {
                // Web pages open without the login gate, and only when web_url is a String.
                Object webUrl = params != null ? params.get("web_url") : null;
                if (webUrl instanceof String) {
                    WebActivity.launcher.start(context, (String) webUrl);
                }
                return;
            }
            case "EX_PAGE_TASK_ITEM_SHARE_GOODS":
                RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                    ShopHomeActivity.Companion companion = ShopHomeActivity.Companion;
                    // The user's own id string is passed where the shop home screen takes its id,
                    // with both flags set to true, unlike jump code 24, which passes false as the
                    // last flag.
                    String userIdString = UserHelper.getUserIdString();
                    Intrinsics.checkNotNullExpressionValue(userIdString, "getUserIdString(...)");
                    companion.start(context, userIdString, true, true);
                    return Unit.INSTANCE;
                });
                return;
            case "EX_PAGE_HOME_MENU_ORDER_RECEIVED":
                RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                    Intent intent = new Intent(ctx, MyOrderActivity.class);
                    ctx.startActivity(intent);
                    return Unit.INSTANCE;
                });
                return;
            case "EX_PAGE_TASK_ITEM_VIEW_TASK_PAGE":
                RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {

                    return Unit.INSTANCE;
                });
                return;
            case "EX_PAGE_TASK_ITEM_NEW_ORDER_CHECK":
                RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                    com.calvetec.app.ui.pointgift.task.order.UploadManagerActivity.companion.start(ctx, 0);
                    return Unit.INSTANCE;
                });
                return;
            case "EX_PAGE_COUPON":
                RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                    Object shopId = params != null ? params.get("shopId") : null;
                    Object countryId = params != null ? params.get("countryId") : null;
                    // Both ids are optional; a value that is not a String, such as a number 42, is
                    // passed as null instead of being converted.
                    CouponHomeActivity.Companion.start(context, shopId instanceof String ? (String) shopId : null, countryId instanceof String ? (String) countryId : null);
                    return Unit.INSTANCE;
                });
                return;
            case "EX_PAGE_ZERO_BUY":
                RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                    Object shopId = params != null ? params.get("shopId") : null;
                    // Like the coupon case, a non-String shopId becomes null rather than blocking
                    // the launch.
                    com.calvetec.app.ui.zerobuy2.CouponHomeActivity.launcher.launch(ctx, shopId instanceof String ? (String) shopId : null);
                    return Unit.INSTANCE;
                });
                return;
            case "EX_PAGE_GOODS_DETAIL":
                RouteHelper.instance.startIfLoggedIn(context, (ctx) -> {
                    Object goodsId = params != null ? params.get("goodsId") : null;
                    if (goodsId instanceof String) {
                        // params is known to be non-null here, because goodsId could only be a
                        // String if it was read from the map.
                        Object shopId = params.get("shopId");
                        // goodsId is required, while shopId is optional and becomes null when it
                        // is absent or not a String.
                        GoodsDetailActivity.Companion.start(context, (String) goodsId, shopId instanceof String ? (String) shopId : null, 2);
                    }
                    return Unit.INSTANCE;
                });
                return;
            // Unknown ids leave the switch rather than returning, which is the only way to reach
            // the toast below.
            default:
                break;
        }

        // Shown for any page id that matched no case, including empty or whitespace-only ids after
        // trimming.
        ToastHelper.show$default(ToastHelper.INSTANCE, context, "Please try updating the app and try again", 0, false, 4, (Object) null);
    }
}
