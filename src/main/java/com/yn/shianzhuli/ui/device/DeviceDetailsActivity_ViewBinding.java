/*
 * Wires DeviceDetailsActivity to its layout. It stores eleven views in the activity's fields and
 * routes clicks on the back, day, week, month and year areas to target.onViewClicked. The
 * one-argument constructor uses the window's decor view as the root, so the activity's content
 * must already be set. unbind clears the fields and detaches the five click listeners, and it may
 * run only once.
 */
package com.yn.shianzhuli.ui.device;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.widget.LineView;
import com.yn.shianzhuli.widget.filter.FilterTabView;

public class DeviceDetailsActivity_ViewBinding implements Unbinder {
  public DeviceDetailsActivity target;

  /**
   * The clickable views are kept so unbind can take their listeners off again.
   */
  public View llBackView;

  public View rlDayView;

  public View rlWeekView;

  public View rlMonthView;

  public View rlYearView;

  @UiThread
  public DeviceDetailsActivity_ViewBinding(DeviceDetailsActivity target) {
    // Searches the whole window's views. Calling this before setContentView leaves the required
    // ids unfound, and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDetailsActivity_ViewBinding(final DeviceDetailsActivity target, View source) {
    this.target = target;

    // Reused for each of the five clickable views in turn.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mLineView = Utils.findRequiredViewAsType(source, R.id.lineView, "field 'mLineView'", LineView.class);
    target.mFtb = Utils.findRequiredViewAsType(source, R.id.ftb_filter, "field 'mFtb'", FilterTabView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mTvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mTvWeek'", TextView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mRyHistory = Utils.findRequiredViewAsType(source, R.id.ry_history, "field 'mRyHistory'", RecyclerView.class);
    target.mTvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'mTvTimeTitle'", TextView.class);
    target.mTvMax = Utils.findRequiredViewAsType(source, R.id.tv_max_value, "field 'mTvMax'", TextView.class);
    target.mTvMin = Utils.findRequiredViewAsType(source, R.id.tv_min_value, "field 'mTvMin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // ButterKnife's DebouncingOnClickListener suppresses a rapid second click before passing the
    // click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five areas call the same method and pass the clicked view, so the activity tells
        // them apart by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_day, "method 'onViewClicked'");
    rlDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_week, "method 'onViewClicked'");
    rlWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_month, "method 'onViewClicked'");
    rlMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_year, "method 'onViewClicked'");
    rlYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDetailsActivity target = this.target;
    // The target is nulled before clearing, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLineView = null;
    target.mFtb = null;
    target.mTvDay = null;
    target.mTvWeek = null;
    target.mTvMonth = null;
    target.mTvYear = null;
    target.mRyHistory = null;
    target.mTvTimeTitle = null;
    target.mTvMax = null;
    target.mTvMin = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlDayView.setOnClickListener(null);
    rlDayView = null;
    rlWeekView.setOnClickListener(null);
    rlWeekView = null;
    rlMonthView.setOnClickListener(null);
    rlMonthView = null;
    rlYearView.setOnClickListener(null);
    rlYearView = null;
  }
}
