/*
 * Settings screen under a title bar. Its rows open the result or about page inside HomeActivity,
 * open the app-store listing for rating, or hide or open the ad panel.
 */
package com.elnenia.ipcheck.module.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnenia.ipcheck.AppContext;
import com.elnenia.ipcheck.R;
import com.elnenia.ipcheck.base.TitleBarFragment;
import com.elnenia.ipcheck.util.toast.ToastUtils;
import com.elnenia.ipcheck.module.UIHelper;
import com.elnenia.ipcheck.net.ScreenType;

public class SetFragment extends TitleBarFragment {
    @BindView(R.id.tv_set_dw)
    TextView mTvSetDw;
    @BindView(R.id.ll_set_two)
    LinearLayout mLlSetTwo;
    @BindView(R.id.tv_set_detail)
    TextView mTvSetDetail;
    @BindView(R.id.rl_set_close)
    RelativeLayout mRlSetClose;
    @BindView(R.id.rl_set_adv)
    RelativeLayout mRlSetAdv;

    public static SetFragment newInstance(){
        Bundle args = new Bundle();
        SetFragment fragment = new SetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_set;
    }

    @Override
    protected void afterViewInflated(View v) {
        super.afterViewInflated(v);
        setTitle("设置").hideLeftButton();
    }

    @OnClick({R.id.rl_set_adv, R.id.rl_set_close,
            R.id.rl_set_result, R.id.rl_set_score, R.id.rl_set_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_set_result:
                // Both pages open in a new HomeActivity via UIHelper.showHomePage, which leaves
                // this screen on the back stack.
                UIHelper.showHomePage(getActivity(),ScreenType.RESULT);
                break;
            case R.id.rl_set_score:
                openMarket();
                break;
            case R.id.rl_set_about:
                UIHelper.showHomePage(getActivity(),ScreenType.ABOUT);
                break;
            case R.id.rl_set_close:
                mRlSetAdv.setVisibility(View.GONE);
                break;
            case R.id.rl_set_adv:
                onAdvClick();
                break;
        }
    }

    /**
     * 打开应用市场
     */
    private void openMarket() {
        try {
            // The market scheme with details?id= and this app's package name asks a store app to
            // show this app's own listing.
            Uri uri = Uri.parse("market://details?id=" + AppContext.getInstance().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The store opens in its own task rather than on top of this app's stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show("您的手机没有安装Android应用市场");
            e.printStackTrace();
        }
    }
}
