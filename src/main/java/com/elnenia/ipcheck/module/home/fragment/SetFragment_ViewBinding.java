/*
 * Connects SetFragment to its layout: the constructor finds the text and layout fields by id, then
 * wires the close, ad, result, score and about views to onViewClicked through debouncing click
 * listeners. unbind nulls the fields, removes every listener and clears target, so a second call
 * throws.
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

public class SetFragment_ViewBinding<T extends SetFragment> implements Unbinder {
  protected T target;

  /**
   * Each view that gets a listener is kept so unbind can detach it; result, score and about have
   * no field on the fragment, so these are their only references.
   */
  private View closeView;

  private View advView;

  private View resultView;

  private View scoreView;

  private View aboutView;

  @UiThread
  public SetFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, with the quoted field
    // name in the message.
    target.mTvSetDw = Utils.findRequiredViewAsType(source, R.id.tv_set_dw, "field 'mTvSetDw'", TextView.class);
    target.mLlSetTwo = Utils.findRequiredViewAsType(source, R.id.ll_set_two, "field 'mLlSetTwo'", LinearLayout.class);
    target.mTvSetDetail = Utils.findRequiredViewAsType(source, R.id.tv_set_detail, "field 'mTvSetDetail'", TextView.class);
    // Close and ad are both fields and click targets, so each is found once as a View, cast for
    // the field, then given its listener.
    view = Utils.findRequiredView(source, R.id.rl_set_close, "field 'mRlSetClose' and method 'onViewClicked'");
    target.mRlSetClose = Utils.castView(view, R.id.rl_set_close, "field 'mRlSetClose'", RelativeLayout.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_adv, "field 'mRlSetAdv' and method 'onViewClicked'");
    target.mRlSetAdv = Utils.castView(view, R.id.rl_set_adv, "field 'mRlSetAdv'", RelativeLayout.class);
    advView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last three ids are only click targets, so they need no cast.
    view = Utils.findRequiredView(source, R.id.rl_set_result, "method 'onViewClicked'");
    resultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_score, "method 'onViewClicked'");
    scoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_about, "method 'onViewClicked'");
    aboutView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvSetDw = null;
    target.mLlSetTwo = null;
    target.mTvSetDetail = null;
    target.mRlSetClose = null;
    target.mRlSetAdv = null;

    // Removing the listeners stops these views from calling onViewClicked on a fragment whose
    // fields are now null.
    closeView.setOnClickListener(null);
    closeView = null;
    advView.setOnClickListener(null);
    advView = null;
    resultView.setOnClickListener(null);
    resultView = null;
    scoreView.setOnClickListener(null);
    scoreView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;

    this.target = null;
  }
}
