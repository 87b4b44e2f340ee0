/*
 * Shows the device's public IP details and current location. On inflation it fetches IP info over
 * HTTP and fills the text views from the parsed JSON, creates a LocationHelper with this fragment
 * as callback, and asks for coarse location permission, where only a grant starts locating.
 * Results come back through onLocationSuccess or onLocationError, and each of them stops the
 * helper. The refresh button repeats both the fetch and the location request.
 */
package com.elnenia.ipcheck.module.home.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.elnenia.ipcheck.R;
import com.elnenia.ipcheck.base.BaseFragment;
import com.elnenia.ipcheck.util.LogUtil;
import com.elnenia.ipcheck.location.LocationCallback;
import com.elnenia.ipcheck.location.LocationHelper;
import com.elnenia.ipcheck.model.entity.IpInfoEntity;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IpFragment extends BaseFragment implements LocationCallback {
    @BindView(R.id.rl_ip_title)
    RelativeLayout mRlIpTitle;
    @BindView(R.id.tv_ip_public)
    TextView mTvIpPublic;
    @BindView(R.id.tv_public_ip)
    TextView mTvPublicIp;
    @BindView(R.id.tv_ip_intranet)
    TextView mTvIpIntranet;
    @BindView(R.id.tv_ip_local)
    TextView mTvIpLocal;
    @BindView(R.id.ll_center_ip)
    LinearLayout mLlCenterIp;
    @BindView(R.id.tv_ip_other)
    TextView mTvIpOther;
    @BindView(R.id.tv_ip_cou)
    TextView mTvIpCou;
    @BindView(R.id.tv_ip_province)
    TextView mTvIpProvince;
    @BindView(R.id.tv_ip_city)
    TextView mTvIpCity;
    @BindView(R.id.tv_ip_mno)
    TextView mTvIpMno;
    @BindView(R.id.iv_ip_adv)
    ImageView mIvIpAdv;
    @BindView(R.id.rl_ip_adv)
    RelativeLayout mRlIpAdv;

    /**
     * Created in afterViewInflated before the permission request, because the grant action and the
     * refresh click both call into it.
     */
    private LocationHelper locationHelper;

    public static IpFragment newInstance() {
        Bundle args = new Bundle();
        IpFragment fragment = new IpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ip;
    }

    @Override
    protected void afterViewInflated(View rootView) {
        super.afterViewInflated(rootView);
        adjustStatusBar();

        loadIpInfo();

        locationHelper = new LocationHelper(getActivity(), this);

        requestLocationPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 位置需要申请敏感权限
     */
    private void requestLocationPermission(String... permissions) {
        // AndPermission runs the runtime request and then calls onGranted or onDenied with the
        // affected permissions; only the granted path begins locating.
        AndPermission.with(this).runtime().permission(permissions).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                locationHelper.startLocation();
            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(@NonNull List<String> data) {
                AndPermission.hasAlwaysDeniedPermission(getActivity(), data);
            }
        }).start();
    }

    /**
     * IpFragment_ViewBinding wires these three ids to this method through debouncing click
     * listeners.
     */
    @OnClick({R.id.rl_ip_adv, R.id.rl_ip_close, R.id.rl_ip_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 点击广告
            case R.id.rl_ip_adv:
                onAdvClick();
                break;
            // 关闭广告
            case R.id.rl_ip_close:
                mRlIpAdv.setVisibility(View.GONE);
                break;
            // 刷新
            case R.id.rl_ip_refresh:
                //重新获取IP信息
                loadIpInfo();
                // Refresh repeats both lookups, so a new public IP and a new location reading
                // replace the ones shown.
                locationHelper.restartLocation();
                break;
        }
    }

    private void loadIpInfo() {
        // Tagging the request with this fragment lets OkGo find or cancel requests for it by that
        // tag.
        OkGo.post("http://myip.top")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        parseIpInfo(s, call, response);
                    }

                    public void parseIpInfo(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        IpInfoEntity ipInfo;
                        try {
                            // Gson returns null for empty input and throws on malformed JSON; the
                            // catch turns the throw into null too, so both cases leave the views
                            // unchanged.
                            ipInfo = gson.fromJson(s, IpInfoEntity.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ipInfo = null;
                        }
                        // The intranet address is read from the device's own interfaces by
                        // NetworkUtils, not from the response, and the true argument asks for an
                        // IPv4 address.
                        if (ObjectUtils.isNotEmpty(ipInfo)) {
                            //城市
                            mTvIpCity.setText(ipInfo.getCity());
                            //国家
                            mTvIpCou.setText(ipInfo.getCountry());
                            //省份
                            mTvIpProvince.setText(ipInfo.getProvince());
                            //运营商
                            mTvIpMno.setText(ipInfo.getIsp());
                            //公网IP
                            mTvPublicIp.setText(ipInfo.getIp());
                            //内网IP
                            mTvIpIntranet.setText(NetworkUtils.getIPAddress(true));
                        }
                    }
                });
    }

    @Override
    public void onLocationSuccess(String location) {
        mTvIpLocal.setText(location);
        // Stopping after the first fix gives one location reading per start; the refresh button is
        // the way to get another.
        locationHelper.stopLocation();
    }

    @Override
    public void onLocationError(String locationError) {
        LogUtil.log("定位错误信息：" + locationError);
        // Errors are only logged, so the location text keeps whatever it showed before.
        locationHelper.stopLocation();
    }

    /**
     * 将标题栏的上边距设为状态栏高度
     */
    private void adjustStatusBar(){
        // getIdentifier looks up the platform's status_bar_height dimension and returns 0 when it
        // does not exist, hence the > 0 check before reading its pixel size.
        int resourceId = getResources().getIdentifier("status_bar_height","dimen","android");
        int statusBarHeight = -1;
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRlIpTitle.getLayoutParams();
        // Left, right and bottom are set to zero here, so any margins the layout gave those sides
        // are replaced, not kept.
        params.setMargins(0,statusBarHeight,0,0);
        mRlIpTitle.setLayoutParams(params);
    }

}
