/*
 * Checks the home screen's search under Robolectric, from login to each screen a result opens.
 * openSearch logs in, taps the home menu and opens the search screen from the intent that tap
 * starts. The test then types keywords, submits them and follows results into goods, chat, home
 * and shop screens, checking each by the intent it starts. Steps must run in this order: the
 * second keyword replaces the first one's results, and the goods tab's empty state is read from
 * that second search. allTab picks the goods tab's fragment out of the activity's fragments so its
 * page can be read alone.
 */
package com.calvetec.app.ui.search;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.databinding.HomeFragmentBinding2;
import app.databinding.SearchBinding;

import com.calvetec.app.HomeFragment;
import com.calvetec.app.ui.goods.GoodsDetailActivity;
import com.calvetec.app.ui.shop.ShopHomeActivity;
import com.taldefen.batteryhappy.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.calvetec.app.ServerTest;

/** Search from the home screen: suggestions and results from the server; a result opens its goods or shop. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends ServerTest {
    /**
     * The home fragment is looked up in R.id.vgContainer and its binding cast to
     * HomeFragmentBinding2, so this works only while the logged-in main screen shows that
     * fragment; open then builds the search screen from the intent the menu tap started.
     */
    private static Activity openSearch() throws Exception {
        Activity main = loginAs("9170000002", "shop123");
        HomeFragment home = (HomeFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.vgContainer);
        tap(((HomeFragmentBinding2) home.getContentBinding()).menuLayout);
        return open(nextStarted(main));
    }

    @Test
    public void keywordFindsGoodsAndShopsAndAResultOpensIt() throws Exception {
        Activity search = openSearch();
        SearchBinding b = (SearchBinding) ((SearchActivity) search).getBinding();
        // Before any search no empty state is shown.
        List<String> before = texts(search);
        assertFalse(before.toString(), before.contains("No goods or shops found") || before.contains("Back to home"));
        // Typing shows the server's goods names holding the keyword (the shop's country only).
        b.searchInput.setText("12v");
        settle();
        List<String> shown = texts(search);
        // The typed "12v" matches names written with "12V", so both goods rows must show although
        // the case differs.
        assertTrue(shown.toString(), shown.contains("NS60 12V 45Ah") && shown.contains("YTX5L 12V 4Ah"));
        assertFalse(shown.contains("Solar 100Ah"));

        // Action code 3 is EditorInfo.IME_ACTION_SEARCH, so this submits the keyword as the
        // keyboard's search key would, turning suggestions into results before a row is clicked.
        b.searchInput.onEditorAction(3);
        settle();
        click(search, "NS60 12V 45Ah");
        Intent detail = nextStarted(search);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The goods row passes its id as a string extra under KEY_PAGE_GOODS_ID.
        assertEquals("1002", detail.getStringExtra("KEY_PAGE_GOODS_ID"));

        // Shops are on the second tab.
        b.searchInput.setText("quezon");
        b.searchInput.onEditorAction(3);
        settle();
        // No goods hold "quezon": the goods tab shows its empty state and no row of the last search.
        android.view.View all = allTab(search).getView();
        List<String> goods = texts(all);
        assertTrue(goods.toString(), goods.contains("No goods or shops found"));
        assertFalse(goods.toString(), goods.contains("NS60 12V 45Ah"));
        // Contact opens the chat with the platform's first staff member, as the server lists them.
        tap(com.calvetec.app.StartTest.find(all, "Contact"));
        assertEquals("im_1003", nextStarted(search).getStringExtra(TUIC2CChatActivity.CHAT_ID));
        tap(com.calvetec.app.StartTest.find(all, "Back to home"));
        assertEquals(com.calvetec.app.MainActivity.class.getName(), nextStarted(search).getComponent().getClassName());
        // Page 1 of the pager is the shop tab; it is switched on the pager itself, not by tapping
        // a tab.
        b.viewPager.setCurrentItem(1);
        settle();
        click(search, "Quezon Battery House");
        Intent shop = nextStarted(search);
        assertEquals(ShopHomeActivity.class.getName(), shop.getComponent().getClassName());
        // Shop ids pass as strings under KEY_PAGE_SHOP_ID.
        assertEquals("2", shop.getStringExtra("KEY_PAGE_SHOP_ID"));
    }

    /**
     * Fails the test with an AssertionError when no SearchAllFragment is attached, instead of
     * returning null.
     */
    private static SearchAllFragment allTab(Activity search) {
        for (androidx.fragment.app.Fragment f : ((FragmentActivity) search).getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchAllFragment) return (SearchAllFragment) f;
        }
        throw new AssertionError("no goods tab");
    }
}
