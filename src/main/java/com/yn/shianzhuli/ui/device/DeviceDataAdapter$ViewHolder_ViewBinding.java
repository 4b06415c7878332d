/*
 * Finds the four views of one device data row inside a given row view and stores them in the
 * matching DeviceDataAdapter.ViewHolder fields. unbind hands those fields back as null.
 * Utils.findRequiredViewAsType throws if an id is missing from the row layout or the view has the
 * wrong type, so the layout must contain all four ids.
 */
package com.yn.shianzhuli.ui.device;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yn.shianzhuli.R;

public class DeviceDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DeviceDataAdapter.ViewHolder target;

  @UiThread
  public DeviceDataAdapter$ViewHolder_ViewBinding(DeviceDataAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mEtSummary = Utils.findRequiredViewAsType(source, R.id.et_summary, "field 'mEtSummary'", EditText.class);
    target.mTvUni = Utils.findRequiredViewAsType(source, R.id.tv_uni, "field 'mTvUni'", TextView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDataAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call fails here
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mEtSummary = null;
    target.mTvUni = null;
    target.mIvStatus = null;
  }
}
