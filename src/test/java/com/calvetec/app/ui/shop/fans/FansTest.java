package com.calvetec.app.ui.shop.fans;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;


import com.taldefen.batteryhappy.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.calvetec.app.ServerTest;

/** A shop's fans page: the shops it follows and its fans, each tab from the server's followers; the follow guide. */
@RunWith(RobolectricTestRunner.class)
public class FansTest extends ServerTest {
    @Test
    public void fansAndFollowedShopsShowByTabAndTheGuideOpens() throws Exception {
        Activity main = loginAs("9170000002", "shop123");
        // The share page's "fans of my shop" opens the fans tab.
        FansActivity.Companion.start(main, 2);
        FansActivity fans = (FansActivity) open(nextStarted(main));
        settle();
        List<String> followed = texts(((Fragment) fans.getFragments().get(1)).requireView());
        List<String> myFans = texts(((Fragment) fans.getFragments().get(2)).requireView());
        assertTrue(followed.toString(), followed.contains("Manila Power Agent"));
        assertFalse(followed.toString(), followed.contains("Lagos Cells"));
        assertTrue(myFans.toString(), myFans.containsAll(Arrays.asList("Manila Power Agent", "Lagos Cells", "Guangzhou Supply")));
        assertTrue(texts(fans).toString(), texts(fans).contains("3"));

        tap(((Fragment) fans.getFragments().get(0)).requireView().findViewById(R.id.tvFollowGuide));
        assertEquals(FollowGuideActivity.class.getName(), nextStarted(fans).getComponent().getClassName());
    }
}
