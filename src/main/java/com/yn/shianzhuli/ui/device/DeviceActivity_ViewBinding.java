/*
 * Binds DeviceActivity's views for ButterKnife. Eleven fields are looked up in the root view, and
 * eight views forward their clicks to onViewClicked. unbind reverses both and may run only once.
 */
package com.yn.shianzhuli.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yn.shianzhuli.R;

public class DeviceActivity_ViewBinding implements Unbinder {
  public DeviceActivity target;

  /**
   * Sized to the eight click ids; changing the ids list needs the same change here, or the loop
   * runs past the array.
   */
  public View[] clickViews = new View[8];

  @UiThread
  public DeviceActivity_ViewBinding(DeviceActivity target) {
    // The default root is the window's decor view, so the whole layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceActivity_ViewBinding(final DeviceActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mTvFood = Utils.findRequiredViewAsType(source, R.id.tv_food, "field 'mTvFood'", TextView.class);
    target.mTvGranary = Utils.findRequiredViewAsType(source, R.id.tv_granary, "field 'mTvGranary'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    // The food status and commit data views are fields and click targets at once, and their
    // messages name both uses.
    target.mTvFoodStatus = Utils.findRequiredViewAsType(source, R.id.tv_food_status, "field 'mTvFoodStatus' and method 'onViewClicked'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // The list and the check layout are bound only as fields and get no click.
    target.mRyData = Utils.findRequiredViewAsType(source, R.id.ry_data, "field 'mRyData'", RecyclerView.class);
    target.mLayoutCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'mLayoutCheck'", LinearLayout.class);
    target.mTvCommitData = Utils.findRequiredViewAsType(source, R.id.tv_commit_data, "field 'mTvCommitData' and method 'onViewClicked'", TextView.class);
    target.mIv01 = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'mIv01'", ImageView.class);
    target.mIv02 = Utils.findRequiredViewAsType(source, R.id.iv_02, "field 'mIv02'", ImageView.class);
    // Each view's index here is its slot in clickViews. All of them click into the one
    // onViewClicked, which tells them apart by id.
    int[] ids = {R.id.ll_back, R.id.ll_add, R.id.tv_details, R.id.tv_save_data, R.id.tv_commit_data,
        R.id.tv_update_data, R.id.iv_all_status, R.id.tv_food_status};
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // Each listener captures the final target, so clicks go to the activity bound at
      // construction.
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
    DeviceActivity target = this.target;
    // target doubles as the bound flag: null means already unbound, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvFood = null;
    target.mTvGranary = null;
    target.mTvStatus = null;
    target.mTvFoodStatus = null;
    target.mTvTime = null;
    target.mRyData = null;
    target.mLayoutCheck = null;
    target.mTvCommitData = null;
    target.mIv01 = null;
    target.mIv02 = null;

    for (int i = 0; i < clickViews.length; i++) {
      // Click listeners are dropped, so the views hold no reference to the activity after unbind.
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
