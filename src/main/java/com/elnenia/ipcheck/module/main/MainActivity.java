/*
 * Hosts the three bottom tabs in one container. Each page is created the first time its tab is
 * shown and afterwards is only hidden and shown, so it keeps its views and state. The tabs and
 * pages arrays share indexes, and current holds the shown index, which is -1 before the first
 * showTab.
 */
package com.elnenia.ipcheck.module.main;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;

import com.elnenia.ipcheck.R;
import com.elnenia.ipcheck.module.home.fragment.IpFragment;
import com.elnenia.ipcheck.module.home.fragment.SetFragment;
import com.elnenia.ipcheck.module.home.fragment.SpeedFragment;

/**
 * 主页：底部三个标签 IP、测速、设置。切换时只隐藏和显示页面，各页面的状态得以保留。
 */
public class MainActivity extends Activity implements View.OnClickListener {

    private final int[] tabs = {R.id.tv_main_ip, R.id.tv_main_speed, R.id.tv_main_set};
    private final Fragment[] pages = new Fragment[3];
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int tab : tabs) {
            findViewById(tab).setOnClickListener(this);
        }
        // Opens on the first tab, the IP page.
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            // Clicking the tab already shown does nothing, so the same page is not hidden and
            // shown again in one transaction.
            if (tabs[i] == v.getId() && i != current) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(pages[current]);
            findViewById(tabs[current]).setSelected(false);
        }
        if (pages[index] == null) {
            // Indexes 0, 1 and 2 map to the IP, speed and settings pages, in the same order as
            // tabs.
            pages[index] = index == 0 ? IpFragment.newInstance()
                    : index == 1 ? SpeedFragment.newInstance() : SetFragment.newInstance();
            transaction.add(R.id.fl_main_content, pages[index]);
        } else {
            transaction.show(pages[index]);
        }
        transaction.commit();
        // Selected state gives the active tab its look; the previous tab was deselected above.
        findViewById(tabs[index]).setSelected(true);
        current = index;
    }
}
