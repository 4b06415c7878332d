package com.yn.shianzhuli.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yn.shianzhuli.R;

public class MessageFragment_ViewBinding implements Unbinder {
  public MessageFragment target;

  public View rlAutoView;
  public View rlManagerView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.mTvDeviceTime = Utils.findRequiredViewAsType(source, R.id.tv_message_device_time, "field 'mTvDeviceTime'", TextView.class);
    target.mTvManagerTime = Utils.findRequiredViewAsType(source, R.id.tv_message_manager_time, "field 'mTvManagerTime'", TextView.class);
    target.mIvCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'mIvCircle'", ImageView.class);
    target.mIvManagerCircle = Utils.findRequiredViewAsType(source, R.id.iv_manager_circle, "field 'mIvManagerCircle'", ImageView.class);
    target.mTvMessageDevice = Utils.findRequiredViewAsType(source, R.id.tv_message_device, "field 'mTvMessageDevice'", TextView.class);
    target.mTvMessageManager = Utils.findRequiredViewAsType(source, R.id.tv_message_manager, "field 'mTvMessageManager'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_auto, "method 'onViewClicked'");
    rlAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_manager, "method 'onViewClicked'");
    rlManagerView = view;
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
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDeviceTime = null;
    target.mTvManagerTime = null;
    target.mIvCircle = null;
    target.mIvManagerCircle = null;
    target.mTvMessageDevice = null;
    target.mTvMessageManager = null;

    rlAutoView.setOnClickListener(null);
    rlAutoView = null;
    rlManagerView.setOnClickListener(null);
    rlManagerView = null;
  }
}
