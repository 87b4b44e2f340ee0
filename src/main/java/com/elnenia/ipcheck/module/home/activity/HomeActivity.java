package com.elnenia.ipcheck.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elnenia.ipcheck.base.BaseCommonActivity;
import com.elnenia.ipcheck.base.BaseFragment2;
import com.elnenia.ipcheck.module.set.fragment.AboutFragment;
import com.elnenia.ipcheck.module.set.fragment.ResultFragment;
import com.elnenia.ipcheck.net.ScreenType;

public class HomeActivity extends BaseCommonActivity {

    private ScreenType jumpType;

    /**
     * 获取启动当前Activity的Intent
     */
    public static Intent createIntent(Context context, ScreenType type) {
        // The key "jump_type" must match the key read in parseIntent. It has the same value as
        // UIHelper.JUMP_TYPE.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("jump_type", type);
        return intent;
    }

    @Override
    protected boolean parseIntent(Bundle intent) {
        // Reads from getIntent() and ignores the Bundle argument. Always returns true.
        jumpType = (ScreenType) getIntent().getSerializableExtra("jump_type");
        return true;
    }

    @Override
    protected BaseFragment2 getFirstFragment2() {
        // Only ABOUT and RESULT map to a fragment. Any other type returns null.
        switch (jumpType) {
            // 关于我们
            case ABOUT:
                return AboutFragment.newInstance();
            // 检测结果
            case RESULT:
                return ResultFragment.newInstance();
            default:
                return null;
        }
    }
}
