/*
 * Tests the My tab for logged-in shops and the screens it opens, against the test server. myShop
 * is the shared entry point, and other test classes reuse it and frame(). It logs in, taps the
 * third bottom tab, waits for the shop name to arrive, then lets a frame draw so the menu grid is
 * laid out. The tests read the flattened texts of view trees and use Robolectric shadows for
 * dialogs, toasts and the looper. They decode the shop's QR image with ZXing and upload a picture
 * by calling the picture selector's result callback directly.
 */
package com.calvetec.app.ui.my;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.collect;
import static com.calvetec.app.StartTest.find;
import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.calvetec.lib.network.bean.StoreInfoBean;
import com.corelibs.utils.adapter.recycler.BaseRecyclerAdapter;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.ui.LookBrandAuthorizedTest;
import com.taldefen.batteryhappy.ui.ShopInformationActivity;
import com.taldefen.batteryhappy.ui.UplaodBrandAuthorizedActivity;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import xd.ApiConstants;
import com.calvetec.app.ServerTest;

/** The My tab of a logged-in shop: its name, badges and menu from the server; share shop; shop information. */
@RunWith(RobolectricTestRunner.class)
public class MyShopTest extends ServerTest {
    /** Logs in and opens the My tab (MyShopActivity), waiting for the server's shop info. */
    public static Activity myShop(String phone, String password, String shopName) throws Exception {
        // The My tab opens as a separate activity, so it is taken from the intent the main screen
        // starts.
        Activity main = loginAs(phone, password);
        tap(main.findViewById(R.id.cl_tab3));
        Activity myShop = open(nextStarted(main));
        assertEquals(MyShopActivity.class, myShop.getClass());
        // Polls for up to 20 rounds until the shop name from the server shows, then returns either
        // way.
        for (int i = 0; i < 20 && !texts(myShop).contains(shopName); i++) settle();
        // Menu items exist only after the grid's layout frame, so without this, texts() could miss
        // menu entries.
        frame();
        return myShop;
    }

    @Test
    public void myTabShowsTheShopMenuAndBadgesAndStaffGetThePermissionDialog() throws Exception {
        Activity shop = myShop("9170000002", "shop123", "Quezon Battery House");
        List<String> shown = texts(shop);
        // Name, airtime balance and currency, the menu in its order; no returns, which open nothing for a plain shop.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Quezon Battery House", "150.00", "PHP")));
        // Order is checked by positions in the flattened text list: Share Shop comes before Stock,
        // and Profit comes before Cash Income.
        int share = shown.indexOf("Share Shop");
        assertTrue(shown.toString(), share >= 0 && shown.indexOf("Stock") > share && shown.indexOf("Cash Income") > shown.indexOf("Profit"));
        assertFalse(shown.toString(), shown.contains("Returns"));
        assertEquals(View.VISIBLE, MyShopActivity.getBinding((MyShopActivity) shop).summaryLayout.getVisibility());

        // A cashier (normal staff) has no summary block, and profit shows the permission dialog.
        Activity staff = myShop("9170000021", "cashier123", "Quezon Battery House (cashier)");
        // A second login in the same test switches to a staff account, whose summary block is
        // hidden.
        assertEquals(View.GONE, MyShopActivity.getBinding((MyShopActivity) staff).summaryLayout.getVisibility());
        click(staff, "Profit");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        List<String> said = new ArrayList<>();
        // collect gathers every text under the dialog's decor view into said.
        collect(dialog.getWindow().getDecorView(), said);
        // The text is compared with the string resource rather than a literal, so the check still
        // holds when the wording changes.
        assertTrue(said.toString(), said.contains(staff.getString(R.string.no_permissions_look_product)));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void theReturnManagersReturnsCountTheOpenReturnsItManagesAndOpenThem() throws Exception {
        Activity agent = myShop("9170000001", "agent123", "Manila Power Agent");
        List<String> shown = texts(agent);
        // The badge is read as the text right after the "Returns" label, so the check relies on
        // the count following the label in view order. Here it is 2.
        assertEquals(shown.toString(), "2", shown.get(shown.indexOf("Returns") + 1));
        click(agent, "Returns");
        assertEquals(com.calvetec.app.ui.shop.returngoods.ReturnManagerActivity.class, open(nextStarted(agent)).getClass());
    }

    @Test
    public void shareShopShowsTheQrCodeOfTheShopsLink() throws Exception {
        Activity shop = myShop("9170000002", "shop123", "Quezon Battery House");
        click(shop, "Share Shop");
        Activity share = open(nextStarted(shop));
        assertEquals(ShareShopActivity.class, share.getClass());
        // Once the screen is open, the view model's LiveData already holds the shop info that
        // supplies the QR image path.
        StoreInfoBean info = ((ShareShopActivity) share).getViewModel().getLiveData().getValue();
        assertNotNull(info);
        assertTrue(texts(share).contains("Quezon Battery House"));
        // The picture the screen loads decodes to the shop's link (a whole code, read as one: some
        // links, by the port in them, fool the reader's search for the code's corners).
        java.net.URL url = new java.net.URL(ApiConstants.BASE_URL + info.getShop().getQrCodeUrl());
        BufferedImage img = javax.imageio.ImageIO.read(url);
        // getRGB fills ARGB ints row by row with a stride of the width, which is the layout
        // RGBLuminanceSource takes.
        int[] px = img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
        // If no code is found, decode throws and the test fails, so a blank or broken image cannot
        // pass.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(img.getWidth(), img.getHeight(), px))),
                java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // The expected link is built by the same ApiConstants helper, with shop "2" and a null
        // second argument.
        assertEquals(ApiConstants.shopShareUrl("2", null), text);
    }

    @Test
    public void shopInformationIsEditedOnTheServerAndShownAgainButATinIsNeeded() throws Exception {
        Activity shop = myShop("9170000002", "shop123", "Quezon Battery House");
        click(shop, "Shop information");
        Activity info = open(nextStarted(shop));
        assertEquals(ShopInformationActivity.class, info.getClass());
        // All three fields must come prefilled from the server before anything is edited.
        assertEquals("Quezon Battery House", text(info, R.id.et_shop_name));
        assertEquals("9170000002", text(info, R.id.et_mobile));
        assertEquals("0281234567", text(info, R.id.et_contact_number));

        // The harmless mistake: a TIN receipt without a TIN number.
        tap(info.findViewById(R.id.ll_check_two));
        ShadowLooper.idleMainLooper();
        tap(info.findViewById(R.id.tv_save));
        settle();
        // Saving with that option and an empty TIN must be refused, with the please_input_tin
        // toast.
        assertEquals(info.getString(R.string.please_input_tin), ShadowToast.getTextOfLatestToast());

        ((TextView) info.findViewById(R.id.et_tin)).setText("123-456-789");
        ((TextView) info.findViewById(R.id.et_address)).setText("15 Aurora Blvd, Cubao");
        tap(info.findViewById(R.id.tv_save));
        settle();
        assertEquals(info.getString(R.string.modification_successful), ShadowToast.getTextOfLatestToast());
        // A successful save shows modification_successful and finishes the editor.
        assertTrue(info.isFinishing());

        // A new instance opened with a plain intent reloads from the server, which proves both
        // edited fields were stored.
        Activity again = open(new Intent(shop, ShopInformationActivity.class));
        assertEquals("15 Aurora Blvd, Cubao", text(again, R.id.et_address));
        assertEquals("123-456-789", text(again, R.id.et_tin));
    }

    @Test
    public void anUploadedBrandAuthorizationIsListedOnTheShopPage() throws Exception {
        Activity shop = myShop("9170000002", "shop123", "Quezon Battery House");
        click(shop, "Shop information");
        Activity info = open(nextStarted(shop));
        click(info, "Upload brand authorization");
        Activity upload = open(nextStarted(info));
        assertEquals(UplaodBrandAuthorizedActivity.class, upload.getClass());
        // The picture control opens the gallery, whose answer is the authorization's picture.
        click(upload, "Add authorization picture");
        // The gallery intent is taken but never answered. The selection reaches the screen through
        // the selector's static onResultCallListener instead.
        nextStarted(upload);
        java.io.File picture = new java.io.File(java.nio.file.Files.createTempDirectory("brand").toFile(), "ex_power_letter.png");
        // A 6x4 PNG written into a fresh temp directory is the file the test picks.
        javax.imageio.ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", picture);
        LocalMedia media = LocalMedia.generateLocalMedia(picture.getPath(), "image/png");
        // The real path is set as well, pointing at the file on disk.
        media.setRealPath(picture.getPath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(java.util.Collections.singletonList(media)));
        settle();
        click(upload, "Submit");
        settle();
        // The dialog says the submission succeeded.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(upload.getString(R.string.submit_success_tips)));

        // The shop's page lists it after the two it had.
        List<?> listed = ((BaseRecyclerAdapter<?>) LookBrandAuthorizedTest.authorizationsOfQuezon().recyclerview.getAdapter()).getData();
        assertEquals(3, listed.size());
        // The stored name only ends with "_" plus the uploaded file name, so just that suffix is
        // checked, on the third item after the two seeded ones.
        assertTrue(listed.toString(), listed.get(2).toString().endsWith("_ex_power_letter.png"));
    }

    /** Lets the next frames draw (the menu grid lays out its items in a frame). */
    public static void frame() {
        // Runs the main-looper tasks due within the next 100 ms of the paused clock.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private static String text(Activity a, int id) {
        // Casts without checking, so an id that does not name a TextView fails the test with an
        // exception.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
