// Stand-in for TUIKit's tuicore (source-only UI kit, not served): keeps the application context
// for the kit. As a ContentProvider it is created with the app when the manifest lists it;
// TUILogin.login also hands it the context.
package com.tencent.qcloud.tuicore;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tencent.qcloud.tim.tuiofflinepush.TUIOfflinePushService;

public class ServiceInitializer extends ContentProvider {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    static synchronized void init(Context context) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // the newest application (a test starts one each time)
        if (app == appContext) {
            return;
        }
        appContext = app;
        if (appContext instanceof Application) {
            TUIOfflinePushService.watchActivities((Application) appContext);
        }
    }

    @Override
    public boolean onCreate() {
        init(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
