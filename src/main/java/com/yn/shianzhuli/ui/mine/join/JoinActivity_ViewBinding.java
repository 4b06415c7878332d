/*
 * Connects JoinActivity's fields and click handling to the inflated views. The constructor finds
 * each view by id, casts it into the matching field, and gives seven views a debouncing listener
 * that forwards to onViewClicked, keeping those seven views so unbind can detach them. unbind may
 * run only once and clears both the fields and the listeners.
 */
package com.yn.shianzhuli.ui.mine.join;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yn.shianzhuli.R;

public class JoinActivity_ViewBinding implements Unbinder {
  public JoinActivity target;

  public View ivIconView;
  public View ivIconBottomView;
  public View tvCommitView;
  public View tvCopyView;
  public View llBackView;
  public View tvFinishView;
  public View llAddressView;

  @UiThread
  public JoinActivity_ViewBinding(JoinActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinActivity_ViewBinding(final JoinActivity target, View source) {
    this.target = target;

    View view;
    // findRequired methods throw when the id is absent and use the description string in the
    // message, so a layout missing any bound id fails at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon' and method 'onViewClicked'");
    target.mIvIcon = Utils.castView(view, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    ivIconView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon_bottom, "field 'mIvIconBottom' and method 'onViewClicked'");
    target.mIvIconBottom = Utils.castView(view, R.id.iv_icon_bottom, "field 'mIvIconBottom'", ImageView.class);
    ivIconBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Fields without a click binding use findRequiredViewAsType, which finds and casts in one
    // call.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mLayoutResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'mLayoutResult'", LinearLayout.class);
    target.mTvResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_result_title, "field 'mTvResultTitle'", TextView.class);
    target.mTvResultSummary = Utils.findRequiredViewAsType(source, R.id.tv_result_summary, "field 'mTvResultSummary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy' and method 'onViewClicked'");
    target.mTvCopy = Utils.castView(view, R.id.tv_copy, "field 'mTvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views have a click binding but no field in JoinActivity, so the view is kept
    // only here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to the views after unbind.
    target.mTitle = null;
    target.mIvIcon = null;
    target.mIvIconBottom = null;
    target.mEtName = null;
    target.mEtCode = null;
    target.mEtPhone = null;
    target.mEtAddress = null;
    target.mTvCommit = null;
    target.mScrollView = null;
    target.mLayoutResult = null;
    target.mTvResultTitle = null;
    target.mTvResultSummary = null;
    target.mTvCopy = null;

    // Clearing each listener drops its reference to target before the stored view is released.
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    ivIconBottomView.setOnClickListener(null);
    ivIconBottomView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
  }
}
