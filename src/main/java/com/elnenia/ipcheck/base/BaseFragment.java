/*
 * Base for the app's fragment pages. onCreateView inflates the layout through the overridable
 * inflateLayout, binds ButterKnife views, then calls the afterViewInflated hook, and onDestroyView
 * releases that binding. onAdvClick opens the advert link from resources in a browser, and shows a
 * toast when no app can handle it.
 */
package com.elnenia.ipcheck.base;

import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnenia.ipcheck.R;
import com.elnenia.ipcheck.util.toast.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateLayout(inflater, container);
        // Binding comes before afterViewInflated so subclasses can use bound fields there; the
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        afterViewInflated(view);
        return view;
    }

    protected View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    protected void afterViewInflated(View rootView) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 点击广告：广告平台不在此重建，打开广告链接
     */
    protected void onAdvClick() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.adv_url))));
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(getString(R.string.adv_no_browser));
        }
    }
}
