/*
 * Writes debug messages to Logcat under one fixed tag.
 */
package com.elnenia.ipcheck.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "ipcheck";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
