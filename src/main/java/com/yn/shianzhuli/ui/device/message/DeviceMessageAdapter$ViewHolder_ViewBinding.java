/*
 * Fills a DeviceMessageAdapter.ViewHolder's time, message and icon fields from its item view and
 * clears them again in unbind.
 */
package com.yn.shianzhuli.ui.device.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yn.shianzhuli.R;

public class DeviceMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DeviceMessageAdapter.ViewHolder target;

  @UiThread
  public DeviceMessageAdapter$ViewHolder_ViewBinding(DeviceMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so item_device_message
    // must hold all three.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceMessageAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvMessage = null;
    target.mIvIcon = null;
  }
}
