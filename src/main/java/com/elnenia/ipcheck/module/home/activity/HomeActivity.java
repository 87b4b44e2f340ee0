/*
 * Hosts a single fragment chosen by a ScreenType carried in the launch intent: createIntent stores
 * the type, parseIntent reads it into jumpType, and getFirstFragment2 maps it to AboutFragment or
 * ResultFragment. getFirstFragment2 relies on parseIntent having already set jumpType.
 */
package com.elnenia.ipcheck.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elnenia.ipcheck.base.BaseCommonActivity;
import com.elnenia.ipcheck.base.BaseFragment2;
import com.elnenia.ipcheck.module.UIHelper;
import com.elnenia.ipcheck.module.set.fragment.AboutFragment;
import com.elnenia.ipcheck.module.set.fragment.ResultFragment;
import com.elnenia.ipcheck.net.ScreenType;

public class HomeActivity extends BaseCommonActivity {

    private ScreenType jumpType;

    /**
     * 获取启动当前Activity的Intent
     */
    public static Intent createIntent(Context context, ScreenType type) {
        // The key must match the key read in parseIntent.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(UIHelper.JUMP_TYPE, type);
        return intent;
    }

    @Override
    protected boolean parseIntent(Bundle extras) {
        // The extras argument is not read; the value comes straight from the activity's intent and
        // is cast back from Serializable, which works because ScreenType is an enum.
        jumpType = (ScreenType) getIntent().getSerializableExtra(UIHelper.JUMP_TYPE);
        return true;
    }

    @Override
    protected BaseFragment2 getFirstFragment2() {
        switch (jumpType) {
            // 关于我们
            case ABOUT:
                return AboutFragment.newInstance();
            // 检测结果
            case RESULT:
                return ResultFragment.newInstance();
            // Any other ScreenType yields no fragment.
            default:
                return null;
        }
    }
}
