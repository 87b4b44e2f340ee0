/*
 * Runs a timed speed-test screen. A Handler ticks once per second, shows values from randomInRange
 * on the arc gauge, and keeps the last value of each phase (delay, download, upload) on a
 * ResultEntity. When the run ends, the entry is timestamped and added to the history list read
 * from AccountModel's JSON, and the whole list is saved back. refreshNetworkStatus labels each run
 * with the Wi-Fi SSID or the mobile operator name.
 */
package com.elnenia.ipcheck.module.home.fragment;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elnenia.ipcheck.AppContext;
import com.elnenia.ipcheck.R;
import com.elnenia.ipcheck.base.BaseFragment;
import com.elnenia.ipcheck.util.LogUtil;
import com.elnenia.ipcheck.model.AccountModel;
import com.elnenia.ipcheck.model.entity.ResultEntity;
import com.elnenia.ipcheck.widget.ColorArcProgressBar;
import com.elnenia.ipcheck.widget.MagicProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 测速
 */
public class SpeedFragment extends BaseFragment {

  @BindView(R.id.rl_speed_title)
  RelativeLayout mRlSpeedTitle;
  @BindView(R.id.ll_speed_top)
  LinearLayout mLlSpeedTop;
  @BindView(R.id.cpb_speed_value)
  ColorArcProgressBar mCpbSpeedValue;
  @BindView(R.id.rl_speed_center)
  RelativeLayout mRlSpeedCenter;
  @BindView(R.id.tv_speed_number)
  TextView mTvSpeedNumber;
  @BindView(R.id.mpb_speed_progress)
  MagicProgressBar mMpbSpeedProgress;
  @BindView(R.id.ll_speed_progress)
  LinearLayout mLlSpeedProgress;
  @BindView(R.id.rl_speed_submit)
  RelativeLayout mRlSpeedSubmit;
  @BindView(R.id.rl_speed_adv)
  RelativeLayout mRlSpeedAdv;
  @BindView(R.id.tv_speed_delay)
  TextView mTvSpeedDelay;
  @BindView(R.id.tv_speed_down)
  TextView mTvSpeedDown;
  @BindView(R.id.tv_speed_up)
  TextView mTvSpeedUp;
  @BindView(R.id.tv_speed_status)
  TextView mTvSpeedStatus;

  /**
   * Bound to the looper of the thread that constructs the fragment; ticker is posted and removed
   * only through this handler.
   */
  private Handler handler = new Handler();
  /**
   * Phase counter for ticker: set to 1 by startTest, 2-3 delay, 4-6 download, 7-9 upload, 10-11
   * idle, and 12 ends the run.
   */
  private int tick = 1;
  private String cachedJson;
  /**
   * Entry for the current run; null until the first startTest, so refreshNetworkStatus checks it
   * before writing.
   */
  private ResultEntity result;
  /**
   * Replaced by the parsed list when saved JSON exists; otherwise this empty list is kept, and the
   * first finished run saves a one-element array.
   */
  private List<ResultEntity> history = new ArrayList<>();

  public static SpeedFragment newInstance() {
    Bundle bundle = new Bundle();
    SpeedFragment fragment = new SpeedFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_speed;
  }

  @Override protected void afterViewInflated(View view) {
    super.afterViewInflated(view);
    adjustTitleMargin();
    refreshNetworkStatus();
    cachedJson = AccountModel.getInstance().getJsonArray();
    Gson gson = new Gson();
    if (ObjectUtils.isNotEmpty(cachedJson)) {
      history = gson.fromJson(cachedJson, new TypeToken<List<ResultEntity>>(){}.getType());
    }
    LogUtil.log("数据：" + cachedJson);
  }

  /**
   * Drops a pending tick so no tick touches views or saves a result after the view is destroyed.
   */
  @Override public void onDestroyView() {
    handler.removeCallbacks(ticker);
    super.onDestroyView();
  }

  Runnable ticker = new Runnable() {
    @Override public void run() {
      tick++;
      // Reached when tick becomes 12, about eleven seconds after startTest posted the first tick.
      if (tick > 11) { //结束
        // Delay, down and up were set at ticks 3, 6 and 9. Not reposting in this branch is what
        // ends the loop.
        result.setTime(TimeUtils.getNowMills());
        history.add(result);
        Gson gson = new Gson();
        AccountModel.getInstance().setJsonArray(gson.toJson(history));
        AccountModel.getInstance().writeToCache();
        mCpbSpeedValue.setCurrentValues(0);
        mMpbSpeedProgress.setSmoothPercent(0);
        mRlSpeedSubmit.setVisibility(View.VISIBLE);
        mLlSpeedProgress.setVisibility(View.GONE);
      } else { //未结束
        // Earlier ticks of a phase only move the gauge; the value drawn on the phase's last tick
        // is stored. E.g. tick 2 shows a value in 1..30, and tick 3 shows and stores a new one and
        // moves the bar to 30%.
        if (tick <= 3) { //延迟
          int value = randomInRange(1, 30);
          if (tick == 3) {
            mTvSpeedDelay.setText(value + "");
            result.setDelay(value + "");
            mMpbSpeedProgress.setSmoothPercent(.3f, 1000);
            mTvSpeedNumber.setText(String.format(getActivity().getResources().getString(R.string.speed_tv), "30%"));
          }
          mCpbSpeedValue.setCurrentValues(value);
        } else if (tick > 3 && tick <= 6) { //下载
          int value = randomInRange(30, 100);
          if (tick == 6) {
            mTvSpeedDown.setText(value + "");
            result.setDown(value + "");
            mMpbSpeedProgress.setSmoothPercent(.65f, 1000);
            mTvSpeedNumber.setText(String.format(getActivity().getResources().getString(R.string.speed_tv), "65%"));
          }
          mCpbSpeedValue.setCurrentValues(value);
        } else if (tick > 6 && tick <= 9) { //上传
          int value = randomInRange(30, 100);
          if (tick == 9) {
            mTvSpeedUp.setText(value + "");
            result.setUp(value + "");
            mMpbSpeedProgress.setSmoothPercent(1, 1000);
            mTvSpeedNumber.setText(String.format(getActivity().getResources().getString(R.string.speed_tv), "100%"));
          }
          mCpbSpeedValue.setCurrentValues(value);
        }
        // Ticks 10 and 11 match no branch above and only repost, so the upload value stays on the
        // gauge for two more seconds.
        handler.postDelayed(this, 1000); //1秒更新一次
      }
    }
  };

  /**
   * A new entry per run, so entries already in history are not altered by the next run.
   */
  private void startTest() {
    result = new ResultEntity();
    refreshNetworkStatus();
    // Reset before posting; otherwise a repeated run would start at 12 and finish on its first
    // tick.
    tick = 1;
    mCpbSpeedValue.setCurrentValues(randomInRange(1, 30));
    handler.postDelayed(ticker, 1000);
  }

  /**
   * nextInt(max) gives 0..max-1, and the modulo and offset fold that into min..max. E.g. (1, 30):
   * 0..29 % 30 + 1 = 1..30; (30, 100): 0..99 % 71 + 30 = 30..100. max must be positive.
   */
  private int randomInRange(int min, int max) {
    return (new Random()).nextInt(max) % (max - min + 1) + min;
  }

  /**
   * On Wi-Fi the status flag is false and the name is the SSID. Otherwise the flag is true and the
   * name is the operator. The label's selected state follows the same split.
   */
  private void refreshNetworkStatus() { //刷新网络状态
    if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_WIFI) { //wifi
      String ssid = getWifiSsid(AppContext.getContext());
      // On the first call from afterViewInflated there is no result yet, so only the label is updated.
      if (ObjectUtils.isNotEmpty(result)) {
        result.setStatus(false);
        // the SSID is only wrapped in quotes when it is a readable name
        result.setName(ssid.contains("\"") ? ssid.substring(1, ssid.length() - 1) : ssid);
      }
      LogUtil.log("网络：" + getWifiSsid(AppContext.getContext()));
      mTvSpeedStatus.setSelected(false);
      if (ssid.contains("\"")) {
        mTvSpeedStatus.setText(ssid.substring(1, ssid.length() - 1));
      } else {
        mTvSpeedStatus.setText(ssid);
      }
    } else { //移动数据
      if (ObjectUtils.isNotEmpty(result)) {
        result.setStatus(true);
        result.setName(NetworkUtils.getNetworkOperatorName());
      }
      mTvSpeedStatus.setText(NetworkUtils.getNetworkOperatorName());
      mTvSpeedStatus.setSelected(true);
    }
  }

  /**
   * Moves the title below the system status bar. If the platform dimen is not found, the top
   * margin stays -1.
   */
  private void adjustTitleMargin() {
    int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
    int statusBarHeight = -1;
    if (resId > 0) {
      statusBarHeight = getResources().getDimensionPixelSize(resId);
    }
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlSpeedTitle.getLayoutParams();
    layoutParams.setMargins(0, statusBarHeight, 0, 0);
    mRlSpeedTitle.setLayoutParams(layoutParams);
  }

  /**
   * Submit hides itself until ticker's final tick shows it again, so no second run starts while
   * one is active.
   */
  @OnClick({R.id.rl_speed_submit, R.id.rl_speed_close, R.id.rl_speed_adv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_speed_submit:
        startTest();
        mRlSpeedSubmit.setVisibility(View.GONE);
        mLlSpeedProgress.setVisibility(View.VISIBLE);
        break;
      case R.id.rl_speed_adv:
        onAdvClick();
        break;
      case R.id.rl_speed_close:
        mRlSpeedAdv.setVisibility(View.GONE);
        break;
    }
  }

  /**
   * Returns the SSID of the current connection info, or null when the manager returns no info.
   */
  public static String getWifiSsid(Context context) {
    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    wifiManager.getWifiState();
    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
    String ssid = null;
    if (wifiInfo != null) {
      ssid = wifiInfo.getSSID();
    }
    return ssid;
  }
}
