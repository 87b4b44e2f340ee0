/*
 * Exercises the speed tab of MainActivity with simulated network state. One test makes a full run
 * on mobile data, which must show three numbers and append a result to the stored history. Another
 * abandons a run by destroying the activity, and a third checks the status label on Wi-Fi. Time is
 * advanced on the paused main looper instead of being waited for.
 */
package com.elnenia.ipcheck.module.home.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.elnenia.ipcheck.AppTestBase;
import com.elnenia.ipcheck.R;
import com.elnenia.ipcheck.module.main.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;

public class SpeedFragmentTest extends AppTestBase {

    /**
     * Reads a result view as an integer; text that is not a plain number fails the test with
     * NumberFormatException.
     */
    private static int shown(Activity activity, int id) {
        return Integer.parseInt(((TextView) activity.findViewById(id)).getText().toString());
    }

    @Test
    public void aTestRunShowsAndSavesOneMoreResultAfterTheEarlierOnes() {
        Context app = RuntimeEnvironment.getApplication();
        // One earlier entry is stored first, so the test can check that the new result is appended
        // after it rather than written over it.
        String earlier = "[{\"time\":1,\"delay\":\"9\",\"down\":\"50\",\"up\":\"40\",\"status\":false,\"name\":\"home\"}]";
        app.getSharedPreferences("account", Context.MODE_PRIVATE).edit().putString("json_array", earlier).commit();
        // The operator name set here is expected both as the status text and as the saved name.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("中国移动");

        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity.findViewById(R.id.tv_main_speed));
        TextView status = activity.findViewById(R.id.tv_speed_status);
        assertEquals("中国移动", status.getText().toString());
        // Selected marks mobile data; the Wi-Fi test expects the label unselected.
        assertTrue(status.isSelected());

        click(activity.findViewById(R.id.rl_speed_submit));
        // While a run is going, the start button is replaced by the progress row.
        assertFalse(activity.findViewById(R.id.rl_speed_submit).isShown());
        assertTrue(activity.findViewById(R.id.ll_speed_progress).isShown());
        // Twelve seconds of looper time lets the posted steps of the run complete without the test
        // waiting in real time.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(12));

        int delay = shown(activity, R.id.tv_speed_delay);
        int down = shown(activity, R.id.tv_speed_down);
        int up = shown(activity, R.id.tv_speed_up);
        // The shown values are only bounded: delay 1 to 30 ms, download and upload 30 to 100 Mbps.
        assertTrue(delay >= 1 && delay <= 30);
        assertTrue(down >= 30 && down <= 100);
        assertTrue(up >= 30 && up <= 100);
        assertTrue(activity.findViewById(R.id.rl_speed_submit).isShown());
        assertFalse(activity.findViewById(R.id.ll_speed_progress).isShown());

        JsonArray saved = JsonParser.parseString(app.getSharedPreferences("account", Context.MODE_PRIVATE)
                .getString("json_array", "")).getAsJsonArray();
        // The earlier entry must come back unchanged at index 0 and the new one at index 1, with
        // the displayed numbers saved as strings and status true for mobile data.
        assertEquals(JsonParser.parseString(earlier).getAsJsonArray().get(0), saved.get(0));
        JsonObject result = saved.get(1).getAsJsonObject();
        assertEquals(2, saved.size());
        assertEquals(String.valueOf(delay), result.get("delay").getAsString());
        assertEquals(String.valueOf(down), result.get("down").getAsString());
        assertEquals(String.valueOf(up), result.get("up").getAsString());
        assertEquals("中国移动", result.get("name").getAsString());
        assertTrue(result.get("status").getAsBoolean());
    }

    @Test
    public void leavingDuringATestStopsItsTicks() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get().findViewById(R.id.tv_main_speed));
        click(controller.get().findViewById(R.id.rl_speed_submit));
        // Destroying mid-run and then advancing time passes only if the remaining steps throw
        // nothing against the destroyed views.
        controller.destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(12));
    }

    @Test
    public void onWifiTheStatusShowsTheSsidWithoutQuotes() {
        Context app = RuntimeEnvironment.getApplication();
        // Makes Wi-Fi the active network and gives the connection the SSID office, which the
        // status label should show without quotes.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, State.CONNECTED));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("office");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);

        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity.findViewById(R.id.tv_main_speed));
        TextView status = activity.findViewById(R.id.tv_speed_status);
        assertEquals("office", status.getText().toString());
        // Not selected is the Wi-Fi state, matching status false in ResultEntity.
        assertFalse(status.isSelected());
    }
}
