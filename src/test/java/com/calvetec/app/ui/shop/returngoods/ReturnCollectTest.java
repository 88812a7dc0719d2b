package com.calvetec.app.ui.shop.returngoods;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.find;
import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import app.dialog3.SuggestPopup;
import app.returns.ReturnListAdapter;

import com.calvetec.lib.network.bean.ReturnItem;

import com.luck.picture.lib.entity.LocalMedia;
import com.taldefen.batteryhappy.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import com.calvetec.app.ServerTest;

/** A platform staff member collects a return of two goods at a shop; it reaches the server and the return list. */
@RunWith(RobolectricTestRunner.class)
public class ReturnCollectTest extends ServerTest {
    @Test
    public void staffCollectsTwoGoodsAndTheReturnShowsInTheList() throws Exception {
        Activity collect = openReturnCenter("9170000006", "collect123");
        assertEquals(ReturnCollectActivity.class, collect.getClass());
        click(collect, "Start collecting");
        ReturnHomeActivity home = (ReturnHomeActivity) open(nextStarted(collect));
        assertTrue(texts(home).toString(), texts(home).contains("Quezon Battery House"));

        addGoods(home, "NS60", 0);
        addGoods(home, "YTX5L", 1);
        click(home, "Return list");
        Activity detail = open(nextStarted(home));
        assertEquals(ReturnDetailActivity.class, detail.getClass());
        click(detail, "Submit return");
        settle();
        assertTrue(detail.isFinishing());

        click(home, "Return records");
        Activity manager = open(nextStarted(home));
        assertTrue(texts(manager).toString(), texts(manager).contains("Manila Return Desk collect Return 2 pcs"));
        // The server numbers it after the three seeded returns and lists it first, at step 1.
        ReturnItem collected = (ReturnItem) ((ReturnListAdapter) ((ReturnManagerActivity) manager).listFragment.getAdapter()).getData().get(0);
        assertEquals("4", collected.getId());
        assertEquals("Quezon Battery House", collected.getShop().getShopName());
        assertEquals(2, collected.getDataCount());
        assertEquals(1, collected.getProgress().getCurrent());
    }

    @Test
    public void goodsWithoutAPhotoAreRefused() throws Exception {
        Activity collect = openReturnCenter("9170000006", "collect123");
        click(collect, "Start collecting");
        ReturnHomeActivity home = (ReturnHomeActivity) open(nextStarted(collect));
        pickGoods(home, "NS60");
        click(home, "Add to return list");
        assertEquals("Please take a photo of the returned product", ShadowToast.getTextOfLatestToast());
    }

    /** Logs in and taps the home menu's Return Center. */
    static Activity openReturnCenter(String phone, String password) throws Exception {
        Activity main = loginAs(phone, password);
        for (int i = 0; i < 10 && find(main.getWindow().getDecorView(), "Return Center") == null; i++) {
            settle();
        }
        View item = find(main.getWindow().getDecorView(), "Return Center");
        assertNotNull("Return Center not shown in " + texts(main), item);
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        tap(item);
        return open(nextStarted(main));
    }

    private static void pickGoods(ReturnHomeActivity home, String name) throws Exception {
        ((TextView) home.findViewById(R.id.phone_input)).setText(name);
        settle();
        if (home.goodsPopup == null || !home.goodsPopup.isShowing()) {
            // The first search loads the goods; the next edit filters them.
            ((TextView) home.findViewById(R.id.phone_input)).setText(name + "");
            ((TextView) home.findViewById(R.id.phone_input)).append(" ");
            ((TextView) home.findViewById(R.id.phone_input)).setText(name);
            settle();
        }
        assertNotNull("no goods found for " + name, home.goodsPopup);
        choose(home.goodsPopup, 0);
    }

    /** Picks the goods by name, a photo of it, the reason at this index, and adds it to the return. */
    private static void addGoods(ReturnHomeActivity home, String name, int reason) throws Exception {
        pickGoods(home, name);
        File photo = File.createTempFile("return", ".png");
        Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        new PhotoResultCallback(home).onResult(result);
        tap(home.findViewById(R.id.layout_left));
        settle();
        assertNotNull("no reasons shown", home.causePopup);
        choose(home.causePopup, reason);
        click(home, "Add to return list");
        settle();
    }

    private static void choose(SuggestPopup popup, int position) {
        SuggestPopup.onItemClick(popup, popup.searchAdapter, popup.getContentView(), position);
    }
}
