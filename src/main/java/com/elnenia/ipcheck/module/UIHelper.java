/*
 * Static helpers for moving between screens, plus the intent-extra keys they share; showHomePage
 * hands its ScreenType to HomeActivity under JUMP_TYPE.
 */
package com.elnenia.ipcheck.module;

import android.app.Activity;
import android.content.Intent;

import com.elnenia.ipcheck.module.home.activity.HomeActivity;
import com.elnenia.ipcheck.module.main.MainActivity;
import com.elnenia.ipcheck.net.ScreenType;

public class UIHelper {

    public static final String TYPE = "type";
    public static final String CODE = "code";
    public static final String CONTENT = "content";
    public static final String EMAIL = "email";
    public static final String JUMP_TYPE = "jump_type";

    /**
     * 前往主页
     */
    public static void goMainPage(Activity activity){
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing the caller keeps Back from returning to it, while showHomePage below leaves
        // the caller open underneath.
        activity.finish();
    }


    /**
     * 打开HomeActivity并显示对应类型的页面
     */
    public static void showHomePage(Activity activity, ScreenType type){
        activity.startActivity(HomeActivity.createIntent(activity,type));
    }
}
