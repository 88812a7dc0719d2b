/*
 * Logs in as a shop and reads the unread-course badge beside the home menu's Training Center
 * entry. It then opens the center, checks the course list, and plays one course to the end by
 * handing RESULT_OK back to the center. After that, both the server's unread count and a freshly
 * launched home screen must show one fewer. studyBadge depends on texts listing the badge directly
 * after its label.
 */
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
    /** The badge after the Training Center menu entry: its unread courses. */
    private static String studyBadge(Activity main) {
        List<String> shown = texts(main);
        // The badge is the text that follows the label in the order texts gives them, so with two
        // unread courses the entry reads "Training Center" and then "2".
        return shown.get(shown.indexOf("Training Center") + 1);
    }

    @Test
    public void aCourseSeenLowersTheUnreadCount() throws Exception {
        Activity main = loginAs("9170000002", "shop123");
        settle();
        // The two unread courses.
        int before = Integer.parseInt(studyBadge(main));
        Activity study = homeMenu(main, "Training Center");
        assertEquals(StudyCenterActivity.class, study.getClass());
        settle();
        System.out.println("== study: " + texts(study));
        assertTrue(texts(study).toString(), texts(study).containsAll(Arrays.asList("Train Center", "How to test a battery", "Selling coupons", "Handling returns")));

        click(study, "Selling coupons");
        // The guide's intent is taken from the started queue so that this same intent can be
        // answered through the shadow, as if the course screen had finished.
        Intent guide = nextStarted(study);
        // The course's pages are shown; reading to the end answers RESULT_OK.
        shadowOf(study).receiveResult(guide, Activity.RESULT_OK, null);
        settle();
        assertEquals(1, com.calvetec.app.ui.pointgift.Screens.ask(server, "api/nine/not_look_study_num", 2).getAsInt());

        // A new launch rebuilds the home from the server, so the badge reflects the seen course: a
        // badge of 2 before gives 1 here.
        Activity again = open(nextStarted(launch()));
        settle();
        assertEquals(String.valueOf(before - 1), studyBadge(again));
    }
}
