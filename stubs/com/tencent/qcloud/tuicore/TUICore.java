// Stand-in for TUIKit's tuicore (source-only UI kit, not served): starts a kit page by its simple
// class name, looked up in the kit's page packages; a name with no such page is logged and ignored.
package com.tencent.qcloud.tuicore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class TUICore {
    private static final String TAG = "TUICore";
    private static final String[] PAGE_PACKAGES = {
            "com.tencent.qcloud.tuikit.tuichat.classicui.page.",
            "com.tencent.qcloud.tuikit.tuiconversation.classicui.page.",
    };

    public static void startActivity(Activity starter, String activityName, Bundle param, int requestCode) {
        Class<?> page = findPage(activityName);
        if (page == null) {
            Log.w(TAG, "no page named " + activityName);
            return;
        }
        Intent intent = new Intent(starter, page);
        if (param != null) {
            intent.putExtras(param);
        }
        starter.startActivityForResult(intent, requestCode);
    }

    private static Class<?> findPage(String activityName) {
        for (String pkg : PAGE_PACKAGES) {
            try {
                Class<?> page = Class.forName(pkg + activityName);
                if (Activity.class.isAssignableFrom(page)) {
                    return page;
                }
            } catch (ClassNotFoundException ignored) {
            }
        }
        return null;
    }
}
