/*
 * Base for single-page activities: parseIntent reads the launch extras, and a false result closes
 * the activity at once; otherwise the page from getFirstFragment2 fills the content area.
 */
package com.elnenia.ipcheck.base;

import android.app.Activity;
import android.os.Bundle;

public abstract class BaseCommonActivity extends Activity {

    protected abstract boolean parseIntent(Bundle extras);

    protected abstract BaseFragment2 getFirstFragment2();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!parseIntent(getIntent().getExtras())) {
            finish();
            return;
        }
        // Only on a fresh start, because after recreation the fragment manager restores the page
        // itself and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, getFirstFragment2())
                    .commit();
        }
    }
}
