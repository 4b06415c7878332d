/*
 * Finds the time and value text views of one history row and stores them in
 * DeviceHistoryAdapter.ViewHolder. unbind sets them back to null. A missing id or wrong view type
 * makes the lookup throw.
 */
package com.yn.shianzhuli.ui.device;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yn.shianzhuli.R;

public class DeviceHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DeviceHistoryAdapter.ViewHolder target;

  @UiThread
  public DeviceHistoryAdapter$ViewHolder_ViewBinding(DeviceHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceHistoryAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvValue = null;
  }
}
