/*
 * Keeps the running Application in a static field during onCreate and initialises the utility
 * library there; getInstance and getContext work only after that point.
 */
package com.elnenia.ipcheck;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class AppContext extends Application {

    private static AppContext instance;

    public static AppContext getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
    }
}
