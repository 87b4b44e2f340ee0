/*
 * Drives the IP page inside MainActivity against queued MockWebServer replies. start queues the
 * reply bodies, launches the activity and waits for the first lookup. The tests then cover a bad
 * reply followed by a refresh, location updates with and without a geocoded address, and the
 * advert banner. Queued replies are consumed in order, one per request.
 */
package com.elnenia.ipcheck.module.home.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.elnenia.ipcheck.AppTestBase;
import com.elnenia.ipcheck.R;
import com.elnenia.ipcheck.module.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

public class IpFragmentTest extends AppTestBase {

    /**
     * Reply body whose five fields land in the IP, country, province, city and operator text
     * views.
     */
    private static final String MY_IP = "{\"ip\":\"1.2.3.4\",\"country\":\"中国\",\"province\":\"广东\","
            + "\"city\":\"深圳\",\"isp\":\"电信\"}";

    private Activity activity;

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Bodies must be queued before the activity is built, because the page requests on creation
     * and the fail-fast dispatcher answers an empty queue with a failure response.
     */
    private void start(String... bodies) throws Exception {
        for (String body : bodies) {
            myIp.enqueue(new MockResponse().setBody(body));
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits up to five seconds for the first request and checks that it arrived through the
        // proxy with the expected Host header.
        assertEquals("myip.top", myIp.takeRequest(5, TimeUnit.SECONDS).getHeader("Host"));
    }

    @Test
    public void aMalformedBodyLeavesTheDetailsAndRefreshFillsThem() throws Exception {
        // The malformed body answers the first lookup, and MY_IP is left for the refresh.
        start("not json", MY_IP);
        // Gives the background request time to finish before the posted UI work is run.
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertEquals("--", text(R.id.tv_public_ip));
        assertEquals("--", text(R.id.tv_ip_cou));

        click(activity.findViewById(R.id.rl_ip_refresh));
        myIp.takeRequest(5, TimeUnit.SECONDS);
        idleUntil(() -> text(R.id.tv_public_ip).equals("1.2.3.4"));
        assertEquals("中国", text(R.id.tv_ip_cou));
        assertEquals("广东", text(R.id.tv_ip_province));
        assertEquals("深圳", text(R.id.tv_ip_city));
        assertEquals("电信", text(R.id.tv_ip_mno));
    }

    @Test
    public void aFixWithoutAnAddressLeavesTheLocationAndOneWithAnAddressShowsIt() throws Exception {
        // Granted before start so the page is allowed to begin location updates when it opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        start(MY_IP);
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.54);
        fix.setLongitude(114.06);

        // The IP page is the first fragment, added by showTab(0); its helper's geocoder is reached
        // by reflection so results can be set on its shadow.
        Object helper = ReflectionHelpers.getField(activity.getFragmentManager().getFragments().get(0), "locationHelper");
        Geocoder geocoder = ReflectionHelpers.getField(helper, "geocoder");
        // No result is set on the geocoder yet, so this position takes the no-address error path
        // and the location text stays --.
        shadowOf(manager).simulateLocation(fix);
        shadowOf(getMainLooper()).idle();
        assertEquals("--", text(R.id.tv_ip_local));

        // The failed fix stopped the updates; refresh starts them again.
        click(activity.findViewById(R.id.rl_ip_refresh));
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "广东省深圳市福田区");
        // Now the geocoder returns one address, and its first line becomes the success text.
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
        shadowOf(manager).simulateLocation(fix);
        shadowOf(getMainLooper()).idle();
        assertEquals("广东省深圳市福田区", text(R.id.tv_ip_local));
    }

    @Test
    public void advertClickOpensTheLinkAndCloseHidesTheBanner() throws Exception {
        start(MY_IP);
        // The banner click goes through onAdvClick, which starts a VIEW intent for the adv_url
        // string.
        click(activity.findViewById(R.id.rl_ip_adv));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(activity.getString(R.string.adv_url), opened.getDataString());

        // Closing hides the banner while the title row stays visible.
        click(activity.findViewById(R.id.rl_ip_close));
        assertFalse(activity.findViewById(R.id.rl_ip_adv).isShown());
        assertTrue(activity.findViewById(R.id.rl_ip_title).isShown());
    }
}
