/*
 * Connects SpeedFragment's fields to its layout. The constructor finds each view by id in the
 * source view, casts it to the field's type and assigns it. It also gives the submit, adv and
 * close views debouncing click listeners that forward to onViewClicked. unbind undoes all of this,
 * and the target is cleared last, so a second call throws.
 */
package com.elnenia.ipcheck.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.ipcheck.R;
import com.elnenia.ipcheck.widget.ColorArcProgressBar;
import com.elnenia.ipcheck.widget.MagicProgressBar;

public class SpeedFragment_ViewBinding<T extends SpeedFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled; a null value marks bindings already cleared.
   */
  protected T target;

  /**
   * Clickable views are kept here so unbind can remove their listeners. Close has no field on the
   * target, so this is its only reference.
   */
  private View viewSpeedSubmit;
  private View viewSpeedAdv;
  private View viewSpeedClose;

  @UiThread
  public SpeedFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRlSpeedTitle = Utils.findRequiredViewAsType(source, R.id.rl_speed_title, "field 'mRlSpeedTitle'", RelativeLayout.class);
    target.mLlSpeedTop = Utils.findRequiredViewAsType(source, R.id.ll_speed_top, "field 'mLlSpeedTop'", LinearLayout.class);
    target.mCpbSpeedValue = Utils.findRequiredViewAsType(source, R.id.cpb_speed_value, "field 'mCpbSpeedValue'", ColorArcProgressBar.class);
    target.mRlSpeedCenter = Utils.findRequiredViewAsType(source, R.id.rl_speed_center, "field 'mRlSpeedCenter'", RelativeLayout.class);
    target.mTvSpeedNumber = Utils.findRequiredViewAsType(source, R.id.tv_speed_number, "field 'mTvSpeedNumber'", TextView.class);
    target.mMpbSpeedProgress = Utils.findRequiredViewAsType(source, R.id.mpb_speed_progress, "field 'mMpbSpeedProgress'", MagicProgressBar.class);
    target.mLlSpeedProgress = Utils.findRequiredViewAsType(source, R.id.ll_speed_progress, "field 'mLlSpeedProgress'", LinearLayout.class);
    viewSpeedSubmit = Utils.findRequiredView(source, R.id.rl_speed_submit, "field 'mRlSpeedSubmit' and method 'onViewClicked'");
    target.mRlSpeedSubmit = Utils.castView(viewSpeedSubmit, R.id.rl_speed_submit, "field 'mRlSpeedSubmit'", RelativeLayout.class);
    // The debouncing listener ignores a rapid repeat click, so a quick double tap on submit
    // reaches onViewClicked once.
    viewSpeedSubmit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewSpeedAdv = Utils.findRequiredView(source, R.id.rl_speed_adv, "field 'mRlSpeedAdv' and method 'onViewClicked'");
    target.mRlSpeedAdv = Utils.castView(viewSpeedAdv, R.id.rl_speed_adv, "field 'mRlSpeedAdv'", RelativeLayout.class);
    viewSpeedAdv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSpeedDelay = Utils.findRequiredViewAsType(source, R.id.tv_speed_delay, "field 'mTvSpeedDelay'", TextView.class);
    target.mTvSpeedDown = Utils.findRequiredViewAsType(source, R.id.tv_speed_down, "field 'mTvSpeedDown'", TextView.class);
    target.mTvSpeedUp = Utils.findRequiredViewAsType(source, R.id.tv_speed_up, "field 'mTvSpeedUp'", TextView.class);
    target.mTvSpeedStatus = Utils.findRequiredViewAsType(source, R.id.tv_speed_status, "field 'mTvSpeedStatus'", TextView.class);
    viewSpeedClose = Utils.findRequiredView(source, R.id.rl_speed_close, "method 'onViewClicked'");
    viewSpeedClose.setOnClickListener(new DebouncingOnClickListener() {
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
    // Checks the guard that the last step of this method sets.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlSpeedTitle = null;
    target.mLlSpeedTop = null;
    target.mCpbSpeedValue = null;
    target.mRlSpeedCenter = null;
    target.mTvSpeedNumber = null;
    target.mMpbSpeedProgress = null;
    target.mLlSpeedProgress = null;
    target.mRlSpeedSubmit = null;
    target.mRlSpeedAdv = null;
    target.mTvSpeedDelay = null;
    target.mTvSpeedDown = null;
    target.mTvSpeedUp = null;
    target.mTvSpeedStatus = null;

    // Listeners are removed too, so the views no longer hold the fragment through their anonymous
    // classes.
    viewSpeedSubmit.setOnClickListener(null);
    viewSpeedSubmit = null;
    viewSpeedAdv.setOnClickListener(null);
    viewSpeedAdv = null;
    viewSpeedClose.setOnClickListener(null);
    viewSpeedClose = null;

    this.target = null;
  }
}
