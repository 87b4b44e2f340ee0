/*
 * Launcher rather than a check. It starts the local IP-info server on a free port and routes the
 * app's HTTP traffic to it through the proxy system properties. It then runs MainActivity in
 * Robolectric until the IP page shows an address, prints every visible text and saves the rendered
 * screen as a PNG.
 */
package com.elnenia.ipcheck;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnenia.ipcheck.module.main.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import myip.MyIpServer;

/**
 * The start (see README), not a test: runs the app in Robolectric, its host here, with
 * http://myip.top pointed at the stand-in myip server on loopback, prints the texts on the screen
 * and saves a picture of it as target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from the server address
        // below.
        HttpServer myIp = MyIpServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(myIp.getAddress().getPort()));

        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView publicIp = activity.findViewById(R.id.tv_public_ip);
        // The IP field shows -- until the lookup reply is applied; idleUntil gives up after about
        // five seconds, so the picture may still show --.
        AppTestBase.idleUntil(() -> !"--".contentEquals(publicIp.getText()));

        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        // Native graphics mode makes the draw produce real pixels, and the screen qualifiers give
        // a window of 360 by 740 dp at xhdpi, which is 720 by 1480 px.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved as " + png.getAbsolutePath());
        myIp.stop(0);
    }

    private static void printTexts(View view) {
        // Gone or invisible views are skipped together with their whole subtree, so hidden texts
        // are not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
