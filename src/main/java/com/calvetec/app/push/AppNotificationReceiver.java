/*
 * Handles a tap on a push notification by opening a screen. With no action or no page id it brings
 * up the main activity. Otherwise it passes the page id, plus its optional JSON parameters turned
 * into a map, to RouteHelper.reportPageView. Every screen started here goes through a context
 * wrapper that adds the new-task flag. Any exception along the way, such as malformed JSON in the
 * page parameters, is caught and logged, so the receiver itself never throws.
 */
package com.calvetec.app.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.Log;

import com.calvetec.app.MainActivity;
import com.corelibs.utils.LogUtils;

import dalvito.base.util.LogUtil;

import app.helpers.JsonMapper;
import app.helpers.RouteHelper;

import java.util.Map;

import org.json.JSONObject;

import kotlin.text.StringsKt;

public final class AppNotificationReceiver extends BroadcastReceiver {
    /**
     * Shared, stateless launcher used for each fallback path that only opens the main activity.
     */
    public static final MainLauncher launcher = new MainLauncher();

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.INSTANCE.i("appPush", "AppNotificationReceiver：点击了推送通知");
        // A receiver's context is no activity: the screens a tap opens start in a task of their own.
        context = new ContextWrapper(context) {
            @Override
            public void startActivity(Intent i) {
                super.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        };
        try {
            // An intent without an action carries no page data, so only the main screen is opened.
            if (intent.getAction() == null) {
                launcher.launch(context);
                return;
            }
            String pageId = intent.getStringExtra("KEY_PAGE_ID");
            String pageJson = intent.getStringExtra("KEY_PAGE_PARAM");
            if (LogUtil.INSTANCE.isDebugEnabled()) {
                Log.d("appLog", StringsKt.trimIndent("\n            pageId = " + pageId + "}\n            json = " + pageJson + "}\n        "));
            }
            String str = pageId;
            // A missing or empty page id also falls back to the main screen. A page id without
            // JSON still goes on, with a null map.
            if (str == null || str.length() == 0) {
                launcher.launch(context);
            } else if (pageJson == null) {
                RouteHelper.INSTANCE.reportPageView(context, pageId, null);
            } else {
                // new JSONObject throws on text that is not a JSON object; that lands in the catch
                // below, and no page route is taken.
                Map jsonMap = JsonMapper.INSTANCE.toMap(new JSONObject(pageJson));
                RouteHelper.INSTANCE.reportPageView(context, pageId, jsonMap);
            }
        } catch (Exception e) {
            LogUtils.INSTANCE.i("appPush", "处理推送点击事件出现了错误：" + e.getMessage());
        }
    }

    public static final class MainLauncher {
        public MainLauncher() {
        }

        public final void launch(Context context) {
            // Opens MainActivity through its launcher with the clear-top defaults, using whatever
            // context it is given; from the receiver that is the wrapped one, so the new-task flag
            // applies.
            MainActivity.Launcher.startClearTopWithDefaults$default(MainActivity.launcher, context, null, null, 6, null);
        }
    }
}
