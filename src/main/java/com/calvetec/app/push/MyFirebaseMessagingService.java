/*
 * Receives Firebase Cloud Messaging callbacks and logs each message, token, send and deletion
 * event through LogUtils.push. An incoming message is also shown as a local notification through
 * NotificationHelper, and a new registration token is handed to PushTokenManager for saving. Only
 * the notification part of a message feeds the text that is shown; its data payload is only
 * logged.
 */
package com.calvetec.app.push;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.corelibs.utils.LogUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.taldefen.batteryhappy.R;

import h7.PushTokenManager;

import app.helpers.NotificationHelper;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        LogUtils.INSTANCE.push("onDeletedMessages: ");
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        LogUtils.INSTANCE.push("onMessageReceived: " + new Gson().toJson(message.getNotification()));
        LogUtils.INSTANCE.push("onMessageReceived.data: " + new Gson().toJson(message.getData()));
        // The large icon is decoded from a bundled drawable on every message.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.new_ic_notification_large);
        NotificationHelper notificationHelper = NotificationHelper.INSTANCE;
        RemoteMessage.Notification notification = message.getNotification();
        String str = "";
        // A message without a notification block, or with a null title or body, gets empty strings
        // rather than null, so a notification is still shown, with a blank title or text.
        String title = notification != null ? notification.getTitle() : null;
        title = title == null ? str : title;
        RemoteMessage.Notification notification2 = message.getNotification();
        String body = notification2 != null ? notification2.getBody() : null;
        if (body != null) {
            str = body;
        }
        NotificationHelper.show$default(notificationHelper, this, title, str, bitmap, null, null, 48, null);
    }

    @Override
    public void onMessageSent(String msgId) {
        super.onMessageSent(msgId);
        LogUtils.INSTANCE.push("onMessageSent: " + msgId);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        LogUtils.INSTANCE.push("onNewToken: " + token);
        // Firebase calls this when it issues or rotates the token; saving it here keeps the stored
        // token current.
        PushTokenManager.INSTANCE.saveToken(token);
    }

    @Override
    public void onSendError(String msgId, Exception exception) {
        super.onSendError(msgId, exception);
        LogUtils.INSTANCE.push("onSendError: msgId = " + msgId + "  exception = " + new Gson().toJson(exception));
    }
}
