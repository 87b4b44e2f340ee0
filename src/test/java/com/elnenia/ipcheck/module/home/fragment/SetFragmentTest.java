/*
 * Exercises the settings tab of MainActivity. Rows that open pages are checked through the
 * HomeActivity intent they start, which is then built by hand. The rating row is checked both with
 * and without an app able to handle the store link.
 */
package com.elnenia.ipcheck.module.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.elnenia.ipcheck.AppTestBase;
import com.elnenia.ipcheck.R;
import com.elnenia.ipcheck.module.home.activity.HomeActivity;
import com.elnenia.ipcheck.module.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SetFragmentTest extends AppTestBase {

    private Activity main;

    /**
     * Runs before each test; the settings page is the third tab and is created on its first click.
     */
    @Before
    public void openSettings() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_main_set));
    }

    /** Clicks a row of the settings page and starts the HomeActivity that it asked for. */
    private Activity openPage(int row) {
        click(main.findViewById(row));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records started activities, so the page is built from the captured
        // intent to inspect its views.
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    @Test
    public void resultsPageListsTheSavedEntries() {
        // Two entries go straight into the preferences AccountModel reads, written with commit
        // before the page opens; status true and false select the mobile-data and Wi-Fi labels.
        RuntimeEnvironment.getApplication().getSharedPreferences("account", Context.MODE_PRIVATE).edit()
                .putString("json_array", "[{\"time\":1700000000000,\"delay\":\"12\",\"down\":\"56\",\"up\":\"41\","
                        + "\"status\":true,\"name\":\"中国移动\"},{\"time\":1700000100000,\"delay\":\"8\","
                        + "\"down\":\"90\",\"up\":\"77\",\"status\":false,\"name\":\"office\"}]").commit();
        Activity page = openPage(R.id.rl_set_result);
        ListView list = page.findViewById(R.id.lv_result);
        assertEquals(2, list.getAdapter().getCount());
        String first = list.getAdapter().getItem(0).toString();
        assertTrue(first, first.contains("中国移动（移动数据）") && first.contains("延迟 12 ms")
                && first.contains("下载 56 Mbps") && first.contains("上传 41 Mbps"));
        assertTrue(list.getAdapter().getItem(1).toString().contains("office（Wi-Fi）"));
    }

    @Test
    public void aboutPageShowsTheVersionAndItsBackButtonClosesIt() {
        Activity page = openPage(R.id.rl_set_about);
        assertEquals("版本 1.0", ((TextView) page.findViewById(R.id.tv_about_version)).getText().toString());
        // The title bar's left button finishes the hosting activity.
        click(page.findViewById(R.id.rl_title_left));
        assertTrue(page.isFinishing());
    }

    @Test
    public void rateAsksForTheStorePageOrToastsWhenNoAppCanOpenIt() {
        click(main.findViewById(R.id.rl_set_score));
        Intent market = shadowOf(main).getNextStartedActivity();
        // Without activity checking, Robolectric records the intent even though nothing would
        // resolve it.
        assertEquals("market://details?id=com.elnenia.ipcheck", market.getDataString());

        // With checking on, an intent that nothing resolves throws ActivityNotFoundException, and
        // the page turns that into a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(main.findViewById(R.id.rl_set_score));
        assertEquals("您的手机没有安装Android应用市场", ShadowToast.getTextOfLatestToast());
    }
}
