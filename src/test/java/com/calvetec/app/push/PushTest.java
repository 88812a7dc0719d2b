/*
 * Checks the push path from both ends. The messaging service is set up directly and fed a token
 * and a message, and the notification manager's shadow shows what was posted.
 * AppNotificationReceiver is then called by hand, first with the notification's own intent and
 * then with one that names a page. The token is given before login and checked on the server after
 * it.
 */
package com.calvetec.app.push;

import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;


import com.calvetec.app.MainActivity;
import com.calvetec.app.ui.goods.GoodsDetailActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.calvetec.app.ServerTest;

/** Pushes: the device token reaches the server; a push shows a notification; its tap opens the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends ServerTest {
    @Test
    public void tokenReachesTheServerAndAPushTapOpensItsScreen() throws Exception {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // Given before any user logs in; the assertion after login shows that it is sent then, for
        // user 2.
        service.onNewToken("fcm-token-of-this-phone");
        loginAs("9170000002", "shop123");
        settle();
        assertEquals("fcm-token-of-this-phone", server.store().pushToken(2));

        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("orderNo", "12"),
                new RemoteMessage.Notification("Order shipped", "Your order 12 is on its way")));
        Application app = RuntimeEnvironment.getApplication();
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification, so the push was posted once.
        assertEquals(1, shown.size());
        assertEquals("Order shipped", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("Your order 12 is on its way", shadowOf(shown.get(0)).getContentText().toString());
        // The tap is broadcast to AppNotificationReceiver; a push names no page, so it opens the main screen.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        drain(app);
        new AppNotificationReceiver().onReceive(app, tap);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A notification naming a page (the form NotificationHelper gives it) opens that page.
        Intent goods = new Intent(app, AppNotificationReceiver.class).setAction("app.action.OPEN_PAGE")
                .putExtra("KEY_PAGE_ID", "EX_PAGE_GOODS_DETAIL").putExtra("KEY_PAGE_PARAM", "{\"goodsId\":\"1002\"}");
        // PAGE_PARAM carries JSON; its goodsId comes out as the goods-id extra on the started
        // detail screen.
        new AppNotificationReceiver().onReceive(app, goods);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", detail.getStringExtra("KEY_PAGE_GOODS_ID"));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so calling it until null empties the
     * queue and the loop body has nothing left to do. Without this, the next check would read the
     * main screen started by login.
     */
    private static void drain(Application app) {
        // Screens started before the tap are not its result.
        while (shadowOf(app).getNextStartedActivity() != null) {
            continue;
        }
    }
}
