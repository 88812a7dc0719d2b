/*
 * Opens Android share choosers for app invitations, shop and product links, and bitmaps. Each
 * share is tagged with a request code (1000 app, 1001 shop, 1002 product) that handleShareResult
 * later maps to a WorkTaskViewModel reload. Text shares go through sendShareIntent. Image shares
 * first store the bitmap in the device's image MediaStore to get a shareable URI. A request code
 * comes back only when the share started from an Activity or Fragment, and the result must then be
 * passed into handleShareResult. There, code 1003 also forwards a goods message to the chosen chat
 * conversations.
 */
package app.helpers;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calvetec.app.ui.pointgift.WorkTaskViewModel;
import com.corelibs.utils.UserHelper;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import kotlin.collections.CollectionsKt;

import dalvito.base.util.LogUtil;

import app.toast.BannerHelper;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.base3.AppCallbacks;
import app.im.ChatMessageSender;

public final class ShareHelper {
    public static final ShareHelper instance = new ShareHelper();

    public final void shareApp(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The link appends UserHelper.getUserId() as the shop_id query value; request code 1000
        // later makes handleShareResult call loadTaskThree.
        sendShareIntent(
                context,
                "Hi my dear friend, I want to share with you a nice APP: ‘Cell Cheer’ App, Which can help identify the " +
                        "True Original EXCELLENT Products and Get Special reward for Free. Remind: It’s only Accept registration for " +
                        "Phone accessories shop persons. Click the following link to Down load the APP from ‘Play store’ .",
                "https://cellcheer.example/open.html?shop_id=" + UserHelper.getUserId(),
                1000);
    }

    public final void sendShareIntent(Context context, String text, String url, int requestCode) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        // The message and the link share one EXTRA_TEXT, separated by a newline, because a
        // text/plain ACTION_SEND carries a single text body.
        intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + url);
        Intent chooser = Intent.createChooser(intent, "Share");
        Intrinsics.checkNotNullExpressionValue(chooser, "createChooser(...)");
        // A non-Activity context cannot start an activity for a result, so such shares open the
        // chooser plainly and their request code is not delivered.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(chooser, requestCode);
        } else {
            context.startActivity(chooser);
        }
    }

    public final void shareProduct(Context context, String msg) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Percent-encode the spaces of the link
        String url = msg;
        // replace swaps every occurrence in one call, so the loop makes at most one replacing
        // pass; other characters are left as they are, e.g. "a b" becomes "a%20b".
        while (StringsKt.contains(url, " ", false)) {
            url = StringsKt.replace(url, " ", "%20", false);
        }
        // Request code 1002 ties this share to loadTaskTwo in handleShareResult.
        sendShareIntent(context, "Hello Customer,click this link and view this Hot Moving products which is on demand in the market.", url, 1002);
    }

    public final void shareShop(Context context, String msg) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Percent-encode the spaces of the link
        String url = msg;
        while (StringsKt.contains(url, " ", false)) {
            url = StringsKt.replace(url, " ", "%20", false);
        }
        // Same space encoding as shareProduct; code 1001 later triggers loadTaskOne.
        sendShareIntent(context, "Hello Customer, click this link and view my shop's products and simply submit your order by a click.", url, 1001);
    }

    /**
     * The three image wrappers differ only in request code, matching the text shares: 1001 shop,
     * 1002 product, 1000 app.
     */
    public final void shareImageShop(Context context, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        shareImage(context, bitmap, 1001);
    }

    public final void shareImageProduct(Context context, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        shareImage(context, bitmap, 1002);
    }

    public final void shareImageApp(Context context, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        shareImage(context, bitmap, 1000);
    }

    public final void shareImage(Context context, Bitmap bitmap, int requestCode) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        try {
            // insertImage adds the bitmap to the shared image collection on every call, and the
            // returned string is parsed as the stream URI; title and description are built from
            // the current millisecond time.
            String pathOfImage = MediaStore.Images.Media.insertImage(
                    context.getContentResolver(),
                    bitmap,
                    System.currentTimeMillis() + "-Title",
                    System.currentTimeMillis() + "-Description");
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(pathOfImage));
            Intent chooser = Intent.createChooser(intent, "Share");
            Intrinsics.checkNotNullExpressionValue(chooser, "createChooser(...)");
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(chooser, requestCode);
            } else {
                context.startActivity(chooser);
            }
        } catch (Exception ignored) {
            if (LogUtil.INSTANCE.isDebugEnabled()) {
                Log.d("appLog", "分享图片失败");
            }
        }
    }

    // Shares an image from an Activity, a Fragment or a plain Context
    public final void shareImageFrom(Object any, Bitmap bitmap, int requestCode) {
        Intrinsics.checkNotNullParameter(any, "any");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        ContentResolver resolver = null;
        // Activity is tested before the generic Context branch because an Activity is also a
        // Context and should keep its result-returning start.
        if (any instanceof Activity) {
            resolver = ((Activity) any).getContentResolver();
        } else if (any instanceof Fragment) {
            // A Fragment that is not attached to an activity yields null here, so the method
            // returns without sharing.
            Context activity = ((Fragment) any).getActivity();
            if (activity != null) {
                resolver = activity.getContentResolver();
            }
        } else if (any instanceof Context) {
            resolver = ((Context) any).getContentResolver();
        }
        // Objects that are none of the three types also end here without any message.
        if (resolver == null) {
            return;
        }
        try {
            String pathOfImage = MediaStore.Images.Media.insertImage(
                    resolver,
                    bitmap,
                    System.currentTimeMillis() + "-Title",
                    System.currentTimeMillis() + "-Description");
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(pathOfImage));
            Intent chooser = Intent.createChooser(intent, "Share");
            Intrinsics.checkNotNullExpressionValue(chooser, "createChooser(...)");
            if (any instanceof Activity) {
                ((Activity) any).startActivityForResult(chooser, requestCode);
            } else if (any instanceof Fragment) {
                ((Fragment) any).startActivityForResult(chooser, requestCode);
            } else if (any instanceof Context) {
                ((Context) any).startActivity(chooser);
            }
        } catch (Exception ignored) {
            if (LogUtil.INSTANCE.isDebugEnabled()) {
                Log.d("appLog", "分享图片失败");
            }
        }
    }

    public final void handleShareResult(
            int requestCode,
            int resultCode,
            Intent intent,
            WorkTaskViewModel workTaskViewModel,
            ViewGroup rootView) {
        Intrinsics.checkNotNullParameter(workTaskViewModel, "workTaskViewModel");
        // The reload depends only on requestCode; codes outside 1000 to 1003 do nothing.
        switch (requestCode) {
            case 1000:
                if (LogUtil.INSTANCE.isDebugEnabled()) {
                    Log.d("appLog", "分享了App");
                }
                workTaskViewModel.loadTaskThree();
                break;
            case 1001:
                if (LogUtil.INSTANCE.isDebugEnabled()) {
                    Log.d("appLog", "分享了店铺");
                }
                workTaskViewModel.loadTaskOne();
                break;
            case 1002:
                if (LogUtil.INSTANCE.isDebugEnabled()) {
                    Log.d("appLog", "分享了商品");
                }
                workTaskViewModel.loadTaskTwo();
                break;
            case 1003:
                if (LogUtil.INSTANCE.isDebugEnabled()) {
                    Log.d("appLog", "分享了商品给联系人");
                }
                // The chosen conversations are read from the result intent; if none are selected,
                // the method returns before any message is sent or any task reloaded.
                List conversations = ChatMessageSender.instance.getSelectedConversations(intent);
                if (conversations == null || conversations.isEmpty()) {
                    return;
                }
                WorkTaskViewModel.WorkTaskInfo info = workTaskViewModel.getTaskInfo();
                // Without task info there is nothing to build a message from, so nothing is sent.
                if (info == null) {
                    return;
                }
                String actionText = info.getActionText();
                String title = info.getTitle();
                List list = info.getList();
                // Only the first image in the task's list becomes the message picture; a null or
                // empty list gives null.
                String img = list != null ? (String) CollectionsKt.firstOrNull(list) : null;
                // One message object is built and sent to each selected conversation by its id,
                // with the sender's default for the third argument.
                TUIMessageBean message = ChatMessageBuilder.buildGoodsMessage(actionText, title, img, info.getSubtitle());
                Iterator it = conversations.iterator();
                while (it.hasNext()) {
                    ChatMessageSender chatForwardHelper = ChatMessageSender.instance;
                    Intrinsics.checkNotNull(message);
                    String id = ((ConversationInfo) it.next()).getId();
                    Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                    ChatMessageSender.sendMessage$default(chatForwardHelper, message, id, null, 4, null);
                }
                // After all sends, this reloads the same task that code 1002 reloads.
                workTaskViewModel.loadTaskTwo();
                ConversationInfo conversationInfo = (ConversationInfo) CollectionsKt.firstOrNull(conversations);
                String id2 = conversationInfo != null ? conversationInfo.getId() : null;
                // True only when the first conversation has a non-empty id and a root view was
                // supplied; a banner is then shown whose action opens that chat.
                if ((id2 == null || id2.length() == 0 ? 1 : 0) == 0 && rootView != null) {
                    BannerHelper.INSTANCE.showToast(
                            AppCallbacks.application.currentActivity(),
                            rootView,
                            new ShareHelperSendAction(id2));
                }
                break;
        }
    }

    // Default-argument bridge: bit 16 of the mask leaves rootView unset
    public static void handleShareResult$default(
        ShareHelper shareHelper,
        int requestCode,
        int resultCode,
        Intent intent,
        WorkTaskViewModel workTaskViewModel,
        ViewGroup rootView,
        int mask,
        Object any
    ) {
        shareHelper.handleShareResult(
                requestCode,
                resultCode,
                intent,
                workTaskViewModel,
                (mask & 16) != 0 ? null : rootView);
    }
}
