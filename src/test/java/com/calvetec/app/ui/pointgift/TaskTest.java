/*
 * Opens Point Gifts as shop 2, moves on to its task list, and completes the payment, shop-picture
 * and coupon-order tasks in order. Photo picks are simulated by calling the selector's result
 * listener with Screens.photo files. Server state is then polled through Screens.ask until the
 * upload shows. The points earned are checked on the server and in the record, so the steps must
 * run in this order to reach the totals asserted. Two helpers check that the order's pictures are
 * laid out apart from each other and from its words.
 */
package com.calvetec.app.ui.pointgift;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.find;
import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static com.calvetec.app.ui.pointgift.Screens.clickInRow;
import static com.calvetec.app.ui.pointgift.Screens.homeMenu;
import static com.calvetec.app.ui.pointgift.Screens.photo;
import static com.calvetec.app.ui.pointgift.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;


import com.calvetec.app.ui.pointgift.task.TaskPaymentActivity;
import com.calvetec.app.ui.pointgift.task.TaskPictureActivity;
import com.calvetec.app.ui.pointgift.task.order.UploadManagerActivity;
import com.calvetec.app.ui.pointgift.task.order.UploadPayPictureActivity;
import com.calvetec.app.ui.pointgift.task.order.ViewPictureActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.taldefen.batteryhappy.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import com.calvetec.app.ServerTest;

/** The task list of point gifts: payments, a shop picture, a coupon order's pictures, and the points they earn. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest extends ServerTest {
    @Test
    public void tasksEarnPointsThatShowInTheRecord() throws Exception {
        Activity home = homeMenu(loginAs("9170000002", "shop123"), "Point Gifts");
        settle();
        tap(home.findViewById(R.id.vgGetPoint));
        Activity tasks = open(nextStarted(home));
        assertEquals(TaskActivity.class, tasks.getClass());
        System.out.println("== tasks: " + texts(tasks));
        // The list must show all four tasks before any of them is opened.
        assertTrue(texts(tasks).toString(), texts(tasks).containsAll(Arrays.asList("Daily check-in", "Pay for your goods", "Shop pictures", "Coupon order pictures")));

        // Payments: the shop's two payments and the points they earned.
        clickInRow(tasks, "Pay for your goods", "View");
        Activity payments = open(nextStarted(tasks));
        assertEquals(TaskPaymentActivity.class, payments.getClass());
        System.out.println("== payments: " + texts(payments));
        // The two seeded payments earned +10 and +50, giving the 60 shown.
        assertTrue(texts(payments).toString(), texts(payments).containsAll(Arrays.asList("Quezon Battery House", "GCash", "+10", "Bank transfer", "+50", "60")));

        // A shop picture: the picker hands over a photo; it is uploaded and earns the level's points.
        clickInRow(tasks, "Shop pictures", "Upload");
        Activity pictures = open(nextStarted(tasks));
        assertEquals(TaskPictureActivity.class, pictures.getClass());
        // The add-picture slot is found inside the row labelled "Shop front", so the other picture
        // levels are left alone.
        tap(row(find(pictures.getWindow().getDecorView(), "Shop front")).findViewById(R.id.vgAddPicture));
        // The test skips the picker's own screen and feeds the result listener as if the user had
        // picked front.png.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(photo("front.png"));
        // Polls the server up to 20 times until the upload is recorded, since the upload finishes
        // asynchronously.
        for (int i = 0; i < 20 && frontStatus() == 0; i++) settle();
        assertEquals(1, frontStatus());

        // A coupon order's goods and payment pictures.
        clickInRow(tasks, "Coupon order pictures", "Upload");
        Activity orders = open(nextStarted(tasks));
        assertEquals(UploadManagerActivity.class, orders.getClass());
        settle();
        System.out.println("== orders: " + texts(orders));
        // The order's status button ("Upload Real trade picture") opens the upload screen.
        tap(row(find(orders.getWindow().getDecorView(), "Customer: Juan Dela Cruz")).findViewById(R.id.viewStatus));
        UploadPayPictureActivity upload = (UploadPayPictureActivity) open(nextStarted(orders));
        // The order's summary loads from the server before the picture slots show.
        for (int i = 0; i < 20 && !upload.findViewById(R.id.iv1).isShown(); i++) settle();
        assertTrue(texts(upload).toString(), texts(upload).containsAll(Arrays.asList(
                "Shop: Quezon Battery House", "Customer: Juan Dela Cruz", "3 pcs")));
        // The goods picture and the payment picture, each picked from the gallery its slot opens.
        tap(upload.findViewById(R.id.iv1));
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(photo("goods.png"));
        // A user's second tap comes later than the picker's double-tap guard (600 ms).
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        tap(upload.findViewById(R.id.iv2));
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(photo("paid.png"));
        settle();
        tap(upload.findViewById(R.id.tvSubmit));
        settle();
        // The toast is the only visible sign that the submit request succeeded.
        assertEquals("Upload Success", ShadowToast.getTextOfLatestToast());
        // Back in the orders: the confirmed order's "Confirmed" opens its view screen.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2500, java.util.concurrent.TimeUnit.MILLISECONDS);
        Activity again = open(nextStarted(upload));
        // After the upload the order is listed under the "Order Confirmed" tab.
        com.calvetec.app.StartTest.click(again, "Order Confirmed");
        settle();
        tap(row(find(again.getWindow().getDecorView(), "Customer: Juan Dela Cruz")).findViewById(R.id.viewStatus));
        ViewPictureActivity view = (ViewPictureActivity) open(nextStarted(again));
        picturesApartFromTheWords(view);
        assertTrue(texts(view).toString(), texts(view).containsAll(Arrays.asList(
                "Shop: Quezon Battery House", "Customer: Juan Dela Cruz", "3 pcs")));
        // Index 1 is the second picture URL, which must end in .png because PNG files were
        // uploaded.
        assertTrue(view.getViewModel().getPictureUrls().toString(), view.getViewModel().getPictureUrls().get(1).endsWith(".png"));

        // The order's goods: in the view's order (its receipt) and on the order page its "Detail" opens.
        java.util.List<String> goods = new java.util.ArrayList<>();
        // The goods are read from the view model in receipt order; for example, 2 NS40 then 1 NS60
        // gives "[NS40 12V 35Ah x2, NS60 12V 45Ah x1]".
        for (com.taldefen.batteryhappy.bean.SellCartDetailBean.InfoBean.ListBean l : view.getViewModel().getSellCartDetail().getInfo().getList()) {
            goods.add(l.getGoods_name() + " x" + l.getNum());
        }
        assertEquals("[NS40 12V 35Ah x2, NS60 12V 45Ah x1]", goods.toString());
        com.calvetec.app.StartTest.click(view, "Detail");
        Activity detail = open(nextStarted(view));
        assertTrue(texts(detail).toString(), texts(detail).containsAll(Arrays.asList("NS40 12V 35Ah", "2 pcs x", "NS60 12V 45Ah", "1 pcs x")));

        // 65 (payments and today's check-in) + 10 (shop front) + 20 (the order).
        assertEquals(95, Screens.ask(server, "api/eight/score_info", 2).getAsJsonObject().get("score").getAsInt());
        tap(home.findViewById(R.id.vgRecord));
        Activity record = open(nextStarted(home));
        settle();
        System.out.println("== record: " + texts(record));
        assertTrue(texts(record).toString(), texts(record).containsAll(Arrays.asList("95", "Shop picture: Shop front", "Coupon order CP2024001 confirmed", "+20\npoints")));
    }

    /** The order's two pictures lie apart on the screen, off each other and off the order's words. */
    private static void picturesApartFromTheWords(Activity view) {
        // Non-empty rectangles show that both pictures were laid out with a size.
        android.graphics.Rect one = place(view.findViewById(R.id.iv1)), two = place(view.findViewById(R.id.iv2));
        // Rect.intersects needs a positive overlap, so rectangles that only share an edge still
        // count as apart.
        assertTrue(one + " " + two, !one.isEmpty() && !two.isEmpty() && !android.graphics.Rect.intersects(one, two));
        for (int words : new int[] {R.id.tvShopName, R.id.tvCustomerName, R.id.tvDate, R.id.tvPrice, R.id.tvDetail}) {
            android.graphics.Rect at = place(view.findViewById(words));
            assertTrue(at + " " + one + " " + two, !android.graphics.Rect.intersects(at, one) && !android.graphics.Rect.intersects(at, two));
        }
    }

    /**
     * Builds a view's rectangle in screen coordinates from its on-screen origin plus its width and
     * height, with the right and bottom edges exclusive.
     */
    private static android.graphics.Rect place(android.view.View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return new android.graphics.Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** The server's status of the shop's first picture level (1 once uploaded). */
    private int frontStatus() throws Exception {
        // "data" here is an array of picture levels; element 0 is the first level, which the test
        // treats as "Shop front".
        return Screens.ask(server, "api/eight/score_get_shop_level", 2).getAsJsonArray().get(0).getAsJsonObject().get("status").getAsInt();
    }
}
