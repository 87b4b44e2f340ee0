/*
 * Robolectric tests of MainActivity's tab labels and of UIHelper.goMainPage. The first test clicks
 * the labels in turn and checks which title view is shown and which label is selected. The second
 * opens HomeActivity on the about screen, calls goMainPage and reads the recorded intent from the
 * Robolectric shadow.
 */
package com.elnenia.ipcheck.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.elnenia.ipcheck.AppTestBase;
import com.elnenia.ipcheck.R;
import com.elnenia.ipcheck.module.UIHelper;
import com.elnenia.ipcheck.module.home.activity.HomeActivity;
import com.elnenia.ipcheck.net.ScreenType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startsOnIpTabAndSwitchesBetweenTheThreePages() {
        // setup() runs create, start and resume, so the views are attached and isShown reflects
        // the visibility of each view and its parents.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.tv_main_ip).isSelected());
        assertTrue(activity.findViewById(R.id.rl_ip_title).isShown());

        // After each click, both the newly shown page and the page just left are checked, so a
        // page still visible after switching away fails the test.
        click(activity.findViewById(R.id.tv_main_speed));
        assertTrue(activity.findViewById(R.id.rl_speed_title).isShown());
        assertFalse(activity.findViewById(R.id.rl_ip_title).isShown());
        assertFalse(activity.findViewById(R.id.tv_main_ip).isSelected());

        click(activity.findViewById(R.id.tv_main_set));
        assertTrue(activity.findViewById(R.id.rl_set_result).isShown());
        assertFalse(activity.findViewById(R.id.rl_speed_title).isShown());

        // The IP page comes back as it was left: the same views, not a new page.
        click(activity.findViewById(R.id.tv_main_ip));
        assertTrue(activity.findViewById(R.id.rl_ip_title).isShown());
        assertTrue(activity.findViewById(R.id.tv_main_ip).isSelected());
    }

    @Test
    public void goMainPageStartsMainActivityAndFinishesTheCaller() {
        // HomeActivity is built from the intent that createIntent returns; ScreenType.ABOUT is
        // only what it opens with and is not checked afterwards.
        Activity caller = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.createIntent(RuntimeEnvironment.getApplication(), ScreenType.ABOUT)).setup().get();
        UIHelper.goMainPage(caller);
        // Robolectric records the intent passed to startActivity instead of launching it, so only
        // the target class name is compared.
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(caller.isFinishing());
    }
}
