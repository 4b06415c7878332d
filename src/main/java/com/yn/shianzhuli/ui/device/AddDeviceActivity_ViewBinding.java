/*
 * Binds AddDeviceActivity's views for ButterKnife. It finds the five fields in the given root view
 * and routes clicks on five views to onViewClicked; unbind clears both again.
 */
package com.yn.shianzhuli.ui.device;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yn.shianzhuli.R;

public class AddDeviceActivity_ViewBinding implements Unbinder {
  public AddDeviceActivity target;

  /**
   * One slot per click id below; the size must stay equal to the length of the ids array.
   */
  public View[] clickViews = new View[5];

  @UiThread
  public AddDeviceActivity_ViewBinding(AddDeviceActivity target) {
    // Without a root view, the activity's whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeviceActivity_ViewBinding(final AddDeviceActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtImei = Utils.findRequiredViewAsType(source, R.id.et_imei, "field 'mEtImei'", EditText.class);
    target.mTvGranary = Utils.findRequiredViewAsType(source, R.id.tv_granary, "field 'mTvGranary' and method 'onViewClicked'", TextView.class);
    target.mTvFoodType = Utils.findRequiredViewAsType(source, R.id.tv_food_type, "field 'mTvFoodType' and method 'onViewClicked'", TextView.class);
    // tv_granary and tv_food_type are both fields and click targets, so they are looked up twice.
    int[] ids = {R.id.ll_back, R.id.tv_scan, R.id.tv_granary, R.id.tv_food_type, R.id.tv_commit};
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // The debouncing listener ignores a click that follows another too quickly, across all bound
      // views.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceActivity target = this.target;
    // A second unbind throws, because target is cleared here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtName = null;
    target.mEtImei = null;
    target.mTvGranary = null;
    target.mTvFoodType = null;

    for (int i = 0; i < clickViews.length; i++) {
      // Listeners are removed as well, so the views no longer call back into the activity.
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
