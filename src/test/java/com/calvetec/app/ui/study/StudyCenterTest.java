package com.calvetec.app.ui.study;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.launch;
import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static com.calvetec.app.ui.pointgift.Screens.homeMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.calvetec.app.ServerTest;

/** Training Center from the home menu: the courses; a course seen lowers the home's unread count. */
@RunWith(RobolectricTestRunner.class)
public class StudyCenterTest extends ServerTest {
    /** The badge after the folded menu entry: unread courses plus failed scans. */
    private static String moreBadge(Activity main) {
        List<String> shown = texts(main);
        for (int i = 0; i < shown.size() - 1; i++) {
            if (shown.get(i).endsWith(" & More")) return shown.get(i + 1);
        }
        return "";
    }

    @Test
    public void aCourseSeenLowersTheUnreadCount() throws Exception {
        Activity main = loginAs("9170000002", "shop123");
        settle();
        // The folded items' counts, the two unread courses among them.
        int before = Integer.parseInt(moreBadge(main));
        Activity study = homeMenu(main, "Training Center");
        assertEquals(StudyCenterActivity.class, study.getClass());
        settle();
        System.out.println("== study: " + texts(study));
        assertTrue(texts(study).toString(), texts(study).containsAll(Arrays.asList("Train Center", "How to test a battery", "Selling coupons", "Handling returns")));

        click(study, "Selling coupons");
        Intent guide = nextStarted(study);
        // The course's pages are shown; reading to the end answers RESULT_OK.
        shadowOf(study).receiveResult(guide, Activity.RESULT_OK, null);
        settle();
        assertEquals(1, com.calvetec.app.ui.pointgift.Screens.ask(server, "api/nine/not_look_study_num", 2).getAsInt());

        Activity again = open(nextStarted(launch()));
        settle();
        assertEquals(String.valueOf(before - 1), moreBadge(again));
    }
}
