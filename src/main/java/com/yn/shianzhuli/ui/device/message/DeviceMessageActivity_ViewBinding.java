/*
 * ButterKnife binding for DeviceMessageActivity. The constructor looks up the four view fields and
 * the back button in a root view and routes the button's clicks to onViewClicked. unbind undoes
 * this exactly once.
 */
package com.yn.shianzhuli.ui.device.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yn.shianzhuli.R;

public class DeviceMessageActivity_ViewBinding implements Unbinder {
  public DeviceMessageActivity target;

  public View llBackView;

  @UiThread
  public DeviceMessageActivity_ViewBinding(DeviceMessageActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceMessageActivity_ViewBinding(final DeviceMessageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the root lacks the id or the view has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTitleRight'", TextView.class);
    target.mRy = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRy'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    // Kept so unbind can remove the listener later.
    llBackView = view;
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
    DeviceMessageActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTitleRight = null;
    target.mRy = null;
    target.mSmartLayout = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
