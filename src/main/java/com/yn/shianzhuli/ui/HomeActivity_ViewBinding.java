/*
 * Wires HomeActivity to its layout. The constructor looks up each required view by id, casts it
 * into the activity's field and attaches listeners that forward taps on the four tab rows to
 * onViewClicked. The row views are kept here so unbind can detach their listeners before nulling
 * the activity's view fields.
 */
package com.yn.shianzhuli.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yn.shianzhuli.R;

public class HomeActivity_ViewBinding implements Unbinder {
  public HomeActivity target;

  public View rlHomeView;
  public View rlMessageView;
  public View rlMineView;
  public View rlGreenView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted description if the id is missing or the view has another
    // type, so a layout mismatch shows up as soon as binding runs.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
    target.mIvHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mIvHome'", ImageView.class);
    target.mTvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvHome'", TextView.class);
    target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.mIvMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'mIvMine'", ImageView.class);
    target.mTvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'mTvMine'", TextView.class);
    target.mIvGreen = Utils.findRequiredViewAsType(source, R.id.iv_green, "field 'mIvGreen'", ImageView.class);
    target.mTvGreen = Utils.findRequiredViewAsType(source, R.id.tv_green, "field 'mTvGreen'", TextView.class);
    target.mIvCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'mIvCircle'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_home, "method 'onViewClicked'");
    rlHomeView = view;
    // All four rows share one handler that receives the clicked view and branches on its id. The
    // debouncing listener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onViewClicked'");
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine, "method 'onViewClicked'");
    rlMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_green, "method 'onViewClicked'");
    rlGreenView = view;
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
    HomeActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
    target.mIvHome = null;
    target.mTvHome = null;
    target.mIvMessage = null;
    target.mTvMessage = null;
    target.mIvMine = null;
    target.mTvMine = null;
    target.mIvGreen = null;
    target.mTvGreen = null;
    target.mIvCircle = null;

    // Listeners are removed before the references are dropped, so the rows can no longer call into
    // the activity.
    rlHomeView.setOnClickListener(null);
    rlHomeView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    rlMineView.setOnClickListener(null);
    rlMineView = null;
    rlGreenView.setOnClickListener(null);
    rlGreenView = null;
  }
}
