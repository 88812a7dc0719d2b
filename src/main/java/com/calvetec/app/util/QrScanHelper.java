/*
 * Turns scanner results and activation responses into navigation, callbacks or dialogs, and also
 * encodes and decodes QR bitmaps. onScanResult reads the scanned text from the result Intent and
 * sends it through a chain of checks. It then either reports the text through ScanCallback or
 * opens a page or dialog itself. handleActivateResult branches on the product and code of an
 * activation response: it stores data in preferences, calls back, launches a status page, or falls
 * through to showActivateDialog. The other show methods build dialogs whose buttons are the small
 * Kotlin function objects of this package. QrCodeProcessor, reached through the static Companion,
 * keeps no state.
 */
package com.calvetec.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import shopinfo.ShopInfoDialog;

import com.calvetec.app.MainViewModel;
import com.calvetec.app.ui.goods.GoodsDetailActivity;
import com.calvetec.lib.cache.CouponBean;
import com.calvetec.lib.network.bean.RebateCoupon;
import com.calvetec.lib.network.bean.ScanStoreInfoBean;
import com.calvetec.lib.network.bean.ShopBean;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.UserHelper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.tencent.qcloud.tuicore.R;
import com.taldefen.batteryhappy.bean.ActivateBatteryBean;
import com.taldefen.batteryhappy.ui.ShopScanStatusActivity;

import button.DialogButton;

import app.dialog.ActivateResultDialog;

import dalvito.base.util.LogUtil;

import app.helpers.PageRouter;
import app.helpers.UrlParams;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import com.uuzuche.lib_zxing.camera.BitmapLuminanceSource;

import barcode.BarcodeFormats;

import app.dialog2.IconDialog;

import app.dialog.ConfirmDialog;

public final class QrScanHelper {
   /**
    * Static entry point to the QR encode and decode helpers, which keep no state.
    */
   public static final QrScanHelper.QrCodeProcessor Companion = new QrScanHelper.QrCodeProcessor();

   /**
    * Does nothing unless resultCode is -1 (Activity.RESULT_OK) and requestCode is 101 or 100001.
    * In that case data must be non-null, because its extra is read without a check. Empty or
    * missing text is ignored.
    */
   public final void onScanResult(Context context, int requestCode, int resultCode, Intent data, QrScanHelper.ScanCallback callback) {
      if(resultCode != -1) {
         ;
      } else if(requestCode != 101 && requestCode != 100001) {
         ;
      } else {
         String result = data.getStringExtra("CODED_CONTENT");
         if(LogUtil.INSTANCE.isDebugEnabled()) {
            Log.d("appLog", "扫描到的内容：" + result);
         }

         if(result == null || result.length() == 0) {
            ;
         } else {
            // Each content string takes only the first branch it matches, so rebate vouchers win
            // over plain coupons, and both win over the URL patterns below.
            if(RebateCoupon.Companion.isCoupon(result)) {
               UrlParams params = new UrlParams(RebateCoupon.Companion.format(result));
               // The text passes through RebateCoupon.format before its shop_id, voucher, rand_num
               // and issue parameters are read.
               callback.onVoucherScanned(params.param("shop_id"), params.param("voucher"), params.param("rand_num"), params.param("issue"));
            } else if(CouponBean.Companion.isCoupon(result)) {
               callback.onCouponScanned(result);
            } else if (result.contains("#/pages/index/list?") && result.contains("?id=") && result.contains("goods_shop_id=")) {
               String s = result.replace("#/pages/index/list?", "&");
               UrlParams params = new UrlParams(s);
               String goodsId = params.param("id");
               String shopId = params.param("goods_shop_id");
               // Logged-in users get the app's goods page. Guests get the tourist goods page,
               // which takes no third argument.
               if(UserHelper.isLogin()) {
                  GoodsDetailActivity.Companion.start(context, goodsId, shopId, 2);
               } else {
                  com.calvetec.app.ui.tourist.GoodsDetailActivity.Companion.start(context, goodsId, shopId);
               }
            } else if (result.contains("shop_id=")) {
               // Any other text containing shop_id= is reported by its shop_id value alone.
               callback.onShopScanned((new UrlParams(result)).param("shop_id"));
            } else if (result.contains("https://play.google.com/store") && result.contains("com.taldefen.batteryhappy")) {
               // No icon (0) and no primary action (null); only the OK button shows
               (new IconDialog(context, "Remind", "You have installed 'BatteryHappy' APP already on your phone.", 0, null, new DialogButton("OK", R.drawable.app_lib_button_long_1_background, CloseDialogAction.INSTANCE))).show();
            } else {
               // Text that matches none of the patterns is counted through PageRouter before it is
               // handed back raw.
               PageRouter.INSTANCE.countUnloggedAttempt();
               callback.onUnknownResult(result);
            }
         }
      }

   }

   /**
    * A null result does nothing. For product 2 the power bank token is stored before the code is
    * examined, so it is saved even when the code is not 1. Other products save the whole result
    * only on code 1. Code 1 reports type 1 for product 2 and type 0 otherwise. Code 2 opens
    * ShopScanStatusActivity with the response's web view and content. Any other code calls
    * showActivateDialog with that same type and an empty phone-area list.
    */
   public final void handleActivateResult(FragmentActivity activity, ActivateBatteryBean result, QrScanHelper.ScanCallback callback) {
      if(result != null) {
         if(result.getProduct() == 2) {
            PreferencesHelper.saveData("PowerBankToken", result.getPowerBankToken());
            switch(result.getCode()) {
            case 1:
               callback.onActivateResult(1);
               break;
            case 2:
               activity.startActivity(ShopScanStatusActivity.createIntent(activity, result.getWebView(), result.getContent()));
               break;
            default:
               this.showActivateDialog(activity, result, 1, CollectionsKt.emptyList());
            }
         } else {
            switch(result.getCode()) {
            case 1:
               PreferencesHelper.saveData(result);
               callback.onActivateResult(0);
               break;
            case 2:
               activity.startActivity(ShopScanStatusActivity.createIntent(activity, result.getWebView(), result.getContent()));
               break;
            default:
               this.showActivateDialog(activity, result, 0, CollectionsKt.emptyList());
            }
         }
      }

   }

   /**
    * One read of isSalesReceiptOpen picks the message and a second read picks where OK leads. True
    * goes to the sell order page and false goes to the coupon home page.
    */
   public final void showDiscountQrTip(Activity activity) {
      String msg = MainViewModel.Companion.isSalesReceiptOpen()?"pls start a sales receipt first, you can scan this Discount QR in the order \"confirm & print\" page.":"This Discount QR is used fo Sales discount , pls just submit the order to the Promotion Agent's shop to get sales discount.";
      // The OK button first dismisses the dialog and then runs the chosen action.
      Function0 action = MainViewModel.Companion.isSalesReceiptOpen() ? new OpenSellOrderAction(activity) : new OpenCouponHomeAction(activity);
      (new ConfirmDialog(activity, "Remind", msg, new ConfirmDialog.ConfirmButton("OK", new DismissThenRunAction(action)))).show();
   }

   /**
    * A null result does nothing. Code 11 gets a plain IconDialog with the response's title and
    * content, plus an OK button that only dismisses it. Any other code opens ActivateResultDialog
    * with the full result, phoneArea and type.
    */
   public final void showActivateDialog(FragmentActivity activity, ActivateBatteryBean result, int type, List phoneArea) {
      if(result != null) {
         if(result.getCode() == 11) {
            (new IconDialog(activity, result.getTitle(), result.getContent(), 0, null, new DialogButton("OK", R.drawable.app_lib_button_long_1_background, DismissDialogAction.INSTANCE))).show();
         } else {
            (new ActivateResultDialog(activity, result, phoneArea, type)).show();
         }
      }

   }

   /**
    * A null shop does nothing.
    */
   public final void showStoreInfoDialog(Activity activity, ScanStoreInfoBean shop) {
      if(shop != null) {
         String shopName;
         // A boss shop shows its own name. A branch shows the boss name, a dash, then its own
         // name, e.g. Central-East. With no boss shop the builder appends the text null, giving
         // null-East.
         if(shop.isBoss()) {
            shopName = shop.getShopName();
         } else {
            StringBuilder builder = new StringBuilder();
            ShopBean bossShop = shop.getBossShop();
            shopName = builder.append(bossShop != null ? bossShop.getShopName() : null).append('-').append(shop.getShopName()).toString();
         }

         // The parts are joined as city,country,phone, and a null part appears as the word null.
         String content = shop.getCity() + "," + shop.getCountryName() + "," + shop.getPhoneNumber();
         String string = activity.getString(com.taldefen.batteryhappy.R.string.view_this_shop);
         // The dialog's action button opens this shop's home page and then dismisses the dialog.
         ShowShopHomeAction showShopHome = new ShowShopHomeAction(activity, shop);
         ShopInfoDialog.Action action = new ShopInfoDialog.Action(string, showShopHome);
         (new ShopInfoDialog(activity, shopName, content, action)).show();
      }

   }

   /**
    * Receives the scan outcomes that onScanResult leaves to the caller. It also receives
    * activation successes from handleActivateResult, with type 1 for product 2 and type 0 for
    * other products.
    */
   public interface ScanCallback {
      void onShopScanned(String shopId);

      void onCouponScanned(String coupon);

      void onVoucherScanned(String shopId, String voucher, String randNum, String issue);

      void onUnknownResult(String content);

      void onActivateResult(int type);
   }

   public static final class QrCodeProcessor {
      public QrCodeProcessor() {
      }

      /**
       * Returns null if encoding or bitmap creation throws.
       */
      public final Bitmap createQrBitmap(Context context, String content) {
         try {
            Map hints = new HashMap();
            // A margin of 0 drops the quiet-zone border, so the code fills the whole bitmap.
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, 500, 500, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // The bitmap takes the matrix's own size instead of assuming 500 by 500.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            for(int x = 0; x < width; ++x) {
               for(int y = 0; y < height; ++y) {
                  // Set modules become black and unset ones white, with the colour resources
                  // resolved for every pixel.
                  bitmap.setPixel(x, y, matrix.get(x, y)?context.getResources().getColor(R.color.black):context.getResources().getColor(R.color.white));
               }
            }

            return bitmap;
         } catch (Exception e) {
            e.printStackTrace();
            return null;
         }
      }

      /**
       * Returns the decoded text, or null when no code is found or decoding throws.
       */
      public final String decodeQrBitmap(Bitmap bitmap) {
         String result = null;

         try {
            MultiFormatReader multiFormatReader = new MultiFormatReader();
            Hashtable hints = new Hashtable(2);
            Vector decodeFormats = new Vector();
            // The new vector is empty, so the reader is limited to the formats in the three
            // BarcodeFormats groups.
            if(decodeFormats.isEmpty()) {
               decodeFormats = new Vector();
               decodeFormats.addAll(BarcodeFormats.PART_ONE);
               decodeFormats.addAll(BarcodeFormats.PART_TWO);
               decodeFormats.addAll(BarcodeFormats.PART_THREE);
            }

            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
            multiFormatReader.setHints(hints);
            BitmapLuminanceSource source = new BitmapLuminanceSource(bitmap);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            // decodeWithState keeps the hints set above, whereas decode would reset them on each
            // call.
            Result decoded = multiFormatReader.decodeWithState(binaryBitmap);
            if(decoded != null) {
               result = decoded.getText();
            }
         } catch (Exception ignored) {
            // an undecodable image yields null
         }

         return result;
      }
   }

   /**
    * Immutable pair of the type and phone-area list, the two values that showActivateDialog takes.
    */
   public static final class PhoneAreaHolder {
      public final int type;
      public final List phoneArea;

      public PhoneAreaHolder(int type, List phoneArea) {
         this.type = type;
         this.phoneArea = phoneArea;
      }

      public final List getPhoneArea() {
         return this.phoneArea;
      }

      public final int getType() {
         return this.type;
      }
   }
}
