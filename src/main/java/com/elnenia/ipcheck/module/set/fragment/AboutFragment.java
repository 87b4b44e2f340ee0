/*
 * About page: sets its title and shows 版本 followed by the versionName from the package manager,
 * for example 版本 1.0 in the tests.
 */
package com.elnenia.ipcheck.module.set.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elnenia.ipcheck.R;
import com.elnenia.ipcheck.base.BaseFragment2;

/**
 * 关于我们：应用名称和版本号
 */
public class AboutFragment extends BaseFragment2 {

    public static AboutFragment newInstance() {
        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    protected void afterViewInflated(View v) {
        super.afterViewInflated(v);
        // Comes after super.afterViewInflated, because setTitle needs the title view that the
        // title bar looks up there.
        setTitle("关于我们");
        String version;
        try {
            version = getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unresolved package leaves the text as 版本 followed by a space and nothing else.
            version = "";
        }
        ((TextView) v.findViewById(R.id.tv_about_version)).setText("版本 " + version);
    }
}
