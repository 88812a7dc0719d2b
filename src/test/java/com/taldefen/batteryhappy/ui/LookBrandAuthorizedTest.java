package com.taldefen.batteryhappy.ui;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;


import com.calvetec.app.ui.PreviewImageActivity;
import com.calvetec.app.ui.shop.ShopHomeActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import com.calvetec.app.ServerTest;

/** A shop page's brand authorizations: the pictures the shop uploaded, from the server. */
@RunWith(RobolectricTestRunner.class)
public class LookBrandAuthorizedTest extends ServerTest {
    @Test
    public void theShopsUploadedAuthorizationsShowAndOpenLarge() throws Exception {
        Activity main = loginAs("9170000002", "shop123");
        // The shop page as search and goods pages open it.
        ShopHomeActivity.Companion.start(main, "2", true, false);
        ShopHomeActivity shop = (ShopHomeActivity) open(nextStarted(main));
        // The page loads its head (the shop, its authorizations) when pulled down to refresh.
        shop.refreshData();
        settle();
        click(shop, "Brand authorization");
        LookBrandAuthorizedActivity look = (LookBrandAuthorizedActivity) open(nextStarted(shop));
        assertEquals(2, look.recyclerview.getAdapter().getItemCount());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(look.recyclerview.findViewHolderForAdapterPosition(1).itemView);
        Intent preview = nextStarted(look);
        assertEquals(PreviewImageActivity.class.getName(), preview.getComponent().getClassName());
        List<String> urls = preview.getStringArrayListExtra("KEY_PAGE_URLS");
        assertTrue(urls.toString(), urls.size() == 1 && urls.get(0).startsWith(server.baseUrl() + "uploads/") && urls.get(0).endsWith("_auth_volt_max.png"));
        // The server serves that picture.
        assertEquals("image/png", new java.net.URL(urls.get(0)).openConnection().getContentType());
    }
}
