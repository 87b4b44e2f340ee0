package com.elnenia.ipcheck;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;

/** Points http://myip.top at a MockWebServer on loopback, so that no test leaves this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected MockWebServer myIp;

    @Before
    public void startMyIp() throws Exception {
        myIp = new MockWebServer();
        ((QueueDispatcher) myIp.getDispatcher()).setFailFast(true);
        myIp.start();
        // Every plain HTTP request reaches the mock server whatever host it names; tests check the
        // Host header.
        System.setProperty("http.proxyHost", myIp.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(myIp.getPort()));
    }

    @After
    public void stopMyIp() throws Exception {
        // Cleared so the proxy setting doesn't carry into the next test.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        myIp.shutdown();
    }

    /** Clicks like a user and lets the main looper run what the click posted. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 10 ms. The condition is not asserted here, so callers check it afterwards.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }
}
