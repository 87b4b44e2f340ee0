/*
 * Shows a short toast using the application context, so callers need no activity.
 */
package com.elnenia.ipcheck.util.toast;

import android.widget.Toast;

import com.elnenia.ipcheck.AppContext;

public class ToastUtils {

    public static void show(String message) {
        Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
