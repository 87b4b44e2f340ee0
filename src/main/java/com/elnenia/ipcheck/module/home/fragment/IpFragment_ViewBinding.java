/*
 * Connects IpFragment to its inflated layout: the constructor looks up each view by id, assigns it
 * to the matching field, and attaches click listeners to the ad, refresh and close views that
 * forward to onViewClicked. unbind reverses this by clearing the fields and listeners, and it can
 * run only once per binding.
 */
package com.elnenia.ipcheck.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.ipcheck.R;

public class IpFragment_ViewBinding<T extends IpFragment> implements Unbinder {
  protected T target;

  /**
   * These three references are held so unbind can remove their click listeners; refresh and close
   * have no field on the fragment, so this is the only handle on them.
   */
  private View advView;

  private View refreshView;

  private View closeView;

  @UiThread
  public IpFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, and the quoted text names the field in that error.
    target.mRlIpTitle = Utils.findRequiredViewAsType(source, R.id.rl_ip_title, "field 'mRlIpTitle'", RelativeLayout.class);
    target.mTvIpPublic = Utils.findRequiredViewAsType(source, R.id.tv_ip_public, "field 'mTvIpPublic'", TextView.class);
    target.mTvPublicIp = Utils.findRequiredViewAsType(source, R.id.tv_public_ip, "field 'mTvPublicIp'", TextView.class);
    target.mTvIpIntranet = Utils.findRequiredViewAsType(source, R.id.tv_ip_intranet, "field 'mTvIpIntranet'", TextView.class);
    target.mTvIpLocal = Utils.findRequiredViewAsType(source, R.id.tv_ip_local, "field 'mTvIpLocal'", TextView.class);
    target.mLlCenterIp = Utils.findRequiredViewAsType(source, R.id.ll_center_ip, "field 'mLlCenterIp'", LinearLayout.class);
    target.mTvIpOther = Utils.findRequiredViewAsType(source, R.id.tv_ip_other, "field 'mTvIpOther'", TextView.class);
    target.mTvIpCou = Utils.findRequiredViewAsType(source, R.id.tv_ip_cou, "field 'mTvIpCou'", TextView.class);
    target.mTvIpProvince = Utils.findRequiredViewAsType(source, R.id.tv_ip_province, "field 'mTvIpProvince'", TextView.class);
    target.mTvIpCity = Utils.findRequiredViewAsType(source, R.id.tv_ip_city, "field 'mTvIpCity'", TextView.class);
    target.mTvIpMno = Utils.findRequiredViewAsType(source, R.id.tv_ip_mno, "field 'mTvIpMno'", TextView.class);
    target.mIvIpAdv = Utils.findRequiredViewAsType(source, R.id.iv_ip_adv, "field 'mIvIpAdv'", ImageView.class);
    // rl_ip_adv is both a field and a click target, so it is found once as a plain View, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_ip_adv, "field 'mRlIpAdv' and method 'onViewClicked'");
    target.mRlIpAdv = Utils.castView(view, R.id.rl_ip_adv, "field 'mRlIpAdv'", RelativeLayout.class);
    advView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ip_refresh, "method 'onViewClicked'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ip_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of failing later on the already cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlIpTitle = null;
    target.mTvIpPublic = null;
    target.mTvPublicIp = null;
    target.mTvIpIntranet = null;
    target.mTvIpLocal = null;
    target.mLlCenterIp = null;
    target.mTvIpOther = null;
    target.mTvIpCou = null;
    target.mTvIpProvince = null;
    target.mTvIpCity = null;
    target.mTvIpMno = null;
    target.mIvIpAdv = null;
    target.mRlIpAdv = null;

    advView.setOnClickListener(null);
    advView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
